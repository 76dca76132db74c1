package com.albevik.growthcompass4.notice.bean

/**
 * An option of a notice question; answerType 1 is a plain choice, otherwise it takes text.
 */
class AnswerBean {
    var id: String? = null
    var answerName: String? = null
    var answerType: Int = 0
    var inputText: String? = null
}
