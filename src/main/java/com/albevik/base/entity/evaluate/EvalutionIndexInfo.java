/*
 * Describes one evaluation index item and, in the transient fields, what the user enters for it
 * while evaluating. Gson skips transient fields, so the JSON column written by
 * EvalutionIndexInfoCoverter holds only the twenty plain fields. The Parcel code, however, writes
 * all of them, including the child list, so a screen that receives this object keeps the user's
 * input and the item tree. The Parcel constructor and writeToParcel must list fields in the same
 * order, and childList is read back through this class's own CREATOR, so child items nest
 * recursively.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import com.albevik.base.entity.Attachment;
import java.util.List;

public class EvalutionIndexInfo implements Parcelable {
    private String uniqueId;
    private String id;
    private String name;
    private String picture;
    private String CJR;
    private String evaId;
    private String schoolId;
    /**
     * deleteStatus is public, unlike the other fields, so it can be set without setDeleteStatus.
     */
    public int deleteStatus;
    private int indexClassify;
    private int scoringManner;
    /**
     * The four score values are doubles and are copied unchanged between the constructor, the
     * Parcel and the accessors.
     */
    private double maxScore;
    private double score;
    private double intervalScore;
    private double defaultScore;
    private int indexType;
    private int isEnable;
    private String parentId;
    private String objectId;
    private String dimensionalityId;
    private int cj;
    /**
     * Being transient, the child items never reach the JSON column: every item read back from it
     * has a null childList.
     */
    private transient List<EvalutionIndexInfo> childList;
    // What the user enters while evaluating; never stored.
    private transient String inputText;
    /**
     * The transient fields from here on start as null, 0.0 or false in both constructors and only
     * change through their setters or a Parcel.
     */
    private transient List<Attachment> attachments;
    private transient String remark;
    private transient double inputScore;
    private transient boolean isExpand;
    private transient boolean isChecked;
    private transient boolean isNode;
    private transient boolean isCustom;

    /**
     * Sets only the twenty plain fields, in declaration order. Child list, input, attachments and
     * flags keep their defaults.
     */
    public EvalutionIndexInfo(String uniqueId, String id, String name, String picture, String CJR, String evaId, String schoolId, int deleteStatus, int indexClassify, int scoringManner, double maxScore, double score, double intervalScore, double defaultScore, int indexType, int isEnable, String parentId, String objectId, String dimensionalityId, int cj) {
        this.uniqueId = uniqueId;
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.CJR = CJR;
        this.evaId = evaId;
        this.schoolId = schoolId;
        this.deleteStatus = deleteStatus;
        this.indexClassify = indexClassify;
        this.scoringManner = scoringManner;
        this.maxScore = maxScore;
        this.score = score;
        this.intervalScore = intervalScore;
        this.defaultScore = defaultScore;
        this.indexType = indexType;
        this.isEnable = isEnable;
        this.parentId = parentId;
        this.objectId = objectId;
        this.dimensionalityId = dimensionalityId;
        this.cj = cj;
    }

    /**
     * Leaves every field at its Java default: strings and lists null, numbers 0, flags false.
     */
    public EvalutionIndexInfo() {
    }

    // Parcelable: the evaluate screens hand index lists (with the user's input) to each other.
    protected EvalutionIndexInfo(Parcel in) {
        // Reads in the same order writeToParcel writes. Adding a field means adding it at the same
        // position on both sides, or every later value shifts.
        uniqueId = in.readString();
        id = in.readString();
        name = in.readString();
        picture = in.readString();
        CJR = in.readString();
        evaId = in.readString();
        schoolId = in.readString();
        deleteStatus = in.readInt();
        indexClassify = in.readInt();
        scoringManner = in.readInt();
        maxScore = in.readDouble();
        score = in.readDouble();
        intervalScore = in.readDouble();
        defaultScore = in.readDouble();
        indexType = in.readInt();
        isEnable = in.readInt();
        parentId = in.readString();
        objectId = in.readString();
        dimensionalityId = in.readString();
        cj = in.readInt();
        // Each child is rebuilt by this same constructor, so a tree of any depth comes back whole.
        // A list written as null comes back null.
        childList = in.createTypedArrayList(CREATOR);
        inputText = in.readString();
        // Attachments are rebuilt through Attachment.CREATOR, so that class's own write and read
        // order applies here.
        attachments = in.createTypedArrayList(Attachment.CREATOR);
        remark = in.readString();
        inputScore = in.readDouble();
        // Flags travel as one byte each; any non-zero byte reads as true.
        isExpand = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        isNode = in.readByte() != 0;
        isCustom = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueId);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(picture);
        dest.writeString(CJR);
        dest.writeString(evaId);
        dest.writeString(schoolId);
        dest.writeInt(deleteStatus);
        dest.writeInt(indexClassify);
        dest.writeInt(scoringManner);
        dest.writeDouble(maxScore);
        dest.writeDouble(score);
        dest.writeDouble(intervalScore);
        dest.writeDouble(defaultScore);
        dest.writeInt(indexType);
        dest.writeInt(isEnable);
        dest.writeString(parentId);
        dest.writeString(objectId);
        dest.writeString(dimensionalityId);
        dest.writeInt(cj);
        // Recurses: writeTypedList calls writeToParcel on each child, which writes that child's
        // own children.
        dest.writeTypedList(childList);
        dest.writeString(inputText);
        dest.writeTypedList(attachments);
        dest.writeString(remark);
        dest.writeDouble(inputScore);
        // Writes 1 for true and 0 for false, matching the byte check on the read side.
        dest.writeByte((byte) (isExpand ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isNode ? 1 : 0));
        dest.writeByte((byte) (isCustom ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Also used for the nested childList, which is why the Parcel constructor passes CREATOR
     * there.
     */
    public static final Creator<EvalutionIndexInfo> CREATOR = new Creator<EvalutionIndexInfo>() {
        @Override
        public EvalutionIndexInfo createFromParcel(Parcel in) {
            return new EvalutionIndexInfo(in);
        }

        @Override
        public EvalutionIndexInfo[] newArray(int size) {
            return new EvalutionIndexInfo[size];
        }
    };

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return this.picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCJR() {
        return this.CJR;
    }

    public void setCJR(String CJR) {
        this.CJR = CJR;
    }

    public String getEvaId() {
        return this.evaId;
    }

    public void setEvaId(String evaId) {
        this.evaId = evaId;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getDeleteStatus() {
        return this.deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public int getIndexClassify() {
        return this.indexClassify;
    }

    public void setIndexClassify(int indexClassify) {
        this.indexClassify = indexClassify;
    }

    public int getScoringManner() {
        return this.scoringManner;
    }

    public void setScoringManner(int scoringManner) {
        this.scoringManner = scoringManner;
    }

    public double getMaxScore() {
        return this.maxScore;
    }

    public void setMaxScore(double maxScore) {
        this.maxScore = maxScore;
    }

    public double getScore() {
        return this.score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getIntervalScore() {
        return this.intervalScore;
    }

    public void setIntervalScore(double intervalScore) {
        this.intervalScore = intervalScore;
    }

    public double getDefaultScore() {
        return this.defaultScore;
    }

    public void setDefaultScore(double defaultScore) {
        this.defaultScore = defaultScore;
    }

    public int getIndexType() {
        return this.indexType;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public int getIsEnable() {
        return this.isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getDimensionalityId() {
        return this.dimensionalityId;
    }

    public void setDimensionalityId(String dimensionalityId) {
        this.dimensionalityId = dimensionalityId;
    }

    public int getCj() {
        return this.cj;
    }

    public void setCj(int cj) {
        this.cj = cj;
    }

    /**
     * Null until setInputText is called or a Parcel supplies a value.
     */
    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads 0.0 both when nothing was entered and when 0 was entered, since the field starts at
     * 0.0.
     */
    public double getInputScore() {
        return inputScore;
    }

    public void setInputScore(double inputScore) {
        this.inputScore = inputScore;
    }

    /**
     * Expanded state of this item in a tree list; it only moves with the object through a Parcel.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Node flag, kept apart from whether childList is non-empty; nothing here keeps the two in
     * step.
     */
    public boolean isNode() {
        return isNode;
    }

    public void setNode(boolean isNode) {
        this.isNode = isNode;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    /**
     * Null for items that came from the JSON column, because childList is transient.
     */
    public List<EvalutionIndexInfo> getChildList() {
        return childList;
    }

    /**
     * Stores the list by reference; later changes to it show up here and in the next Parcel write.
     */
    public void setChildList(List<EvalutionIndexInfo> childList) {
        this.childList = childList;
    }
}
