/*
 * Parcelable report chart holding a grade and a list of dimensions. QuareRixNewActivity builds it
 * from the report's chart entities, leaving grade null, and sends it to the dimension screen as
 * chartInfo.
 */
package com.albevik.growthcompass4.quarerix.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A report chart: the term grade and its dimensions (sData).
 */
class ReportChartInfo() : Parcelable {
    var grade: String? = null
    var sData: MutableList<ReportChartChildInfo>? = null

    constructor(p: Parcel) : this() {
        grade = p.readString()
        // Nested dimensions are rebuilt through ReportChartChildInfo.CREATOR, matching
        // writeTypedList below.
        sData = p.createTypedArrayList(ReportChartChildInfo.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(grade)
        dest.writeTypedList(sData)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReportChartInfo> {
        override fun createFromParcel(p: Parcel) = ReportChartInfo(p)
        override fun newArray(size: Int) = arrayOfNulls<ReportChartInfo>(size)
    }
}
