package com.albevik.grwothcompass4.zone.bean

import com.albevik.base.entity.BaseBean

/**
 * A user's (userId) growth advance in a term (termId).
 */
class GrowthAdvanceRequest : BaseBean<Any>() {
    var userId: String? = null
    var termId: String? = null
}
