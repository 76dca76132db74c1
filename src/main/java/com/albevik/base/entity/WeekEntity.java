/*
 * Describes one week of a term with begin and end times. It supplies label text for popup and
 * picker lists and tells where the week falls relative to a given time. Labels depend on
 * WeekNumber: CUSTOM_PEROID and other negative numbers select fixed labels, and the picker label
 * adds dates when isShowTime is set. Time checks pass strings parsed with
 * DateFormatHelper.TIME_PATTERN to TimeUtils.compareTime.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import app.common.DateFormatHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import picker.PickerViewData;

public class WeekEntity implements PopupData, PickerViewData, Serializable {
    /**
     * Fixed so that instances serialized before a compatible class change still deserialize.
     */
    private static final long serialVersionUID = -1041073149473860081L;
    /**
     * Sentinel week number. It is checked before the general negative case, so -999 gets its own
     * label while e.g. -1 reads as all weeks.
     */
    public static final int CUSTOM_PEROID = -999;
    @SerializedName("TermId")
    public String termId;

    private String Id;
    private int    WeekNumber;
    private String BeginTime;
    private String EndTime;
    private boolean isShowTime;


    public WeekEntity(String termId, String id, int weekNumber, String beginTime, String endTime) {
        this.termId = termId;
        Id = id;
        WeekNumber = weekNumber;
        BeginTime = beginTime;
        EndTime = endTime;
    }

    public WeekEntity(){}

    public static WeekEntity objectFromData(String getData) {
        return new Gson().fromJson(getData, WeekEntity.class);
    }


    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getId() {
        return Id;
    }

    @Override
    public String getItemId() {
        return Id;
    }

    @Override
    public String getItemText() {
        // Example: WeekNumber 3 gives 第3周, and 0 is not negative, so it gives 第0周.
        if (WeekNumber == CUSTOM_PEROID)
            return "自定义周期";
        if (WeekNumber < 0)
            return "全部";
        return "第" + WeekNumber + "周";
    }

    @Override
    public String getPickerViewText() {
        // isShowTime is checked first, so the dated form is built from WeekNumber even for the
        // negative numbers.
        if (isShowTime)
            return "第" + WeekNumber + "周" + "(" + DateFormatHelper.formatDate(BeginTime) + "~" + DateFormatHelper.formatDate(EndTime) + ")";
        if (WeekNumber == CUSTOM_PEROID)
            return "自定义周期";
        if (WeekNumber < 0)
            return "全部";
        return "第" + WeekNumber + "周";
    }

    public String getTermId() {
        return termId;
    }

    public int getWeekNumber() {
        return WeekNumber;
    }

    /**
     * 判断当前时间是否在本周内
     *
     * @return true or false
     */
    public boolean inWeek() {
        return inWeek(DateFormatHelper.getCurrentTime());
    }

    /**
     * 判断指定时间是否在本周内
     *
     * @return true or false
     */
    public boolean inWeek(String time) {
        // A null or empty time returns false before any parsing. Both bounds accept a compareTime
        // result of 0, and the end check runs only when the begin check passed.
        if (TextUtils.isEmpty(time)) return false;
        boolean inWeek = TimeUtils.compareTime(time, BeginTime, DateFormatHelper.TIME_PATTERN) > -1;
        inWeek = inWeek && TimeUtils.compareTime(EndTime, time, DateFormatHelper.TIME_PATTERN) > -1;
        return inWeek;
    }

    /**
     * 判断当前时间是否在本周之后
     *
     * @return true or false
     */
    public Boolean isAfter() {
        return isAfter(DateFormatHelper.getCurrentTime());
    }

    public Boolean isAfter(String time) {
        // Returns a boxed Boolean that is never null here. It is true when compareTime(EndTime,
        // time) is 0 or below.
        if (TextUtils.isEmpty(time)) return false;
        return TimeUtils.compareTime(EndTime, time, DateFormatHelper.TIME_PATTERN) < 1;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setWeekNumber(int weekNumber) {
        WeekNumber = weekNumber;
    }
}
