/*
 * Describes one award category read from JSON, holding a name, the kind of entrant it covers, and
 * nested lists of score percentages, levels and form fields. The same data travels between screens
 * as a Parcel, and the category name is also shown as an item in pickers and popup lists. The
 * Parcel constructor, readFromParcel and writeToParcel share one field order, and each nested list
 * is rebuilt through its element type's CREATOR.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import picker.PickerViewData;

public class AwardCategoryBean implements Parcelable, PickerViewData,PopupData {
    /**
     * No SerializedName, so Gson fills it from the JSON key Id.
     */
    public String Id;
    /**
     * Filled from the LBMC key and used as the display text in both pickers and popups.
     */
    @SerializedName("LBMC")
    public String categoryName;
    @SerializedName("SSLB")
    private int categoryType;//评选班级或者学生
    @SerializedName("HJJFBLList")
    private List<AwardPercentBean> scorePercentList;//权限比列
    @SerializedName("HJFLDJList")
    private List<AwardLevelBean> categoryLevelList;//类别等级
    @SerializedName("HJLBZDList")
    public List<AwardFieldsBean> fieldsList;

    public AwardCategoryBean() {
    }

    public List<AwardLevelBean> getCategoryLevelList() {
        return categoryLevelList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public List<AwardFieldsBean> getFieldsList() {
        return fieldsList;
    }

    public String getId() {
        return Id;
    }

    public List<AwardPercentBean> getScorePercentList() {
        return scorePercentList;
    }

    /**
     * Restores fields onto an existing instance, in the same order as the Parcel constructor and
     * writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        Id = in.readString();
        categoryName = in.readString();
        categoryType = in.readInt();
        scorePercentList = in.createTypedArrayList(AwardPercentBean.CREATOR);
        categoryLevelList = in.createTypedArrayList(AwardLevelBean.CREATOR);
        fieldsList = in.createTypedArrayList(AwardFieldsBean.CREATOR);
    }

    public void setCategoryLevelList(List<AwardLevelBean> categoryLevelList) {
        this.categoryLevelList = categoryLevelList;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setFieldsList(List<AwardFieldsBean> fieldsList) {
        this.fieldsList = fieldsList;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setScorePercentList(List<AwardPercentBean> scorePercentList) {
        this.scorePercentList = scorePercentList;
    }

    public static final Creator<AwardCategoryBean> CREATOR = new Creator<AwardCategoryBean>() {
        @Override
        public AwardCategoryBean createFromParcel(Parcel in) {
            return new AwardCategoryBean(in);
        }

        @Override
        public AwardCategoryBean[] newArray(int size) {
            return new AwardCategoryBean[size];
        }
    };

    /**
     * Reads id, name and type, then the three nested lists, and every step must keep to the write
     * order.
     */
    public AwardCategoryBean(Parcel in) {
        Id = in.readString();
        categoryName = in.readString();
        categoryType = in.readInt();
        scorePercentList = in.createTypedArrayList(AwardPercentBean.CREATOR);
        categoryLevelList = in.createTypedArrayList(AwardLevelBean.CREATOR);
        fieldsList = in.createTypedArrayList(AwardFieldsBean.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(categoryName);
        dest.writeInt(categoryType);
        dest.writeTypedList(scorePercentList);
        dest.writeTypedList(categoryLevelList);
        dest.writeTypedList(fieldsList);
    }

    @Override
    public String getItemId() {
        return Id;
    }

    @Override
    public String getItemText() {
        return categoryName;
    }


    @Override
    public String getPickerViewText() {
        return categoryName;
    }
}
