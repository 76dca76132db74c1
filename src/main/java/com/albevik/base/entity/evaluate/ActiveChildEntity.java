/*
 * Carries one child activity of an evaluation activity between Android components as a Parcel.
 * writeToParcel puts the fields into the Parcel in a fixed order, and the protected constructor,
 * which CREATOR calls, reads them back in that same order. Stages inside are written and rebuilt
 * through ActiveStageEntity's own Parcel code.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A child activity of an evaluation activity: the grades it is for, when it begins, and its
 * own stages.
 */
public class ActiveChildEntity implements Parcelable {
    public String Id;
    public String Name;
    public String Picture;
    public String Description;
    public List<String> GradeNumber;
    public String BeginTime;
    public List<ActiveStageEntity> ActEvaStageList;

    /**
     * Leaves every field null until it is set through the setters or the public fields.
     */
    public ActiveChildEntity() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. A Parcel keeps no field names, so
     * swapping two reads makes each later field take its neighbour's value.
     */
    protected ActiveChildEntity(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        Picture = in.readString();
        Description = in.readString();
        // createStringArrayList returns a new list, or null when a null list was written.
        GradeNumber = in.createStringArrayList();
        BeginTime = in.readString();
        // Each stage is rebuilt by ActiveStageEntity.CREATOR, so the stage class's own read order
        // applies inside this list.
        ActEvaStageList = in.createTypedArrayList(ActiveStageEntity.CREATOR);
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        this.Picture = picture;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public List<String> getGradeNumber() {
        return GradeNumber;
    }

    public void setGradeNumber(List<String> gradeNumber) {
        this.GradeNumber = gradeNumber;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        this.BeginTime = beginTime;
    }

    public List<ActiveStageEntity> getActEvaStageList() {
        return ActEvaStageList;
    }

    public void setActEvaStageList(List<ActiveStageEntity> actEvaStageList) {
        this.ActEvaStageList = actEvaStageList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(Picture);
        dest.writeString(Description);
        dest.writeStringList(GradeNumber);
        dest.writeString(BeginTime);
        // writeTypedList calls each stage's writeToParcel in turn; a null list is written as a
        // marker that createTypedArrayList turns back into null.
        dest.writeTypedList(ActEvaStageList);
    }

    public static final Creator<ActiveChildEntity> CREATOR = new Creator<ActiveChildEntity>() {
        @Override
        public ActiveChildEntity createFromParcel(Parcel in) {
            return new ActiveChildEntity(in);
        }

        @Override
        public ActiveChildEntity[] newArray(int size) {
            return new ActiveChildEntity[size];
        }
    };
}
