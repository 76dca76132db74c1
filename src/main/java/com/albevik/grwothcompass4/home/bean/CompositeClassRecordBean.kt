package com.albevik.grwothcompass4.home.bean

/**
 * A class's evaluation counts per activity.
 */
class CompositeClassRecordBean {
    var classId: String? = null
    var classEvaluationCountRecord: List<ClassEvaluationCountRecordBean>? = null
}
