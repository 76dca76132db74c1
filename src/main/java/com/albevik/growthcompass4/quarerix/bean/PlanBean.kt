package com.albevik.growthcompass4.quarerix.bean

/**
 * A plan (HDMC, started by CJRXM) with the percentages finished on time, late and not finished.
 */
class PlanBean {
    var HDMC: String? = null
    var CJRXM: String? = null
    var finished: Int = 0
    var lagFinished: Int = 0
    var notFinish: Int = 0
}
