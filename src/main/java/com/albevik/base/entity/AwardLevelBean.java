/*
 * Parcelable type with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every instance rebuilt through CREATOR is a fresh empty object. Any field added must
 * be written and read in the same order.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A level of an award category.
 */
public class AwardLevelBean implements Parcelable {

    public AwardLevelBean() {
    }

    protected AwardLevelBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<AwardLevelBean> CREATOR = new Creator<AwardLevelBean>() {
        @Override
        public AwardLevelBean createFromParcel(Parcel in) {
            return new AwardLevelBean(in);
        }

        @Override
        public AwardLevelBean[] newArray(int size) {
            return new AwardLevelBean[size];
        }
    };
}
