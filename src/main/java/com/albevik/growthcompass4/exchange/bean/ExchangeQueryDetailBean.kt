package com.albevik.growthcompass4.exchange.bean

/**
 * A student found by an exchange query.
 */
class ExchangeQueryDetailBean {
    /** The student's id (what a selection hands on). */
    var id: String = ""
    var clazzName: String? = null
    var studentName: String? = null
}
