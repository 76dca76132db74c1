/*
 * Two comparators order WeekEntity by weekNumber: the first ascending, with null entities or
 * numbers placed first, as initData uses it; the second descending.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import com.albevik.base.entity.WeekEntity

class WeekNumberComparator : Comparator<WeekEntity> {
    override fun compare(o1: WeekEntity?, o2: WeekEntity?): Int {
        return compareValues(o1?.weekNumber, o2?.weekNumber)
    }
}

/**
 * 按周次倒序排序
 */
class WeekNumberDescComparator : Comparator<WeekEntity> {
    override fun compare(o1: WeekEntity, o2: WeekEntity): Int {
        return o2.weekNumber compareTo o1.weekNumber
    }
}
