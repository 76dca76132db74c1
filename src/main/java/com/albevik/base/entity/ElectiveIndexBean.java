/*
 * Describes a scoring index that groups child indexes under a parent id and name. It holds the
 * evaluation method, index type, full, interval, current and default scores, a cj value, and a
 * dimension id and name. It is built from JSON by objectFromData, which turns ChildIndexList into
 * a list of ElectiveChildIndexBean. It can be sent as a Parcelable or through Java serialization,
 * but a Parcel round trip keeps only seven of its fields, while Java serialization keeps all of
 * them.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ElectiveIndexBean implements Parcelable, Serializable {

    /**
     * If this value changes, copies serialized under the old value fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8962812155224445781L;

    private String ParentIndexId;
    private String ParentIndexName;
    private String Id;
    private int EvaluationMethod;
    private int IndexType;
    private double FullScore;
    private double intervalScore;
    private double score;
    private double defaultScore;
    /**
     * Gson fills this from the ChildIndexList key with ElectiveChildIndexBean elements. Java
     * serialization writes each child too, since the child type is Serializable.
     */
    private List<ElectiveChildIndexBean> ChildIndexList;

    private int cj;
    private String dimensionId;//维度id
    private String dimensionName;

    /**
     * Builds a new Gson on each call. Keys missing from str leave their fields at null or 0,
     * malformed JSON throws JsonSyntaxException, and a null str yields null.
     */
    public static ElectiveIndexBean objectFromData(String str) {

        return new Gson().fromJson(str, ElectiveIndexBean.class);
    }

    public String getParentIndexId() {
        return ParentIndexId;
    }

    public void setParentIndexId(String ParentIndexId) {
        this.ParentIndexId = ParentIndexId;
    }

    public String getParentIndexName() {
        return ParentIndexName;
    }

    public void setParentIndexName(String ParentIndexName) {
        this.ParentIndexName = ParentIndexName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getEvaluationMethod() {
        return EvaluationMethod;
    }

    public void setEvaluationMethod(int EvaluationMethod) {
        this.EvaluationMethod = EvaluationMethod;
    }

    public int getIndexType() {
        return IndexType;
    }

    public void setIndexType(int IndexType) {
        this.IndexType = IndexType;
    }

    public double getFullScore() {
        return FullScore;
    }

    public void setFullScore(double FullScore) {
        this.FullScore = FullScore;
    }

    public double getIntervalScore() {
        return intervalScore;
    }

    public void setIntervalScore(double intervalScore) {
        this.intervalScore = intervalScore;
    }

    public List<ElectiveChildIndexBean> getChildIndexList() {
        return ChildIndexList;
    }

    public void setChildIndexList(List<ElectiveChildIndexBean> ChildIndexList) {
        this.ChildIndexList = ChildIndexList;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getCj() {
        return cj;
    }

    public void setCj(int cj) {
        this.cj = cj;
    }

    public String getDimensionId() {
        return dimensionId;
    }

    public void setDimensionId(String dimensionId) {
        this.dimensionId = dimensionId;
    }

    public String getDimensionName() {
        return dimensionName;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public double getDefaultScore() {
        return defaultScore;
    }

    public void setDefaultScore(double defaultScore) {
        this.defaultScore = defaultScore;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven fields: the parent id and name, the evaluation method, the index type, the full
     * and interval scores, and the child list. Id, score, defaultScore, cj and the dimension
     * fields are not written, so a copy rebuilt from the Parcel holds null or 0 for them. For
     * example, a bean with score 8.0 comes back with score 0.0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ParentIndexId);
        dest.writeString(this.ParentIndexName);
        dest.writeInt(this.EvaluationMethod);
        dest.writeInt(this.IndexType);
        dest.writeDouble(this.FullScore);
        dest.writeDouble(this.intervalScore);
        // Each child goes through its own writeToParcel, so this part of the layout follows
        // ElectiveChildIndexBean's field order.
        dest.writeTypedList(this.ChildIndexList);
    }

    public ElectiveIndexBean() {
    }

    /**
     * Reads the same seven fields in the order writeToParcel wrote them.
     */
    public ElectiveIndexBean(Parcel in) {
        this.ParentIndexId = in.readString();
        this.ParentIndexName = in.readString();
        this.EvaluationMethod = in.readInt();
        this.IndexType = in.readInt();
        this.FullScore = in.readDouble();
        this.intervalScore = in.readDouble();
        // Rebuilds each child through ElectiveChildIndexBean.CREATOR, and returns null when a null
        // list was written.
        this.ChildIndexList = in.createTypedArrayList(ElectiveChildIndexBean.CREATOR);
    }

    /**
     * Android finds this static CREATOR field by name to rebuild beans from a Parcel. newArray
     * gives typed arrays of the requested size.
     */
    public static final Parcelable.Creator<ElectiveIndexBean> CREATOR = new Parcelable.Creator<ElectiveIndexBean>() {
        @Override
        public ElectiveIndexBean createFromParcel(Parcel source) {
            return new ElectiveIndexBean(source);
        }

        @Override
        public ElectiveIndexBean[] newArray(int size) {
            return new ElectiveIndexBean[size];
        }
    };
}
