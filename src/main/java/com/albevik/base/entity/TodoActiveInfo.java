/*
 * Describes one evaluation activity for a student: Gson fills it from JSON, and Android passes it
 * as a Parcelable. isStarting checks either the stage list in JDHD or beginTime, depending on
 * dcpjsz. getTotalCount derives a limit from DXPJZCS, XZCSLX, SFLJ and the current term and week
 * in Commons, and hasSurplus compares that limit with the isEva counter. setEvaCount moves the
 * counter by one in either direction.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.DateFormatHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.albevik.base.common.Commons;

import java.lang.reflect.Type;
import java.util.List;

public class TodoActiveInfo implements Parcelable {


    /**
     * These four fields are written to the Parcel after the other fields, so a parcelled copy
     * keeps the same getTotalCount() and isStageBegining() results as the original.
     */
    private int SFLJ;
    private int DXPJZCS;
    private int XZCSLX;
    private String JDHD;

    /**
     * Gson fills the annotated fields from the JSON keys given. The unannotated ones, including
     * SFLJ, DXPJZCS, XZCSLX and JDHD, are matched by their own names.
     */
    @SerializedName("Id")
    private String id;

    @SerializedName("ParentId")
    private String parentId;
    @SerializedName("Name")
    private String name;
    @SerializedName("BeginTime")
    private String beginTime;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("DCPJSZ")
    private int dcpjsz;
    @SerializedName("EvaType")
    private int evaType;
    @SerializedName("IsEva")
    private int isEva;


    /**
     * Gson fills these only when the JSON uses these exact names. Otherwise they stay null until a
     * setter or the long constructor sets them.
     */
    private String studentId;
    private String uniqueId;
    private String evaluateTime;
    private String logo;

    /**
     * Fields are read in exactly the order writeToParcel writes them. A mismatch shifts every
     * later value.
     */
    public TodoActiveInfo(Parcel in) {
        id = in.readString();
        parentId = in.readString();
        name = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        dcpjsz = in.readInt();
        evaType = in.readInt();
        isEva = in.readInt();
        studentId = in.readString();
        uniqueId = in.readString();
        evaluateTime = in.readString();
        logo = in.readString();
        SFLJ = in.readInt();
        DXPJZCS = in.readInt();
        XZCSLX = in.readInt();
        JDHD = in.readString();
    }

    public static final Creator<TodoActiveInfo> CREATOR = new Creator<TodoActiveInfo>() {
        @Override
        public TodoActiveInfo createFromParcel(Parcel in) {
            return new TodoActiveInfo(in);
        }

        @Override
        public TodoActiveInfo[] newArray(int size) {
            return new TodoActiveInfo[size];
        }
    };

    public int getDXPJZCS() {
        return DXPJZCS;
    }

    public void setDXPJZCS(int DXPJZCS) {
        this.DXPJZCS = DXPJZCS;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getDcpjsz() {
        return dcpjsz;
    }

    public void setDcpjsz(int dcpjsz) {
        this.dcpjsz = dcpjsz;
    }

    public int getXZCSLX() {
        return XZCSLX;
    }

    public void setXZCSLX(int XZCSLX) {
        this.XZCSLX = XZCSLX;
    }

    public int getSFLJ() {
        return SFLJ;
    }

    public void setSFLJ(int SFLJ) {
        this.SFLJ = SFLJ;
    }

    public String getJDHD() {
        return JDHD;
    }

    public void setJDHD(String JDHD) {
        this.JDHD = JDHD;
    }

    public static TodoActiveInfo objectFromData(String str) {

        return new Gson().fromJson(str, TodoActiveInfo.class);
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEvaType() {
        return evaType;
    }

    public int getIsEva() {
        return isEva;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isChildActive() {

        // True only when parentId is non-empty and differs from id. An activity whose parentId
        // equals its own id counts as a parent.
        return !TextUtils.isEmpty(parentId) && !id.equals(parentId);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEvaType(int evaType) {
        this.evaType = evaType;
    }

    public void setIsEva(int isEva) {
        this.isEva = isEva;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    /**
     * True when TimeUtils.compareTime returns 0 or more for beginTime. isEnd instead needs a
     * strictly positive result for endTime.
     */
    private boolean isStart() {
        return TimeUtils.compareTime(beginTime, DateFormatHelper.TIME_FORMAT) > -1;
    }

    private boolean isEnd() {
        return TimeUtils.compareTime(endTime, DateFormatHelper.TIME_FORMAT) > 0;
    }

    /**
     * JDHD is parsed as a JSON array of ParentStageBean on every call, and the method returns true
     * at the first stage that reports itself current. An empty JDHD gives false without parsing.
     */
    public boolean isStageBegining() {
        if (TextUtils.isEmpty(JDHD)) {
            return false;
        }
        Type type = new TypeToken<List<ParentStageBean>>() {
        }.getType();
        List<ParentStageBean> stage = new Gson().fromJson(JDHD, type);
        for (int i = 0; i < stage.size(); i++) {
            if (stage.get(i).isCurrentStage()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stage activities (dcpjsz == 2) count as started when a stage is current. All others depend
     * on the beginTime check.
     */
    public boolean isStarting() {
        if (isStage()) {
            return isStageBegining();
        } else {
            return isStart();
        }
    }

    /**
     * If TimeUtils.isToday throws, the method falls back to testing whether the current time
     * string begins with evaluateTime as formatted by DateFormatHelper.
     */
    public boolean isTodayEva() {
        if (TextUtils.isEmpty(evaluateTime)) {
            return false;
        }
        try {
            return TimeUtils.isToday(evaluateTime);
        } catch (Exception e) {
            e.printStackTrace();
            String now = TimeUtils.getNowString();
            String _evaTime = DateFormatHelper.formatDate(evaluateTime);
            return now.startsWith(_evaTime);
        }
    }

    /**
     * isEva is used as a count here. Example: a limit of 3 with 2 counted gives 3 - 2 = 1, so the
     * result is true.
     */
    public boolean hasSurplus() {
        int totalCount = getTotalCount();

        return totalCount - isEva > 0;

    }

    /**
     * XZCSLX 2 gives DXPJZCS. XZCSLX 3 gives DXPJZCS, or, when SFLJ is 1, DXPJZCS times the
     * current week number; for example, 2 in week 5 gives 10, and the week count is 1 if no week
     * is found. Any other XZCSLX gives Integer.MAX_VALUE.
     */
    public int getTotalCount() {
        TermEntity termEntity = Commons.Companion.getInstance().getTermEntity();
        if (termEntity == null) {
            return Integer.MAX_VALUE;
        }
        // This check comes after the term check. Without a current term, even a stage activity
        // gets Integer.MAX_VALUE; otherwise it is capped at 1 whatever XZCSLX says.
        if (dcpjsz == 2) {
            return 1;
        }
        if (XZCSLX == 2) {
            return DXPJZCS;
        } else if (XZCSLX == 3) {
            int weekCount = 1;
            if (SFLJ == 1) {
                WeekEntity week = Commons.Companion.getInstance().getCurrentWeek(termEntity.getId());
                if (week != null) {
                    weekCount = week.getWeekNumber();
                }
            } else {
                return DXPJZCS;
            }

            return DXPJZCS * weekCount;
        }

        return Integer.MAX_VALUE;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * True only when the counter is exactly 1. After two setEvaCount(true) calls from 0, the
     * counter is 2 and this reads false.
     */
    public Boolean isEva() {
        return isEva == 1;
    }

    /**
     * Changes the counter read by hasSurplus and isEva() by one; nothing clamps it to a range.
     */
    public void setEvaCount(boolean eva) {
        if (eva) {
            this.isEva++;
        } else {
            this.isEva--;
        }
    }

    public boolean isStage() {
        return dcpjsz == 2;
    }

    public TodoActiveInfo() {
    }

    /**
     * The int parameters isEva, SFLJ, DXPJZCS and XZCSLX sit side by side, so callers must pass
     * them in exactly this order.
     */
    public TodoActiveInfo(String id, String parentId, String name, String beginTime, String endTime, int dcpjsz, int evaType, int isEva, int SFLJ, int DXPJZCS, int XZCSLX, String studentId, String uniqueId, String evaluateTime, String logo, String JDHD) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dcpjsz = dcpjsz;
        this.evaType = evaType;
        this.isEva = isEva;
        this.SFLJ = SFLJ;
        this.DXPJZCS = DXPJZCS;
        this.XZCSLX = XZCSLX;
        this.studentId = studentId;
        this.uniqueId = uniqueId;
        this.evaluateTime = evaluateTime;
        this.logo = logo;
        this.JDHD = JDHD;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(parentId);
        dest.writeString(name);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeInt(dcpjsz);
        dest.writeInt(evaType);
        dest.writeInt(isEva);
        dest.writeString(studentId);
        dest.writeString(uniqueId);
        dest.writeString(evaluateTime);
        dest.writeString(logo);
        dest.writeInt(SFLJ);
        dest.writeInt(DXPJZCS);
        dest.writeInt(XZCSLX);
        dest.writeString(JDHD);
    }

    /**
     * Refills an existing instance in the same field order as the parcel constructor.
     */
    public void readFromParcel(Parcel in) {

        id = in.readString();
        parentId = in.readString();
        name = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        dcpjsz = in.readInt();
        evaType = in.readInt();
        isEva = in.readInt();
        studentId = in.readString();
        uniqueId = in.readString();
        evaluateTime = in.readString();
        logo = in.readString();
        SFLJ = in.readInt();
        DXPJZCS = in.readInt();
        XZCSLX = in.readInt();
        JDHD = in.readString();
    }

}
