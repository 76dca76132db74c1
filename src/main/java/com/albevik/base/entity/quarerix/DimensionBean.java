/*
 * Parcelable type with no fields: writeToParcel writes nothing and the protected constructor reads
 * nothing, so a parcelled DimensionBean takes no space. Any field added needs a matching write and
 * read in the same order on both sides.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dimension of a growth-report chart.
 */
public class DimensionBean implements Parcelable {

    public DimensionBean() {
    }

    protected DimensionBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<DimensionBean> CREATOR = new Creator<DimensionBean>() {
        @Override
        public DimensionBean createFromParcel(Parcel in) {
            return new DimensionBean(in);
        }

        @Override
        public DimensionBean[] newArray(int size) {
            return new DimensionBean[size];
        }
    };
}
