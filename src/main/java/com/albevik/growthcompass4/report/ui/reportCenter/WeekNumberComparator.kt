package com.albevik.growthcompass4.report.ui.reportCenter

import com.albevik.base.entity.WeekEntity

/**
 * Orders weeks by weekNumber ascending. compareValues puts a null weekNumber before any number.
 */
class WeekNumberComparator : Comparator<WeekEntity> {
    override fun compare(o1: WeekEntity?, o2: WeekEntity?): Int {
        return compareValues(o1?.weekNumber, o2?.weekNumber)
    }
}
