/*
 * Orders stages by ascending kssj; compareValues puts null start values first.
 */
package com.albevik.growthcompass4.evaluate.adapter

import com.albevik.base.entity.evaluate.ActiveStageEntity

class StageStartComparator: Comparator<ActiveStageEntity> {

    override fun compare(o1: ActiveStageEntity, o2: ActiveStageEntity): Int {
        return compareValues(o1.kssj,o2.kssj)
    }

}
