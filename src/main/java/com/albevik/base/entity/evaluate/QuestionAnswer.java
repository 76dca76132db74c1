/*
 * Holds one option of a questionnaire question and lets it travel inside a Bundle or Intent as a
 * Parcelable: writeToParcel flattens the six fields, and the protected constructor, reached
 * through CREATOR, rebuilds them. The public fields and the getters and setters reach the same
 * state, so either style may be used.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An option of a questionnaire question: its text (DAMC), kind (FXLX: 1 with a text
 * field, 2 a text field that must be filled), order (PXH), label (TMQZ) and the text entered.
 */
public class QuestionAnswer implements Parcelable {
    public String Id;
    public String DAMC;
    public int FXLX;
    public int PXH;
    public String TMQZ;
    public String InputText;

    public QuestionAnswer() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them, strings and ints
     * interleaved. Reordering one side without the other shifts every later value; for example,
     * FXLX would then take PXH's number.
     */
    protected QuestionAnswer(Parcel in) {
        Id = in.readString();
        DAMC = in.readString();
        FXLX = in.readInt();
        PXH = in.readInt();
        TMQZ = in.readString();
        InputText = in.readString();
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getDAMC() {
        return DAMC;
    }

    public void setDAMC(String dAMC) {
        this.DAMC = dAMC;
    }

    public int getFXLX() {
        return FXLX;
    }

    public void setFXLX(int fXLX) {
        this.FXLX = fXLX;
    }

    public int getPXH() {
        return PXH;
    }

    public void setPXH(int pXH) {
        this.PXH = pXH;
    }

    public String getTMQZ() {
        return TMQZ;
    }

    public void setTMQZ(String tMQZ) {
        this.TMQZ = tMQZ;
    }

    public String getInputText() {
        return InputText;
    }

    public void setInputText(String inputText) {
        this.InputText = inputText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written with a marker and comes back as null, so an unfilled InputText
        // survives the round trip.
        dest.writeString(Id);
        dest.writeString(DAMC);
        dest.writeInt(FXLX);
        dest.writeInt(PXH);
        dest.writeString(TMQZ);
        dest.writeString(InputText);
    }

    public static final Creator<QuestionAnswer> CREATOR = new Creator<QuestionAnswer>() {
        @Override
        public QuestionAnswer createFromParcel(Parcel in) {
            return new QuestionAnswer(in);
        }

        @Override
        public QuestionAnswer[] newArray(int size) {
            return new QuestionAnswer[size];
        }
    };
}
