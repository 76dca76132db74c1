package com.albevik.growthcompass4.quarerix.bean

/**
 * An answer given to a study questionnaire (id) question (tMId) for a course (xkId) in one
 * evaluation form (activeType).
 */
class StudyQuestionEntity {
    var activeType: Int = 0
    var id: String? = null
    var tMId: String? = null
    var xkId: String? = null
    var tmda: String? = null
}
