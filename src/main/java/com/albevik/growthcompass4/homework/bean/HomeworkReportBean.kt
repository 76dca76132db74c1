package com.albevik.growthcompass4.homework.bean

/**
 * A homework report entry as the server sends it; the presenter passes it on whole.
 */
class HomeworkReportBean
