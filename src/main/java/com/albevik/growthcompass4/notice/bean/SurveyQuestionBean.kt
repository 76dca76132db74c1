package com.albevik.growthcompass4.notice.bean

/**
 * A survey question or, with isIndex, a section title. sslb: 1 school, 2 class, 3 teacher, 4 own
 * options; xzlx 3 is a text question. courseBean names the course and teacher asked about.
 */
class SurveyQuestionBean {
    var id: String? = null
    var isIndex: Boolean = false
    var indexTitle: String? = null
    var sslb: Int = 0
    var xzlx: Int = 0
    var realOrder: Int = 0
    var pjxmc: String? = null
    var inputText: String? = null
    var courseBean: CourseBean? = null

    data class CourseBean(
        var kcId: String? = null,
        var kcmc: String? = null,
        var jsId: String? = null,
        var jsxm: String? = null
    )
}
