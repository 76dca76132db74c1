package com.albevik.growthcompass4.elective.bean

/**
 * A class an elective teacher teaches, as the server sends it; the repository passes it on whole.
 */
class ClassBean
