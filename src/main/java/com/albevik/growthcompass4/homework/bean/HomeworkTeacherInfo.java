/*
 * Carries a teacher's homework between screens as a Parcelable, passed for example in the
 * "homeworkInfo" extra. writeToParcel writes the five strings and then the attachment list, and
 * the Parcel constructor reads them back in the same order through CREATOR. The getters are the
 * only way other code reads the fields.
 */
package com.albevik.growthcompass4.homework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.albevik.base.entity.Attachment;

import java.util.List;

/**
 * A homework a teacher set: course (KCId, courseName), content, when set (cjsj), deadline and
 * attachments.
 */
public class HomeworkTeacherInfo implements Parcelable {
    private String KCId;
    private String courseName;
    private String zynr;
    private String cjsj;
    private String zytjjzrq;
    private List<Attachment> fjList;

    public HomeworkTeacherInfo() {
    }

    /**
     * Reads must match writeToParcel's order exactly: five strings, then the typed attachment
     * list. Swapping two reads would put, say, the deadline into cjsj.
     */
    protected HomeworkTeacherInfo(Parcel in) {
        KCId = in.readString();
        courseName = in.readString();
        zynr = in.readString();
        cjsj = in.readString();
        zytjjzrq = in.readString();
        // A list written as null comes back as null, so callers of getFjList must allow for it.
        fjList = in.createTypedArrayList(Attachment.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(KCId);
        dest.writeString(courseName);
        dest.writeString(zynr);
        dest.writeString(cjsj);
        dest.writeString(zytjjzrq);
        // Attachment must itself be Parcelable; its CREATOR rebuilds each element on the reading
        // side.
        dest.writeTypedList(fjList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<HomeworkTeacherInfo> CREATOR = new Creator<HomeworkTeacherInfo>() {
        @Override
        public HomeworkTeacherInfo createFromParcel(Parcel in) {
            return new HomeworkTeacherInfo(in);
        }

        @Override
        public HomeworkTeacherInfo[] newArray(int size) {
            return new HomeworkTeacherInfo[size];
        }
    };

    public String getKCId() {
        return KCId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getZynr() {
        return zynr;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getZytjjzrq() {
        return zytjjzrq;
    }

    public List<Attachment> getFjList() {
        return fjList;
    }
}
