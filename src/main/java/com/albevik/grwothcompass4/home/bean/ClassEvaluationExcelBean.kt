package com.albevik.grwothcompass4.home.bean

import excel.CellData
import excel.CellLabel

/**
 * One class row of the evaluation-count export: the class name and its count per activity.
 */
class ClassEvaluationExcelBean : CellData<CellLabel> {
    var className: String? = null
    var list: MutableList<ClassEvaluationCountRecordBean> = mutableListOf()

    override fun cellName(): String = className ?: ""

    override fun lables(): MutableList<CellLabel> = list.toMutableList()
}
