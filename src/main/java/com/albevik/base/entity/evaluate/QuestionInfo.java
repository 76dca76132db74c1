/*
 * Carries one questionnaire question with its options and the user's earlier answers between
 * screens as a Parcelable. writeToParcel and the protected constructor move eleven values in one
 * fixed order. The options are nested through QuestionAnswer's CREATOR and the records through
 * QuestionRecordBean's CREATOR, so a change in either class's parcel layout changes this one too.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;
import com.albevik.base.entity.QuestionRecordBean;
import java.util.List;

/**
 * A questionnaire question as shown for evaluation: title (TMMC), course, category (SSLB), the
 * most options that may be chosen (JDXX), its options, the text entered and earlier answers.
 */
public class QuestionInfo implements Parcelable {
    public String Id;
    public String QuestionId;
    public String TMMC;
    public String CourseId;
    public String CourseName;
    public int SSLB;
    /**
     * Upper bound of options a user may pick for this question; it stays 0 when never set, since
     * int fields default to 0.
     */
    public int JDXX;
    public List<QuestionAnswer> Answers;
    public String InputText;
    public List<QuestionRecordBean> AnswerRecords;
    /**
     * Stored in the parcel as one byte: 1 for true and 0 for false.
     */
    public boolean Complete;

    public QuestionInfo() {
    }

    /**
     * Must mirror writeToParcel step by step: five strings, two ints, the option list, a string,
     * the record list and a byte. A mismatch misreads every value after it.
     */
    protected QuestionInfo(Parcel in) {
        Id = in.readString();
        QuestionId = in.readString();
        TMMC = in.readString();
        CourseId = in.readString();
        CourseName = in.readString();
        SSLB = in.readInt();
        JDXX = in.readInt();
        // createTypedArrayList returns null when a null list was written, so Answers may be null
        // after unparcelling and callers must check before iterating.
        Answers = in.createTypedArrayList(QuestionAnswer.CREATOR);
        InputText = in.readString();
        AnswerRecords = in.createTypedArrayList(QuestionRecordBean.CREATOR);
        // Any non-zero byte counts as true, which matches the 1 or 0 written by writeToParcel.
        Complete = in.readByte() != 0;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        this.QuestionId = questionId;
    }

    public String getTMMC() {
        return TMMC;
    }

    public void setTMMC(String tMMC) {
        this.TMMC = tMMC;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        this.CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        this.CourseName = courseName;
    }

    public int getSSLB() {
        return SSLB;
    }

    public void setSSLB(int sSLB) {
        this.SSLB = sSLB;
    }

    public int getJDXX() {
        return JDXX;
    }

    public void setJDXX(int jDXX) {
        this.JDXX = jDXX;
    }

    public List<QuestionAnswer> getAnswers() {
        return Answers;
    }

    public void setAnswers(List<QuestionAnswer> answers) {
        this.Answers = answers;
    }

    public String getInputText() {
        return InputText;
    }

    public void setInputText(String inputText) {
        this.InputText = inputText;
    }

    public List<QuestionRecordBean> getAnswerRecords() {
        return AnswerRecords;
    }

    public void setAnswerRecords(List<QuestionRecordBean> answerRecords) {
        this.AnswerRecords = answerRecords;
    }

    public boolean getComplete() {
        return Complete;
    }

    public void setComplete(boolean complete) {
        this.Complete = complete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(QuestionId);
        dest.writeString(TMMC);
        dest.writeString(CourseId);
        dest.writeString(CourseName);
        dest.writeInt(SSLB);
        dest.writeInt(JDXX);
        // Each element is written with QuestionAnswer.writeToParcel, so reordering that class's
        // fields changes this parcel as well.
        dest.writeTypedList(Answers);
        dest.writeString(InputText);
        dest.writeTypedList(AnswerRecords);
        dest.writeByte((byte) (Complete ? 1 : 0));
    }

    public static final Creator<QuestionInfo> CREATOR = new Creator<QuestionInfo>() {
        @Override
        public QuestionInfo createFromParcel(Parcel in) {
            return new QuestionInfo(in);
        }

        @Override
        public QuestionInfo[] newArray(int size) {
            return new QuestionInfo[size];
        }
    };
}
