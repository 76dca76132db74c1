/*
 * Carries one question id and can be passed between Android components as a Parcel. writeToParcel
 * writes the single string, the Parcel constructor reads it back, and CREATOR lets the framework
 * rebuild single instances and arrays.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An earlier answer to a questionnaire question (TMId).
 */
public class QuestionRecordBean implements Parcelable {
    public String TMId;

    public QuestionRecordBean() {
    }

    protected QuestionRecordBean(Parcel in) {
        // Must read fields in the same order writeToParcel writes them, so any new field has to be
        // added to both at the same position.
        TMId = in.readString();
    }

    public String getTMId() {
        return TMId;
    }

    public void setTMId(String tMId) {
        this.TMId = tMId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TMId);
    }

    public static final Creator<QuestionRecordBean> CREATOR = new Creator<QuestionRecordBean>() {
        @Override
        public QuestionRecordBean createFromParcel(Parcel in) {
            return new QuestionRecordBean(in);
        }

        @Override
        public QuestionRecordBean[] newArray(int size) {
            return new QuestionRecordBean[size];
        }
    };
}
