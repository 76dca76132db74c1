/*
 * Request parameters that Gson serializes under the upper-case keys named by each SerializedName.
 * Every field has a default (strings null, Ints 0), so callers may set only some of them.
 */
package com.albevik.growthcompass4.report.bean

import com.albevik.base.entity.BaseBean
import com.google.gson.annotations.SerializedName

class StudentFeatureSystemRequest(
    @SerializedName("NJorBJId") var nJorBJId: String? = null,
    @SerializedName("NJOrBJLX") var njOrBJLX: Int = 0,
    @SerializedName("SSXN") var ssxn: String? = null,
    @SerializedName("ZCH") var zch: Int = 0,
    @SerializedName("SSXX") var ssxx: String? = null,
    @SerializedName("TXId") var txId: String? = null,
    @SerializedName("XQLX") var xqlx: Int = 0) : BaseBean<String>()
