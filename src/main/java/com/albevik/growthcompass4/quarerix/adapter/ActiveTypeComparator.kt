/*
 * Sorts index detail beans by ascending activeType using compareValues, so entries of the same
 * type end up next to each other.
 */
package com.albevik.growthcompass4.quarerix.adapter

import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean

/**
 * 活动指标的排序
 */
internal class ActiveTypeComparator : Comparator<ChartActiveIndexDetailBean> {
    override fun compare(o1: ChartActiveIndexDetailBean, o2: ChartActiveIndexDetailBean): Int {
      return  compareValues(o1.activeType,o2.activeType)
    }

}
