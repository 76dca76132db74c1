/*
 * Makes a field-free type Parcelable: writeToParcel adds nothing to the Parcel, the Parcel
 * constructor consumes nothing, and CREATOR builds new empty instances or arrays. Any state added
 * must be written and read back in one matching order.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An award permission of a school.
 */
public class AwardPermissionBean implements Parcelable {

    public AwardPermissionBean() {
    }

    protected AwardPermissionBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<AwardPermissionBean> CREATOR = new Creator<AwardPermissionBean>() {
        @Override
        public AwardPermissionBean createFromParcel(Parcel in) {
            return new AwardPermissionBean(in);
        }

        @Override
        public AwardPermissionBean[] newArray(int size) {
            return new AwardPermissionBean[size];
        }
    };
}
