package com.albevik.growthcompass4.report.bean

import excel.CellData
import excel.CellLabel

/**
 * One class row of the process-evaluation analysis; exported by field name (className, evaCount,
 * notEvaCount, totalCount).
 */
class EvaluateAnalysisByClassBean : CellData<CellLabel> {
    var className: String? = null
    var classId: String? = null
    var evaCount: Int = 0
    var notEvaCount: Int = 0
    var totalCount: Int = 0

    override fun cellName(): String = className ?: ""

    override fun lables(): MutableList<CellLabel> = mutableListOf()
}
