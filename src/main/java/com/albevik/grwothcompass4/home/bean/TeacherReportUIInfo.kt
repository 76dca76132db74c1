package com.albevik.grwothcompass4.home.bean

/**
 * One cell of the teacher's home report: a count with its name and remark; id is where it leads.
 */
class TeacherReportUIInfo {
    var id: String? = null
    var name: String? = null
    var remark: String = ""
    var count: Int = 0
}
