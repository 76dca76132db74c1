package com.albevik.growthcompass4.exchange.bean

/**
 * How many of an article (wpmc) were exchanged (jysl).
 */
class ExchangeQueryRecordBean {
    var wpmc: String? = null
    var jysl: Int = 0
}
