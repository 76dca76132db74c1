package com.albevik.growthcompass4.exchange.bean

/**
 * A change of a student's points balance: changeType 2 spends, otherwise earns scoreChange.
 */
class BlanceRecordBean {
    var name: String? = null
    var changeType: Int = 0
    var scoreChange: Double = 0.0
    var createTime: String? = null
}
