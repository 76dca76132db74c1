/*
 * Parcelable column of the total form. writeToParcel writes hdId and then activeName, and the
 * Parcel constructor reads them in that order. Any added field must go into both places at the
 * same position.
 */
package com.albevik.growthcompass4.report.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * An active (column) of the total-score form.
 */
class TotalFormActiveBean() : Parcelable {
    var hdId: String? = null
    var activeName: String? = null

    constructor(p: Parcel) : this() {
        hdId = p.readString()
        activeName = p.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hdId)
        dest.writeString(activeName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TotalFormActiveBean> {
        override fun createFromParcel(p: Parcel) = TotalFormActiveBean(p)
        override fun newArray(size: Int) = arrayOfNulls<TotalFormActiveBean>(size)
    }
}
