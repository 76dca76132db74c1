/*
 * One activity record, filled by Gson from the keys in its SerializedName annotations. It can pass
 * between Android components through a Parcel or through Java serialization. writeToParcel, the
 * Parcel constructor and readFromParcel must handle the fields in the same order, because a Parcel
 * stores no field names. getImages turns the stored comma-separated string into a list when it is
 * read.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 成长档案分享数据实体类
 *
 */
public class ReportActiveDataBean implements Parcelable, Serializable {


    /**
     * Id : C5B2C46D79B344BB93785D69E5C9CF66
     * zHDId : 0F7C5F04A9634D2D85DF99373AEAEC49
     * Name : 一年级第三次月考
     * Value : 99
     * Type : 1
     * Score : 0
     * CAVG : 13.8841350702584
     * GAVG : 40.5026857654432
     * TYOrXXPJ : [{"Name":"数学","Value":7,"Type":0},{"Name":"语文","Value":6,"Type":0}]
     */

    @SerializedName("Id")
    private String id;
    /**
     * getZHDId/setZHDId and getzHDId/setzHDId both act on this one field, so either pair reads and
     * writes the same value.
     */
    @SerializedName("ZHDId")
    private String zHDId;
    @SerializedName("Value")
    private String value;
    @SerializedName("Score")
    private double score;
    @SerializedName("CAVG")
    private double cavg;
    @SerializedName("GAVG")
    private double gavg;
    /**
     * This list is parcelled with writeTypedList and read with createTypedArrayList, so
     * ReportIndexDataBean must expose a CREATOR.
     */
    @SerializedName("TYOrXXPJ")
    private List<ReportIndexDataBean> indexdatas;
    /**
     * This list is parcelled with writeList and readList, which tag each element with its type.
     * Reading therefore needs IndexCountBean's class loader.
     */
    @SerializedName("zblb")
    private List<IndexCountBean> indexCountList;
    @SerializedName("ZSJ")
    private String zsj;
    @SerializedName("MS")
    private String remark;
    @SerializedName("Images")
    private String images;

    /**
     * The fixed serialVersionUID keeps Java serialization stable. Changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -2714310088061806339L;

    public static ReportActiveDataBean objectFromData(String str) {
        return new Gson().fromJson(str, ReportActiveDataBean.class);
    }
    
    public double getCavg() {
        return cavg;
    }
    
    public double getGavg() {
        return gavg;
    }
    
    public String getId() {
        return id;
    }

    /**
     * A null or empty images string returns null, not an empty list. Otherwise the string is split
     * on commas: "a,b" gives [a, b], and "a,b," also gives [a, b] because split drops trailing
     * empty strings. The result from Arrays.asList has a fixed size, so add or remove throws
     * UnsupportedOperationException.
     */
    public List<String> getImages() {
        if (TextUtils.isEmpty(images))return null;
        return Arrays.asList(images.split(","));
    }

    public List<IndexCountBean> getIndexCountList() {
        return indexCountList;
    }

    public List<ReportIndexDataBean> getIndexdatas() {
        return indexdatas;
    }
    
    public String getRemark() {
        return remark;
    }

    public double getScore() {
        return score;
    }
    
    public String getValue() {
        return value;
    }

    public String getZHDId() {
        return zHDId;
    }
    
    public String getZsj() {
        return zsj;
    }
    
    public String getzHDId() {
        return zHDId;
    }

    public void setCavg(double cavg) {
        this.cavg = cavg;
    }
    
    public void setGavg(double gavg) {
        this.gavg = gavg;
    }
    
    public void setId(String id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIndexCountList(List<IndexCountBean> indexCountList) {
        this.indexCountList = indexCountList;
    }

    public void setIndexdatas(List<ReportIndexDataBean> indexdatas) {
        this.indexdatas = indexdatas;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public void setScore(double score) {
        this.score = score;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setZHDId(String zHDId) {
        this.zHDId = zHDId;
    }
    
    public void setZsj(String zsj) {
        this.zsj = zsj;
    }
    
    public void setzHDId(String zHDId) {
        this.zHDId = zHDId;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.zHDId);
        dest.writeString(this.value);
        dest.writeDouble(this.score);
        dest.writeDouble(this.cavg);
        dest.writeDouble(this.gavg);
        dest.writeTypedList(this.indexdatas);
        dest.writeString(this.zsj);
        dest.writeString(this.remark);
        dest.writeString(this.images);
        dest.writeList(this.indexCountList);
    }



    public ReportActiveDataBean() {
    }
    
    /**
     * Mirrors the write order. indexCountList is allocated first because readList appends into a
     * list that already exists.
     */
    public ReportActiveDataBean(Parcel parcel) {
        this.id = parcel.readString();
        this.zHDId = parcel.readString();
        this.value = parcel.readString();
        this.score = parcel.readDouble();
        this.cavg = parcel.readDouble();
        this.gavg = parcel.readDouble();
        this.indexdatas = parcel.createTypedArrayList(ReportIndexDataBean.CREATOR);
        this.zsj = parcel.readString();
        this.remark = parcel.readString();
        this.images = parcel.readString();
        this.indexCountList = new ArrayList();
        parcel.readList(this.indexCountList, IndexCountBean.class.getClassLoader());
    }

    /**
     * Repeats the constructor's reads on an existing instance. Any change to the field order must
     * be made here, in the constructor and in writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.zHDId = in.readString();
        this.value = in.readString();
        this.score = in.readDouble();
        this.cavg = in.readDouble();
        this.gavg = in.readDouble();
        this.indexdatas = in.createTypedArrayList(ReportIndexDataBean.CREATOR);
        this.zsj = in.readString();
        this.remark = in.readString();
        this.images = in.readString();
        this.indexCountList = new ArrayList();
        in.readList(this.indexCountList, IndexCountBean.class.getClassLoader());
    }
    /**
     * Parcel uses CREATOR to rebuild instances, and ReportChartDataEntity uses it to read its
     * nested list with createTypedArrayList.
     */
    public static final Creator<ReportActiveDataBean> CREATOR = new Creator<ReportActiveDataBean>() {
        @Override
        public ReportActiveDataBean createFromParcel(Parcel source) {
            return new ReportActiveDataBean(source);
        }
        
        @Override
        public ReportActiveDataBean[] newArray(int size) {
            return new ReportActiveDataBean[size];
        }
    };
}
