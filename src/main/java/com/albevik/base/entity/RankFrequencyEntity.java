/*
 * Describes one ranking period, either a numbered round or a dated week or month span, and
 * supplies its id and label to popup lists through PopupData. Gson fills it from JSON via
 * objectFromData, mapping the server keys ZXPC, WeekNo, KSSJ and JSSJ onto named fields; the long
 * constructor builds it directly instead. The isTime flag decides whether getItemText labels the
 * entry by date span or by round number. The inWeek and isStarted checks compare kssj and jssj
 * through TimeUtils using DateFormatHelper.DATE_FORMAT.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import app.common.DateFormatHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RankFrequencyEntity implements PopupData {
    /**
     * 频次类型：1按周，2按月
     */
    @SerializedName("ZXPC")
    private int frequencyType;
    private String Id;
    private int PeriodNum;
    private String WeekSetId;
    private String GenerateDate;
    @SerializedName("WeekNo")
    private int weekNo;
    @SerializedName("KSSJ")
    private String kssj;
    @SerializedName("JSSJ")
    private String jssj;
    private int Month;
    /**
     * Defaults to false, so an entry parsed without an isTime key gets a round-number label.
     * getIsTime and isTime read this field; setIsTime and setTime both write it.
     */
    private boolean isTime = false;

    public RankFrequencyEntity() {
    }

    public static RankFrequencyEntity objectFromData(String str) {

        return new Gson().fromJson(str, RankFrequencyEntity.class);
    }

    public int getFrequencyType() {
        return frequencyType;
    }

    public String getGenerateDate() {
        return GenerateDate;
    }

    public String getId() {
        return Id;
    }

    public boolean getIsTime() {
        return isTime;
    }

    /**
     * The popup id is WeekSetId, not Id, so two entries that share a WeekSetId look like the same
     * item to the popup.
     */
    @Override
    public String getItemId() {
        return WeekSetId;
    }

    /**
     * PeriodNum 0 yields the 全部 label in both modes. With isTime set, frequencyType WEEK (1) gives
     * the week label built from weekNo, and every other value, including 0, falls through to the
     * month label. For example, weekNo 3 gives 第3周 followed by the formatted kssj~jssj span.
     * Without isTime, PeriodNum 2 gives 第2次.
     */
    @Override
    public String getItemText() {
        if (isTime) {
            if (PeriodNum == 0) {
                return "全部";
            } else {
                if (frequencyType == WEEK) {
                    return "第" + weekNo + "周(" + DateFormatHelper.formatDate(kssj) + "~" + DateFormatHelper.formatDate(jssj) + ")";
                } else {
                    return Month + "月(" + DateFormatHelper.formatDate(kssj) + "~" + DateFormatHelper.formatDate(jssj) + ")";
                }
            }

        } else {
            if (PeriodNum == 0) {
                return "全部";
            } else {
                return "第" + PeriodNum + "次";
            }

        }
    }

    public String getJssj() {
        return jssj;
    }

    public String getKssj() {
        return kssj;
    }

    public int getMonth() {
        return Month;
    }

    public int getPeriodNum() {
        return PeriodNum;
    }

    public int getRankType() {
        return rankType;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTermId() {
        return termId;
    }

    public int getWeekNo() {
        return weekNo;
    }

    public String getWeekSetId() {
        return WeekSetId;
    }

    /**
     * A null or empty time returns false before any comparison. Otherwise both results must be 0
     * or above. The first call compares time against kssj and the second compares jssj against
     * time, so the argument order of each call carries the meaning.
     */
    public boolean inWeek(String time) {
        if (TextUtils.isEmpty(time)) return false;
        int ksjs = TimeUtils.compareTime(time, kssj, DateFormatHelper.DATE_FORMAT);
        int bjjs = TimeUtils.compareTime(jssj, time, DateFormatHelper.DATE_FORMAT);
        return ksjs > -1 && bjjs > -1;
    }

    /**
     * Counts as started when the two-argument compareTime returns 0 or more for kssj.
     */
    public boolean isStarted() {
        int ksjs = TimeUtils.compareTime(kssj, DateFormatHelper.DATE_FORMAT);
        return ksjs >= 0;
    }

    public boolean isTime() {
        return isTime;
    }

    public void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
    }

    public void setGenerateDate(String GenerateDate) {
        this.GenerateDate = GenerateDate;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIsTime(boolean isTime) {
        this.isTime = isTime;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setMonth(int Month) {
        this.Month = Month;
    }

    public void setPeriodNum(int PeriodNum) {
        this.PeriodNum = PeriodNum;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setTime(boolean time) {
        isTime = time;
    }

    public void setWeekNo(int weekNo) {
        this.weekNo = weekNo;
    }

    public void setWeekSetId(String WeekSetId) {
        this.WeekSetId = WeekSetId;
    }

    public RankFrequencyEntity(String id, int periodNum, String weekSetId, String generateDate, String termId,
                               String schoolId, int rankType, int weekNo, int month,
                               int frequencyType, String kssj, String jssj, boolean isTime) {
        Id = id;
        PeriodNum = periodNum;
        WeekSetId = weekSetId;
        GenerateDate = generateDate;
        this.termId = termId;
        this.schoolId = schoolId;
        this.rankType = rankType;
        this.weekNo = weekNo;
        Month = month;
        this.frequencyType = frequencyType;
        this.kssj = kssj;
        this.jssj = jssj;
        this.isTime = isTime;

    }

    /**
     * Uses the two-argument compareTime overload on kssj and on jssj. Unlike inWeek(String), the
     * end check here needs a result below 1 rather than above -1, because jssj is now the first
     * argument.
     */
    public boolean inWeek() {
        int ksjs = TimeUtils.compareTime(kssj, DateFormatHelper.DATE_FORMAT);
        int bjjs = TimeUtils.compareTime(jssj, DateFormatHelper.DATE_FORMAT);
        return ksjs > -1 && bjjs < 1;
    }

    public static int getMONTH() {
        return MONTH;
    }

    public static int getWEEK() {
        return WEEK;
    }

    /**
     * 学期的类型ID
     */
    public String termId;
    /**
     * 学校的ID
     */
    public String schoolId;
    /**
     * 排行榜的类型
     */
    public int rankType;

    /**
     * These are the values of frequencyType. getItemText tests only WEEK, so MONTH and any other
     * value produce the same month label.
     */
    public static final int WEEK = 1;
    public static final int MONTH = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Frequency {

    }
}
