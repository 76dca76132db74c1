package com.albevik.grwothcompass4.home.bean

/**
 * A class's composite report: its score per dimension (the server names the list
 * getClassEvaluationReportByDimension).
 */
class CompositeClassReportBean {
    var clazzName: String? = null
    var getClassEvaluationReportByDimension: List<ReportByDimensionBean> = emptyList()
}
