/*
 * Groups a student's to-do data into one object: four lists of activity, notice, plan and homework
 * entries, plus one footprint record. It only holds references and does not build, copy or check
 * anything, so any list or the footprint may be null until set.
 */
package com.albevik.base.entity;

import java.util.List;

/**
 * The to-do summary of a student: activities, notices, footprint state, plans and homework.
 */
public class TodoRoot {
    public List<TodoActiveInfo> ActivityList;
    public List<TodoNoticeInfo> NoticeList;
    /**
     * A single object, unlike the other four members, which are lists.
     */
    public TodoFootprintInfo GrowthFootPrintStatus;
    public List<TodoPlanInfo> PlanList;
    /**
     * Lists are stored and returned by reference, so a caller's later edits to a list show through
     * here.
     */
    public List<TodoHomeworkInfo> HomeWorList;

    public List<TodoActiveInfo> getActivityList() {
        return ActivityList;
    }

    public void setActivityList(List<TodoActiveInfo> activityList) {
        this.ActivityList = activityList;
    }

    public List<TodoNoticeInfo> getNoticeList() {
        return NoticeList;
    }

    public void setNoticeList(List<TodoNoticeInfo> noticeList) {
        this.NoticeList = noticeList;
    }

    public TodoFootprintInfo getGrowthFootPrintStatus() {
        return GrowthFootPrintStatus;
    }

    public void setGrowthFootPrintStatus(TodoFootprintInfo growthFootPrintStatus) {
        this.GrowthFootPrintStatus = growthFootPrintStatus;
    }

    public List<TodoPlanInfo> getPlanList() {
        return PlanList;
    }

    public void setPlanList(List<TodoPlanInfo> planList) {
        this.PlanList = planList;
    }

    public List<TodoHomeworkInfo> getHomeWorList() {
        return HomeWorList;
    }

    public void setHomeWorList(List<TodoHomeworkInfo> homeWorList) {
        this.HomeWorList = homeWorList;
    }
}
