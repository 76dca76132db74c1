package com.albevik.growthcompass4.notice.bean

/**
 * A notice question: questionType 1 single, 2 multiple choice, 3 text (inputText).
 */
class QuestionBean {
    var id: String? = null
    var questionName: String? = null
    var questionType: Int = 0
    var wjdaList: List<AnswerBean> = emptyList()
    var inputText: String? = null
}
