package com.albevik.growthcompass4.elective.bean

/**
 * A student's elective evaluation result, as the server sends it; the repository passes it on whole.
 */
class ElectiveReportBean
