/*
 * Parcelable plan summary for the growth report's plan page: a remark plus finished, unfinished
 * and in-progress counts held as floats. QuareRixNewActivity fills it and passes it to
 * PlanFragment in a Bundle.
 */
package com.albevik.growthcompass4.quarerix.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The student's plan counts for the growth report's plan page.
 */
class PlanInfo() : Parcelable {
    var remark: String? = null
    var finishCount: Float = 0f
    var unFinishCount: Float = 0f
    var processingCount: Float = 0f

    constructor(p: Parcel) : this() {
        remark = p.readString()
        // The read order mirrors writeToParcel: the remark, then the three floats; any mismatch
        // shifts every later value.
        finishCount = p.readFloat()
        unFinishCount = p.readFloat()
        processingCount = p.readFloat()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(remark)
        dest.writeFloat(finishCount)
        dest.writeFloat(unFinishCount)
        dest.writeFloat(processingCount)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PlanInfo> {
        override fun createFromParcel(p: Parcel) = PlanInfo(p)
        override fun newArray(size: Int) = arrayOfNulls<PlanInfo>(size)
    }
}
