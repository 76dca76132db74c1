/*
 * Request body for a report query. Annotated fields use the keys shown, while CourseId, EvaType,
 * EvaluatedObject and SFKFHD have no annotation and are serialized under their property names. The
 * last three default to 1, and termType and ssjglx default to 0.
 */
package com.albevik.growthcompass4.elective.bean

import com.albevik.base.entity.BaseBean
import com.google.gson.annotations.SerializedName

class ElectiveReportRequest : BaseBean<Any>() {
    @SerializedName("TermYear")
    var termYear: String? = null
    @SerializedName("TermType")
    var termType: Int = 0
    var CourseId: String? = null
    @SerializedName("StartDate")
    var startDate: String? = null
    @SerializedName("EndDate")
    var endDate: String? = null
    @SerializedName("SSJG")
    var ssjg: String? = null
    @SerializedName("EvaId")
    var evaId: String? = null
    @SerializedName("SSJGLX")
    var ssjglx: Int = 0
    var EvaType: Int = 1
    var EvaluatedObject: Int = 1
    var SFKFHD: Int = 1
}
