/*
 * Holds one child scoring index: its name, score and full score, three int type codes, its
 * dimension and a logo, filled from JSON by objectFromData. It can travel both as a Parcelable and
 * through Java serialization. As a Parcelable, writeToParcel and the Parcel constructor move all
 * ten fields in one shared order. ElectiveIndexBean keeps a list of these and parcels it with
 * writeTypedList, so this class's Parcel layout is also part of the parent's.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ElectiveChildIndexBean implements Parcelable, Serializable {

    /**
     * If this value changes, copies serialized under the old value fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2818617509231338842L;

    private String IndexId;
    private String IndexName;
    /**
     * Score and FullScore are doubles, so fractional marks such as 7.5 out of 10 survive both JSON
     * and Parcel round trips.
     */
    private double Score;
    private double FullScore;
    private int IndexType;
    private int MarkType;
    private int EvaluationMethod;
    private String DimensionalityId;
    private String DimensionalityName;
    /**
     * A JSON key of either "Logo" or "Icon" fills this field.
     */
    @SerializedName(value = "Logo", alternate = "Icon")
    public String Logo;

    /**
     * Builds a new Gson on each call. Keys missing from str leave their fields at null or 0,
     * malformed JSON throws JsonSyntaxException, and a null str yields null.
     */
    public static ElectiveChildIndexBean objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveChildIndexBean.class);
    }

    public String getIndexId() {
        return IndexId;
    }

    public void setIndexId(String IndexId) {
        this.IndexId = IndexId;
    }

    public String getIndexName() {
        return IndexName;
    }

    public void setIndexName(String IndexName) {
        this.IndexName = IndexName;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public double getFullScore() {
        return FullScore;
    }

    public void setFullScore(double FullScore) {
        this.FullScore = FullScore;
    }

    public int getIndexType() {
        return IndexType;
    }

    public void setIndexType(int IndexType) {
        this.IndexType = IndexType;
    }

    public int getMarkType() {
        return MarkType;
    }

    public void setMarkType(int MarkType) {
        this.MarkType = MarkType;
    }

    public int getEvaluationMethod() {
        return EvaluationMethod;
    }

    public void setEvaluationMethod(int EvaluationMethod) {
        this.EvaluationMethod = EvaluationMethod;
    }

    public String getDimensionalityId() {
        return DimensionalityId;
    }

    public void setDimensionalityId(String DimensionalityId) {
        this.DimensionalityId = DimensionalityId;
    }

    public String getDimensionalityName() {
        return DimensionalityName;
    }

    public void setDimensionalityName(String DimensionalityName) {
        this.DimensionalityName = DimensionalityName;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All ten fields are written, and the constructor reads them in the same order. If Score and
     * FullScore were swapped here alone, a mark of 7.5 out of 10 would come back as 10 out of 7.5.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.IndexId);
        dest.writeString(this.IndexName);
        dest.writeDouble(this.Score);
        dest.writeDouble(this.FullScore);
        dest.writeInt(this.IndexType);
        dest.writeInt(this.MarkType);
        dest.writeInt(this.EvaluationMethod);
        dest.writeString(this.DimensionalityId);
        dest.writeString(this.DimensionalityName);
        dest.writeString(this.Logo);
    }

    public ElectiveChildIndexBean() {
    }

    /**
     * Reads the ten fields in the order writeToParcel wrote them.
     */
    public ElectiveChildIndexBean(Parcel in) {
        this.IndexId = in.readString();
        this.IndexName = in.readString();
        this.Score = in.readDouble();
        this.FullScore = in.readDouble();
        this.IndexType = in.readInt();
        this.MarkType = in.readInt();
        this.EvaluationMethod = in.readInt();
        this.DimensionalityId = in.readString();
        this.DimensionalityName = in.readString();
        this.Logo = in.readString();
    }

    /**
     * Used by Android, and by ElectiveIndexBean's createTypedArrayList, to rebuild each child from
     * a Parcel.
     */
    public static final Parcelable.Creator<ElectiveChildIndexBean> CREATOR = new Parcelable.Creator<ElectiveChildIndexBean>() {
        @Override
        public ElectiveChildIndexBean createFromParcel(Parcel source) {
            return new ElectiveChildIndexBean(source);
        }

        @Override
        public ElectiveChildIndexBean[] newArray(int size) {
            return new ElectiveChildIndexBean[size];
        }
    };
}
