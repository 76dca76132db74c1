package com.albevik.growthcompass4.notice.bean

/**
 * An earlier survey answer: the option (zbId), its text (pjnr), and the teacher and course.
 */
class SurveyResultInfo {
    var zbId: String? = null
    var pjnr: String? = null
    var jsId: String? = null
    var kcId: String? = null
}
