/*
 * Holds a named count that Gson fills from the JSON keys "MC" and "PJCS" and that can be passed
 * through an Android Parcel. writeToParcel, readFromParcel and the Parcel constructor all use the
 * order name first, then count.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IndexCountBean implements Parcelable{

    /**
     * MC : 阅读精神
     * PJCS : 0
     */
    @SerializedName("MC")
    public String indexName;
    /**
     * A missing "PJCS" key leaves count at 0.
     */
    @SerializedName("PJCS")
    public int count;
    public String getIndexName() {
        return indexName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public IndexCountBean() {
    }

    public static final Creator<IndexCountBean> CREATOR = new Creator<IndexCountBean>() {
        @Override
        public IndexCountBean createFromParcel(Parcel in) {
            return new IndexCountBean(in);
        }

        @Override
        public IndexCountBean[] newArray(int size) {
            return new IndexCountBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(indexName);
        dest.writeInt(count);
    }

    /**
     * Refills an existing instance rather than making a new one, and must read in the same order
     * that writeToParcel writes, name first and then count.
     */
    public void readFromParcel(Parcel dest){
        indexName=dest.readString();
        count=dest.readInt();
    }

    /**
     * Reads the same two values in the same order as readFromParcel.
     */
    public IndexCountBean(Parcel in) {
        indexName=in.readString();
        count=in.readInt();
    }
}
