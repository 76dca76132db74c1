/*
 * Carries one evaluation, ready to submit, between screens as a Parcelable. writeToParcel and the
 * protected constructor move eleven values in one fixed order: six strings, the HDXX int, the
 * people list through CollegePeople's CREATOR, the index list through EvalutionIndex's CREATOR,
 * and two more strings. The getters and setters expose the same public fields, so either may be
 * used.
 */
package com.albevik.base.entity.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.albevik.base.entity.CollegePeople;
import java.util.List;

/**
 * An evaluation to submit: the activity (EvationId), the evaluator (PJR), class, grade and stage,
 * the activity mode (HDXX), the people evaluated and the indexes scored.
 */
public class EvaluateInfo implements Parcelable {
    public String EvationId;
    public String PJR;
    public String Redundancy;
    public String ClassId;
    public String GradeId;
    public String StageId;
    public int HDXX;
    /**
     * The people evaluated. A list passed to setCollegePeopleList is kept by reference, so later
     * changes to it change this evaluation too.
     */
    public List<CollegePeople> CollegePeopleList;
    public List<EvalutionIndex> EalvtionindexList;
    /**
     * Held as text; nothing here parses or checks its format.
     */
    public String EvalutionTime;
    public String Remark;

    public EvaluateInfo() {
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order. Swapping ClassId and GradeId
     * on one side only would put the grade id into ClassId after a round trip, with no error
     * raised.
     */
    protected EvaluateInfo(Parcel in) {
        EvationId = in.readString();
        PJR = in.readString();
        Redundancy = in.readString();
        ClassId = in.readString();
        GradeId = in.readString();
        StageId = in.readString();
        HDXX = in.readInt();
        // A null list that was written comes back as null, not empty, so callers must check both
        // lists before iterating.
        CollegePeopleList = in.createTypedArrayList(CollegePeople.CREATOR);
        EalvtionindexList = in.createTypedArrayList(EvalutionIndex.CREATOR);
        EvalutionTime = in.readString();
        Remark = in.readString();
    }

    public String getEvationId() {
        return EvationId;
    }

    public void setEvationId(String evationId) {
        this.EvationId = evationId;
    }

    public String getPJR() {
        return PJR;
    }

    public void setPJR(String pJR) {
        this.PJR = pJR;
    }

    public String getRedundancy() {
        return Redundancy;
    }

    public void setRedundancy(String redundancy) {
        this.Redundancy = redundancy;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        this.ClassId = classId;
    }

    public String getGradeId() {
        return GradeId;
    }

    public void setGradeId(String gradeId) {
        this.GradeId = gradeId;
    }

    public String getStageId() {
        return StageId;
    }

    public void setStageId(String stageId) {
        this.StageId = stageId;
    }

    public int getHDXX() {
        return HDXX;
    }

    public void setHDXX(int hDXX) {
        this.HDXX = hDXX;
    }

    public List<CollegePeople> getCollegePeopleList() {
        return CollegePeopleList;
    }

    public void setCollegePeopleList(List<CollegePeople> collegePeopleList) {
        this.CollegePeopleList = collegePeopleList;
    }

    public List<EvalutionIndex> getEalvtionindexList() {
        return EalvtionindexList;
    }

    public void setEalvtionindexList(List<EvalutionIndex> ealvtionindexList) {
        this.EalvtionindexList = ealvtionindexList;
    }

    public String getEvalutionTime() {
        return EvalutionTime;
    }

    public void setEvalutionTime(String evalutionTime) {
        this.EvalutionTime = evalutionTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EvationId);
        dest.writeString(PJR);
        dest.writeString(Redundancy);
        dest.writeString(ClassId);
        dest.writeString(GradeId);
        dest.writeString(StageId);
        dest.writeInt(HDXX);
        // Each element is flattened by its own writeToParcel, so this parcel changes whenever the
        // parcel layout of CollegePeople or EvalutionIndex does.
        dest.writeTypedList(CollegePeopleList);
        dest.writeTypedList(EalvtionindexList);
        dest.writeString(EvalutionTime);
        dest.writeString(Remark);
    }

    /**
     * Used by the platform to rebuild an EvaluateInfo from a Bundle or Intent; newArray serves
     * typed arrays.
     */
    public static final Creator<EvaluateInfo> CREATOR = new Creator<EvaluateInfo>() {
        @Override
        public EvaluateInfo createFromParcel(Parcel in) {
            return new EvaluateInfo(in);
        }

        @Override
        public EvaluateInfo[] newArray(int size) {
            return new EvaluateInfo[size];
        }
    };
}
