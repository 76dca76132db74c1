/*
 * Parcelable type with no fields: writeToParcel writes nothing and the protected constructor reads
 * nothing, so the two stay in step, and Gson stores it as an empty JSON object. Any field added
 * needs matching writes and reads.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Another part of a growth-report template.
 */
public class OtherTemplateBean implements Parcelable {

    public OtherTemplateBean() {
    }

    protected OtherTemplateBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<OtherTemplateBean> CREATOR = new Creator<OtherTemplateBean>() {
        @Override
        public OtherTemplateBean createFromParcel(Parcel in) {
            return new OtherTemplateBean(in);
        }

        @Override
        public OtherTemplateBean[] newArray(int size) {
            return new OtherTemplateBean[size];
        }
    };
}
