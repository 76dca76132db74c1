/*
 * Parcelable member row of the total form. writeToParcel and the Parcel constructor must keep one
 * field order: id, name, path, gender, df, tempScore, activiList. tempScore goes through
 * writeValue, so a null survives the round trip. activiList travels as a Serializable ArrayList,
 * which is why ActiveScore implements Serializable.
 */
package com.albevik.growthcompass4.report.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One member of the total-score form: total df and the score per active (activiList).
 */
class TotalFormBean() : Parcelable {
    var id: String? = null
    var name: String? = null
    var path: String? = null
    var gender: Int = 0
    var df: Double = 0.0
    var tempScore: Double? = null
    var activiList: MutableList<ActiveScore> = mutableListOf()

    class ActiveScore : Serializable {
        var activeId: String? = null
        var df: Double = 0.0
    }

    @Suppress("UNCHECKED_CAST")
    constructor(p: Parcel) : this() {
        id = p.readString()
        name = p.readString()
        path = p.readString()
        gender = p.readInt()
        df = p.readDouble()
        tempScore = p.readValue(null) as Double?
        activiList = p.readSerializable() as ArrayList<ActiveScore>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(path)
        dest.writeInt(gender)
        dest.writeDouble(df)
        dest.writeValue(tempScore)
        // Copied into an ArrayList because the reader casts back to ArrayList; another MutableList
        // type would fail that cast.
        dest.writeSerializable(ArrayList(activiList))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TotalFormBean> {
        override fun createFromParcel(p: Parcel) = TotalFormBean(p)
        override fun newArray(size: Int) = arrayOfNulls<TotalFormBean>(size)
    }
}
