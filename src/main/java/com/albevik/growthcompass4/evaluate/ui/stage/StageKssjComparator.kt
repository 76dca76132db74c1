/*
 * Orders activity stages ascending by getKSSJ using compareValues, which places null values before
 * others.
 */
package com.albevik.growthcompass4.evaluate.ui.stage

import com.albevik.base.entity.evaluate.ActiveStageEntity

class StageKssjComparator: Comparator<ActiveStageEntity> {
    override fun compare(first: ActiveStageEntity, second: ActiveStageEntity): Int {
        return compareValues(first.getKSSJ(), second.getKSSJ())
    }
}
