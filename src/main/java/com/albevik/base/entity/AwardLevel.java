/*
 * Holds one level within an award category, such as a level name and the score it carries, and
 * shows that name in pickers, popups and anywhere the object is turned into text.
 */
package com.albevik.base.entity;

import com.google.gson.annotations.SerializedName;

import picker.PickerViewData;

/**
 * 奖项类别的等级实体
 */

public class AwardLevel implements PickerViewData,PopupData {
    public String Id;
    /**
     * Gson fills it from the HJDJMC key, while schoolId and memberType are matched by their own
     * field names.
     */
    @SerializedName("HJDJMC")
    public String levaeName;
    /**
     * Read from DF as a double, so fractional scores survive.
     */
    @SerializedName("DF")
    public double score;
    public String schoolId;
    public int memberType;

    public AwardLevel(String id, String levaeName, double score, String schoolId, int memberType) {
        this.Id = id;
        this.levaeName = levaeName;
        this.score = score;
        this.schoolId = schoolId;
        this.memberType = memberType;
    }

    public String getId() {
        return Id;
    }

    public String getLevaeName() {
        return levaeName;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public double getScore() {
        return score;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLevaeName(String levaeName) {
        this.levaeName = levaeName;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public String getItemId() {
        return null;
    }

    @Override
    public String getItemText() {
        return levaeName;
    }


    @Override
    public String getPickerViewText() {
        return levaeName;
    }

    @Override
    public String toString() {
        return levaeName;
    }

    public AwardLevel() {
    }
}
