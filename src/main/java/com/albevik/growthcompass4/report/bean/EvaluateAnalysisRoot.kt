/*
 * Wraps the StudentAnalysisBySystemBean list carried by one analysis response.
 */
package com.albevik.growthcompass4.report.bean

class EvaluateAnalysisRoot {
    var studentAnalysisDetail: List<StudentAnalysisBySystemBean>? = null
}
