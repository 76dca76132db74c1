/*
 * One chart series parsed from JSON: a score df, averages cavg and gavg, an id, a name, a label
 * stored in value, and a nested list of ReportActiveDataBean records. It moves through a Parcel or
 * Java serialization. Writing and reading use one shared field order, and the nested records are
 * parcelled through ReportActiveDataBean's own CREATOR and field order.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 纵向比较比偏差固化
 *
 */

public class ReportChartDataEntity implements Parcelable, Serializable {

    /**
     * DF : 30.9924306276425
     * CAVG : 11.8433366975902
     * Field1 : 12.4433366975902
     * WDBG : [{"ZHDId":"0F7C5F04A9634D2D85DF99373AEAEC49","Name":"一年级第三次月考","Type":1,"Value":99,"CAVG":13.8841350702584,"GAVG":40.5026857654432,"Score":0,"Field1":12,"TYOrXXPJ":[{"Name":"数学","Value":10},{"Name":"语文","Value":6}]}]
     * Id : 22070c01-fb3e-432b-8a6f-26d5f83bf401
     * Name : 自理
     * JG : 一年级第二次量化
     */
    @SerializedName("DF")
    private double df;
    @SerializedName("CAVG")
    private double cavg;
    @SerializedName("GAVG")
    private double gavg;
    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * The value field is filled from the JSON key JG, not from a key named Value.
     */
    @SerializedName("JG")
    private String value;
    /**
     * isStudy has no annotation, so Gson fills it only from a key named exactly isStudy. Otherwise
     * it stays false until setStudy is called.
     */
    private boolean isStudy;
    @SerializedName("WDBG")
    private List<ReportActiveDataBean> activeDataBeans;

    /**
     * The fixed serialVersionUID keeps serialized instances readable as long as it is not changed.
     */
    private static final long serialVersionUID = -6371297721499772345L;

    public static ReportChartDataEntity objectFromData(String str) {
        return new Gson().fromJson(str, ReportChartDataEntity.class);
    }

    public List<ReportActiveDataBean> getActiveDataBeans() {
        return activeDataBeans;
    }

    public double getCavg() {
        return cavg;
    }

    public double getDf() {
        return df;
    }

    public double getGavg() {
        return gavg;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isStudy() {
        return isStudy;
    }

    public void setActiveDataBeans(List<ReportActiveDataBean> activeDataBeans) {
        this.activeDataBeans = activeDataBeans;
    }

    public void setCavg(double cavg) {
        this.cavg = cavg;
    }

    public void setDf(double df) {
        this.df = df;
    }

    public void setGavg(double gavg) {
        this.gavg = gavg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStudy(boolean study) {
        isStudy = study;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeDouble(this.df);
        dest.writeDouble(this.cavg);
        dest.writeDouble(this.gavg);
        dest.writeTypedList(this.activeDataBeans);
        // The boolean is stored as one byte, 1 or 0. It is read back with != 0, so any nonzero
        // byte becomes true.
        dest.writeByte(this.isStudy ? (byte) 1 : (byte) 0);
    }

    public ReportChartDataEntity() {
    }

    /**
     * Reads the fields in write order. createTypedArrayList returns null when a null list was
     * written, so activeDataBeans can come back null.
     */
    public ReportChartDataEntity(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.value = parcel.readString();
        this.df = parcel.readDouble();
        this.cavg = parcel.readDouble();
        this.gavg = parcel.readDouble();
        this.activeDataBeans = parcel.createTypedArrayList(ReportActiveDataBean.CREATOR);
        this.isStudy = parcel.readByte() != 0;
    }

    /**
     * Same reads as the constructor, applied to an existing instance. All three methods must
     * change together.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.value = in.readString();
        this.df = in.readDouble();
        this.cavg = in.readDouble();
        this.gavg = in.readDouble();
        this.activeDataBeans = in.createTypedArrayList(ReportActiveDataBean.CREATOR);
        this.isStudy = in.readByte() != 0;
    }

    /**
     * Parcel uses CREATOR to rebuild instances from the bytes written by writeToParcel.
     */
    public static final Creator<ReportChartDataEntity> CREATOR = new Creator<ReportChartDataEntity>() {
        @Override
        public ReportChartDataEntity createFromParcel(Parcel source) {
            return new ReportChartDataEntity(source);
        }
        
        @Override
        public ReportChartDataEntity[] newArray(int size) {
            return new ReportChartDataEntity[size];
        }
    };
}
