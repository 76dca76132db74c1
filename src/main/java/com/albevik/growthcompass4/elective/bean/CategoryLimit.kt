package com.albevik.growthcompass4.elective.bean

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CategoryLimit(
    @SerializedName("CategoryId") var categoryId: String? = null,
    @SerializedName("CategoryName") var categoryName: String? = null,
    @SerializedName("CategoryLimit")
    var categoryLimit: Int = 0
):Serializable,Parcelable {
    companion object {
        /**
         * Gson maps the capitalized JSON keys through SerializedName. A missing CategoryLimit key
         * leaves the default 0.
         */
        fun objectFromData(str: String?): CategoryLimit {
            return Gson().fromJson(str, CategoryLimit::class.java)

        }
    }
}
