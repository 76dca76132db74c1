/*
 * Orders finished-homework entries by ascending zywcqk; compareValues puts null statuses first,
 * and null entries throw.
 */
package com.albevik.growthcompass4.homework.adapter

import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo

/**
 *
 * @ Des:          按作业完成情况(zywcqk)升序排序
 *
 */

class StatusComparator:Comparator<HomeworkFinishedInfo>{
    override fun compare(o1: HomeworkFinishedInfo?, o2: HomeworkFinishedInfo?): Int {
        return compareValues(o1!!.zywcqk,o2!!.zywcqk)
    }
}
