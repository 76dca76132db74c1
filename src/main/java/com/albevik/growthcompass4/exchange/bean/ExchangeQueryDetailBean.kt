package com.albevik.growthcompass4.exchange.bean

/**
 * A student found by an exchange query.
 */
class ExchangeQueryDetailBean {
    var clazzName: String? = null
    var studentName: String? = null
}
