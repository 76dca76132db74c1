/*
 * Bundles a school's award settings, meaning permission entries and award categories, together
 * with the school id and the user's led classes and role ids, so the whole set can be passed in a
 * Parcel. The two lists are read from JSON under their annotated keys. writeToParcel, the Parcel
 * constructor and readFromParcel all walk the fields in one fixed order: permissions, categories,
 * school id, led classes, then role ids. Changing that order in one place but not the others
 * shifts every later field.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AwardCacheEntity implements Parcelable {
    /**
     * Filled by Gson from the XXHJSZList key.
     */
    @SerializedName("XXHJSZList")
    public List<AwardPermissionBean> permissionList;
    /**
     * Filled by Gson from the XXHJFLList key.
     */
    @SerializedName("XXHJFLList")
    public List<AwardCategoryBean> categoryList;
    private String schoolId;
    private List<String> leaderClasses;
    private List<String> roleIds;

    public AwardCacheEntity() {
    }

    public List<AwardCategoryBean> getCategoryList() {
        return categoryList;
    }

    public List<String> getLeaderClasses() {
        return leaderClasses;
    }

    public List<AwardPermissionBean> getPermissionList() {
        return permissionList;
    }

    public List<String> getRoleIds() {
        return roleIds;
    }

    public String getSchoolId() {
        return schoolId;
    }

    /**
     * Refills an existing instance, and must read in the same order writeToParcel wrote.
     */
    public void readFromParcel(Parcel in) {
        permissionList = in.createTypedArrayList(AwardPermissionBean.CREATOR);
        categoryList = in.createTypedArrayList(AwardCategoryBean.CREATOR);
        schoolId = in.readString();
        leaderClasses = in.createStringArrayList();
        roleIds = in.createStringArrayList();
    }

    public void setCategoryList(List<AwardCategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    public void setLeaderClasses(List<String> leaderClasses) {
        this.leaderClasses = leaderClasses;
    }

    public void setPermissionList(List<AwardPermissionBean> permissionList) {
        this.permissionList = permissionList;
    }

    public void setRoleIds(List<String> roleIds) {
        this.roleIds = roleIds;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Lets the platform rebuild instances and arrays of this type from a Parcel.
     */
    public static final Creator<AwardCacheEntity> CREATOR = new Creator<AwardCacheEntity>() {
        @Override
        public AwardCacheEntity createFromParcel(Parcel in) {
            return new AwardCacheEntity(in);
        }

        @Override
        public AwardCacheEntity[] newArray(int size) {
            return new AwardCacheEntity[size];
        }
    };

    /**
     * Reads each element through the CREATOR of its own bean type, so those beans must write and
     * read in matching order too.
     */
    public AwardCacheEntity(Parcel in) {
        permissionList = in.createTypedArrayList(AwardPermissionBean.CREATOR);
        categoryList = in.createTypedArrayList(AwardCategoryBean.CREATOR);
        schoolId = in.readString();
        leaderClasses = in.createStringArrayList();
        roleIds = in.createStringArrayList();
    }

    /**
     * Leaves leaderClasses and roleIds null, and Android parcels a null list back as null.
     */
    public AwardCacheEntity(List<AwardPermissionBean> permissionList, List<AwardCategoryBean> categoryList, String schoolId) {
        this.permissionList = permissionList;
        this.categoryList = categoryList;
        this.schoolId = schoolId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five values, and readers must take them back in this same order.
        dest.writeTypedList(permissionList);
        dest.writeTypedList(categoryList);
        dest.writeString(schoolId);
        dest.writeStringList(leaderClasses);
        dest.writeStringList(roleIds);
    }
}
