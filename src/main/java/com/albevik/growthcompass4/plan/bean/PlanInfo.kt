package com.albevik.growthcompass4.plan.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A plan as the teacher opens it: mode (1 by week, 2 by count), how many times (count), the days
 * it runs (frequency) and its date range.
 */
class PlanInfo() : Parcelable {
    var id: String? = null
    var planName: String? = null
    var mode: Int = 0
    var count: Int = 0
    var frequency: String? = null
    var startDate: String? = null
    var endDate: String? = null

    constructor(p: Parcel) : this() {
        id = p.readString()
        planName = p.readString()
        mode = p.readInt()
        count = p.readInt()
        frequency = p.readString()
        startDate = p.readString()
        endDate = p.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(planName)
        dest.writeInt(mode)
        dest.writeInt(count)
        dest.writeString(frequency)
        dest.writeString(startDate)
        dest.writeString(endDate)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PlanInfo> {
        override fun createFromParcel(p: Parcel) = PlanInfo(p)
        override fun newArray(size: Int) = arrayOfNulls<PlanInfo>(size)
    }
}
