/*
 * Parcelable type with no fields: writeToParcel writes nothing and the protected constructor reads
 * nothing, so the two stay in step, and Gson stores it as an empty JSON object. Any field added
 * needs a matching write and read in the same order.
 */
package com.albevik.base.entity.quarerix;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment part of a growth-report template.
 */
public class CommentTemplateBean implements Parcelable {

    public CommentTemplateBean() {
    }

    protected CommentTemplateBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CommentTemplateBean> CREATOR = new Creator<CommentTemplateBean>() {
        @Override
        public CommentTemplateBean createFromParcel(Parcel in) {
            return new CommentTemplateBean(in);
        }

        @Override
        public CommentTemplateBean[] newArray(int size) {
            return new CommentTemplateBean[size];
        }
    };
}
