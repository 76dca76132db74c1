package com.albevik.grwothcompass4.home.bean

import excel.CellLabel

/**
 * How many evaluations a class had in one activity; in the Excel export it fills the activity's
 * column.
 */
class ClassEvaluationCountRecordBean : CellLabel {
    var activityId: String? = null
    var activityName: String? = null
    var count: Int = 0

    override fun valueId(): String = activityId ?: ""

    override fun valueName(): String = count.toString()
}
