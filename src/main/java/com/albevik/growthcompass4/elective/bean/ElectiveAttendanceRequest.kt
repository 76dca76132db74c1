/*
 * Request body for an attendance query, carrying a curricula id and start and end time strings
 * under the PascalCase keys shown.
 */
package com.albevik.growthcompass4.elective.bean

import com.albevik.base.entity.BaseBean
import com.google.gson.annotations.SerializedName

class ElectiveAttendanceRequest : BaseBean<Any>() {
    @SerializedName("CurriculaId")
    var curriculaId: String? = null
    @SerializedName("StartTime")
    var startTime: String? = null
    @SerializedName("EndTime")
    var endTime: String? = null
}
