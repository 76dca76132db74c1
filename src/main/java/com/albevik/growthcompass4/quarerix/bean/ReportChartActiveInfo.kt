/*
 * Parcelable score of one active inside a report dimension. QuareRixNewActivity sets only id and
 * score here. ReportChartChildInfo writes lists of these with writeTypedList and reads them back
 * through CREATOR.
 */
package com.albevik.growthcompass4.quarerix.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * An active's score within a report dimension; logo and name are refreshed from the active cache.
 */
class ReportChartActiveInfo() : Parcelable {
    var id: String? = null
    var logo: String? = null
    var name: String? = null
    var score: Double = 0.0

    /**
     * The field order must match writeToParcel: three strings, then the double.
     */
    constructor(p: Parcel) : this() {
        id = p.readString()
        logo = p.readString()
        name = p.readString()
        score = p.readDouble()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(logo)
        dest.writeString(name)
        dest.writeDouble(score)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReportChartActiveInfo> {
        override fun createFromParcel(p: Parcel) = ReportChartActiveInfo(p)
        override fun newArray(size: Int) = arrayOfNulls<ReportChartActiveInfo>(size)
    }
}
