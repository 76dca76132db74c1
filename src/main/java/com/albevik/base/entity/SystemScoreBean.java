/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance rebuilt through CREATOR is simply a new empty one.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Scores of a growth system.
 */
public class SystemScoreBean implements Parcelable {

    public SystemScoreBean() {
    }

    protected SystemScoreBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field this class gains must be written here and read in the Parcel constructor in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<SystemScoreBean> CREATOR = new Creator<SystemScoreBean>() {
        @Override
        public SystemScoreBean createFromParcel(Parcel in) {
            return new SystemScoreBean(in);
        }

        @Override
        public SystemScoreBean[] newArray(int size) {
            return new SystemScoreBean[size];
        }
    };
}
