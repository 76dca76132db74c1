/*
 * Parcelable type with no fields: writeToParcel writes nothing and the protected constructor reads
 * nothing, so the two stay in step. Gson stores it as an empty JSON object, and any field added
 * needs matching writes and reads.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The study part of a growth-report template.
 */
public class StudyBean implements Parcelable {

    public StudyBean() {
    }

    protected StudyBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<StudyBean> CREATOR = new Creator<StudyBean>() {
        @Override
        public StudyBean createFromParcel(Parcel in) {
            return new StudyBean(in);
        }

        @Override
        public StudyBean[] newArray(int size) {
            return new StudyBean[size];
        }
    };
}
