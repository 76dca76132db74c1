/*
 * Carries one term's sport or reading minutes and its remark between Android components as a
 * Parcelable, so the Parcel constructor and writeToParcel must handle the fields in the same
 * order: times first, then remark.
 */
package com.albevik.growthcompass4.quarerix.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Sport or reading time of the term (minutes) with its remark.
 */
class SportAndReadInfo() : Parcelable {
    var times: Int = 0
    var remark: String? = null

    constructor(p: Parcel) : this() {
        times = p.readInt()
        remark = p.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(times)
        dest.writeString(remark)
    }

    override fun describeContents() = 0

    /**
     * Android looks up this companion by the name CREATOR when it rebuilds a SportAndReadInfo from
     * a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SportAndReadInfo> {
        override fun createFromParcel(p: Parcel) = SportAndReadInfo(p)
        override fun newArray(size: Int) = arrayOfNulls<SportAndReadInfo>(size)
    }
}
