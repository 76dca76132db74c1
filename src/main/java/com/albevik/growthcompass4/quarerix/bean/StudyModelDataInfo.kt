package com.albevik.growthcompass4.quarerix.bean

/**
 * A study-model row: self, mutual, proactive and composite values (scores when studyType is 2).
 */
class StudyModelDataInfo {
    var name: String? = null
    var studyType: Int = 0
    var selfValue: String? = null
    var mutualValue: String? = null
    var proactiveValue: String? = null
    var compositeValue: String? = null
}
