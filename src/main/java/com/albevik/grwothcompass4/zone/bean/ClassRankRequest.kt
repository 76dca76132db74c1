package com.albevik.grwothcompass4.zone.bean

import com.albevik.base.entity.BaseBean

/**
 * Class (bJId) ranking of a term (sSXN year, sSXQ term, xQLX term type) in a school (sSXX,
 * code xXBM).
 */
class ClassRankRequest : BaseBean<Any>() {
    var bJId: String? = null
    var sSXN: String? = null
    var sSXQ: String? = null
    var xQLX: Int = 0
    var xXBM: String? = null
    var sSXX: String? = null
}
