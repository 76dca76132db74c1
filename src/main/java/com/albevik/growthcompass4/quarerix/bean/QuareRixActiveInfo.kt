/*
 * Parcelable pair of an active's name and association type. QuareRixNewActivity builds one per
 * linked active and passes the list to SportAndReadFragment.
 */
package com.albevik.growthcompass4.quarerix.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * An active shown on the growth report home; associationType tells its kind (5 sport, 6 read).
 */
class QuareRixActiveInfo() : Parcelable {
    var name: String? = null
    var associationType: Int = 0

    constructor(p: Parcel) : this() {
        // Reads the name and then the type, the order writeToParcel writes them.
        name = p.readString()
        associationType = p.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(associationType)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<QuareRixActiveInfo> {
        override fun createFromParcel(p: Parcel) = QuareRixActiveInfo(p)
        override fun newArray(size: Int) = arrayOfNulls<QuareRixActiveInfo>(size)
    }
}
