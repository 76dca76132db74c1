package com.albevik.growthcompass4.report.bean

import com.google.gson.annotations.SerializedName

/**
 * One course's progress inside a class row of EvaluateAnalysisByStageBean.
 */
class EvaluateAnalysisByStageInfo {
    @SerializedName("XKID")
    var xkid: String? = null
    @SerializedName("WPS")
    var wps: Int = 0
    @SerializedName("SFWC")
    var sfwc: Int = 0
}
