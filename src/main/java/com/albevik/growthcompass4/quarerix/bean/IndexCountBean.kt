/*
 * Carries an index's name, count and type between Android components as a Parcelable; CREATOR
 * rebuilds instances through the Parcel constructor.
 */
package com.albevik.growthcompass4.quarerix.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * How often an index was given in an active (value), by index type.
 */
class IndexCountBean() : Parcelable {
    var name: String? = null
    var value: Int = 0
    var indexType: Int = 0

    /**
     * The read order must match writeToParcel exactly (name, value, indexType); reordering either
     * side shifts the two ints into the wrong fields.
     */
    constructor(p: Parcel) : this() {
        name = p.readString()
        value = p.readInt()
        indexType = p.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(value)
        dest.writeInt(indexType)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<IndexCountBean> {
        override fun createFromParcel(p: Parcel) = IndexCountBean(p)
        override fun newArray(size: Int) = arrayOfNulls<IndexCountBean>(size)
    }
}
