/*
 * Holds one scoring-system entry decoded from JSON with Gson and passed between Android components
 * as a Parcelable. The score details arrive as raw JSON text in JFJsom and are decoded into a
 * SystemScoreBean only when getBean is first called; the result is cached in bean. Parcel writing,
 * the Parcel constructor and readFromParcel all use the same field order.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;


public class TreeScoreBean implements Parcelable {

    @SerializedName("TXId")
    private String systemId;
    private String systemName;
    @SerializedName("JF")
    private double score;

    /**
     * Raw JSON text of the score details. getBean decodes it, and only while bean is still null.
     */
    public String JFJsom;

    public int growthSystemType;
    public String level;
    public String logoPath;

    public String levelRemark;

    public SystemScoreBean bean;

    /**
     * Builds a whole entry from JSON text. Gson throws JsonSyntaxException on malformed input.
     */
    public static TreeScoreBean objectFromData(String str) {

        return new Gson().fromJson(str, TreeScoreBean.class);
    }

    public SystemScoreBean getBean() {
        // Decoding is skipped once bean is set, either by setBean or by a parcel read with a
        // non-null bean, so JFJsom is ignored from then on. If JFJsom is null, Gson returns null,
        // bean stays null and decoding is tried again on the next call.
        if (bean == null)
            bean = new Gson().fromJson(JFJsom, SystemScoreBean.class);
        return bean;
    }



    public int getGrowthSystemType() {
        return growthSystemType;
    }

    public String getJFJsom() {
        return JFJsom;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelRemark() {
        return levelRemark;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public double getScore() {
        return score;
    }

    public String getSystemId() {
        return systemId;
    }

    public String getSystemName() {
        return systemName;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, score, JSON text, bean, type,
     * level, logo path, level remark. Changing
     * one side without the other shifts every later field.
     */
    public TreeScoreBean(Parcel in) {
        systemId = in.readString();
        systemName = in.readString();
        score = in.readDouble();
        JFJsom = in.readString();
        bean = in.readParcelable(SystemScoreBean.class.getClassLoader());
        growthSystemType = in.readInt();
        level = in.readString();
        logoPath = in.readString();
        levelRemark = in.readString();
    }

    public TreeScoreBean() {
    }

    /**
     * Reads in the same order as the Parcel constructor and overwrites every field of an existing
     * instance.
     */
    public void readFromParcel(Parcel in) {
        systemId = in.readString();
        systemName = in.readString();
        score = in.readDouble();
        JFJsom = in.readString();
        bean = in.readParcelable(SystemScoreBean.class.getClassLoader());
        growthSystemType = in.readInt();
        level = in.readString();
        logoPath = in.readString();
        levelRemark = in.readString();
    }

    public void setBean(SystemScoreBean bean) {
        this.bean = bean;
    }

    public void setGrowthSystemType(int growthSystemType) {
        this.growthSystemType = growthSystemType;
    }

    public void setJFJsom(String JFJsom) {
        this.JFJsom = JFJsom;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelRemark(String levelRemark) {
        this.levelRemark = levelRemark;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }


    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are in the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(systemId);
        dest.writeString(systemName);
        dest.writeDouble(score);
        dest.writeString(JFJsom);
        // writeParcelable writes a null marker for a null bean and readParcelable reads it back as
        // null. An entry whose bean was never decoded therefore still has it undecoded after a
        // round trip, and getBean can decode JFJsom later.
        dest.writeParcelable(bean, flags);
        dest.writeInt(growthSystemType);
        dest.writeString(level);
        dest.writeString(logoPath);
        dest.writeString(levelRemark);
    }

    /**
     * Android finds this factory by the name CREATOR when it rebuilds instances from a Parcel.
     * Each one goes through the Parcel constructor.
     */
    public static final Creator<TreeScoreBean> CREATOR = new Creator<TreeScoreBean>() {
        @Override
        public TreeScoreBean createFromParcel(Parcel in) {
            return new TreeScoreBean(in);
        }

        @Override
        public TreeScoreBean[] newArray(int size) {
            return new TreeScoreBean[size];
        }
    };
}
