package com.albevik.growthcompass4.notice.bean

/**
 * The answer to one notice question: its text, or the options chosen (DAList).
 */
class QuestionInfo(var id: String?, var text: String?) {
    var DAList: List<AnswerInfo>? = null
}
