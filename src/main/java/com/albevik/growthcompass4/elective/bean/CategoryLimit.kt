/*
 * Holds a per-category limit made of an id, a name and an Int count, filled by Gson from the JSON
 * keys CategoryId, CategoryName and CategoryLimit. It can be passed between components either as
 * Serializable or, through the hand-written CREATOR, as Parcelable.
 */
package com.albevik.growthcompass4.elective.bean

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import android.os.Parcel

data class CategoryLimit(
    @SerializedName("CategoryId") var categoryId: String? = null,
    @SerializedName("CategoryName") var categoryName: String? = null,
    @SerializedName("CategoryLimit")
    var categoryLimit: Int = 0
):Serializable,Parcelable {
    /**
     * The write order is id, name, then limit; createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeString(categoryName)
        dest.writeInt(categoryLimit)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryLimit> {
            // Reads the values positionally, in the same order writeToParcel wrote them.
            override fun createFromParcel(p: Parcel) = CategoryLimit(p.readString(), p.readString(), p.readInt())
            override fun newArray(size: Int) = arrayOfNulls<CategoryLimit>(size)
        }

        /**
         * Creates a new Gson on each call and parses a single JSON object.
         */
        fun objectFromData(str: String?): CategoryLimit {
            return Gson().fromJson(str, CategoryLimit::class.java)

        }
    }
}
