/*
 * Holds one report entry: a Double score and three strings read from the JSON keys Score, BPJDXId,
 * BPJDXMC and SSZZJG.
 */
package com.albevik.growthcompass4.elective.bean

import com.google.gson.annotations.SerializedName

class ElectiveReportInfo {
    @SerializedName("Score")
    var score: Double = 0.0
    @SerializedName("BPJDXId")
    var bpjdxId: String? = null
    @SerializedName("BPJDXMC")
    var bpjdxmc: String? = null
    @SerializedName("SSZZJG")
    var sszzjg: String? = null
}
