/*
 * Implements Parcelable for a type without fields, so parcelling stores no data and CREATOR always
 * returns a new empty instance. Writes in writeToParcel and reads in the Parcel constructor have
 * to stay in step, field by field, if state is added.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A score percentage of an award category.
 */
public class AwardPercentBean implements Parcelable {

    public AwardPercentBean() {
    }

    protected AwardPercentBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<AwardPercentBean> CREATOR = new Creator<AwardPercentBean>() {
        @Override
        public AwardPercentBean createFromParcel(Parcel in) {
            return new AwardPercentBean(in);
        }

        @Override
        public AwardPercentBean[] newArray(int size) {
            return new AwardPercentBean[size];
        }
    };
}
