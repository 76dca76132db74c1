/*
 * Parcelable scores of one index under each evaluation form, all defaulting to 0.0. The Parcel
 * constructor and writeToParcel share one field order: the name, then the self, mutual and
 * proactive scores. Adding a field therefore means adding it at the same position in both.
 */
package com.albevik.growthcompass4.quarerix.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * An index's score by evaluation form: self, mutual and proactive (teacher).
 */
class ReportIndexDataBean() : Parcelable {
    var name: String? = null
    var selfScore: Double = 0.0
    var mutualScore: Double = 0.0
    var proactiveScore: Double = 0.0

    constructor(p: Parcel) : this() {
        name = p.readString()
        selfScore = p.readDouble()
        mutualScore = p.readDouble()
        proactiveScore = p.readDouble()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeDouble(selfScore)
        dest.writeDouble(mutualScore)
        dest.writeDouble(proactiveScore)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReportIndexDataBean> {
        override fun createFromParcel(p: Parcel) = ReportIndexDataBean(p)
        override fun newArray(size: Int) = arrayOfNulls<ReportIndexDataBean>(size)
    }
}
