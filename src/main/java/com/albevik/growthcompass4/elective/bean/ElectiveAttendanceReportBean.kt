/*
 * Serves as a row for a spreadsheet export through CellData. The cell name is memberName, or an
 * empty string when it is null, and each lables() call returns a new empty list.
 */
package com.albevik.growthcompass4.elective.bean

import excel.CellData
import excel.CellLabel

class ElectiveAttendanceReportBean : CellData<CellLabel> {
    var activeName: String? = null
    var AbNumber: Int = 0
    var HDId: String? = null
    var XSId: String? = null
    var memberName: String? = null
    var clazzName: String? = null
    var classId: String? = null

    override fun cellName(): String {
        return memberName ?: ""
    }

    override fun lables(): MutableList<CellLabel> {
        return mutableListOf<CellLabel>()
    }
}
