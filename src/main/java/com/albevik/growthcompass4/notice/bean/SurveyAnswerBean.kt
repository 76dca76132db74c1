package com.albevik.growthcompass4.notice.bean

/**
 * A survey option: name (zbmc), score (zbdf); wzsr 1 asks for text (input).
 */
class SurveyAnswerBean {
    var id: String? = null
    var zbmc: String? = null
    var zbdf: Double = 0.0
    var wzsr: Int = 0
    var input: String? = null
}
