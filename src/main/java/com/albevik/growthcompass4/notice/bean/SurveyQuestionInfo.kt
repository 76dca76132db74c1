package com.albevik.growthcompass4.notice.bean

/**
 * The answer to one survey question sent to the server.
 */
class SurveyQuestionInfo {
    var questionId: String? = null
    var type: Int = 0
    var wjdalx: Int = 0
    var courseId: String? = null
    var teacherId: String? = null
    var daList: MutableList<AnswerInfo>? = null
}
