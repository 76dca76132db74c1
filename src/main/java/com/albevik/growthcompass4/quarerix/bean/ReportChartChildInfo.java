/*
 * Parcelable dimension of a report chart, set through the four-argument constructor and read
 * through getters, with no setters. The no-argument constructor leaves every field null. Instances
 * sit in ReportChartInfo.sData and go to ReportChartChildDimensionFragment. That fragment labels
 * each one by IdOrMC, falling back to name when IdOrMC is null, and values it by the sum of its
 * HDData scores.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One dimension of a report chart: its id or name (IdOrMC), display name, grade and the actives
 * scored under it (HDData).
 */
public class ReportChartChildInfo implements Parcelable {
    private String IdOrMC;
    private String name;
    private String grade;
    private ArrayList<ReportChartActiveInfo> HDData;

    public ReportChartChildInfo() {
    }

    /**
     * QuareRixNewActivity passes the dimension name as both idOrMC and name, and passes the
     * dimension value as grade.
     */
    public ReportChartChildInfo(String idOrMC, String name, String grade, ArrayList<ReportChartActiveInfo> hdData) {
        IdOrMC = idOrMC;
        this.name = name;
        this.grade = grade;
        HDData = hdData;
    }

    protected ReportChartChildInfo(Parcel in) {
        IdOrMC = in.readString();
        name = in.readString();
        grade = in.readString();
        // createTypedArrayList pairs with writeTypedList below; a null list written there reads
        // back as null, so getHDData can return null.
        HDData = in.createTypedArrayList(ReportChartActiveInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IdOrMC);
        dest.writeString(name);
        dest.writeString(grade);
        dest.writeTypedList(HDData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportChartChildInfo> CREATOR = new Creator<ReportChartChildInfo>() {
        @Override
        public ReportChartChildInfo createFromParcel(Parcel in) {
            return new ReportChartChildInfo(in);
        }

        @Override
        public ReportChartChildInfo[] newArray(int size) {
            return new ReportChartChildInfo[size];
        }
    };

    public String getIdOrMC() {
        return IdOrMC;
    }

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }

    public ArrayList<ReportChartActiveInfo> getHDData() {
        return HDData;
    }
}
