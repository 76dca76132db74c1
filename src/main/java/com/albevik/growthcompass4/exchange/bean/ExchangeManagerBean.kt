package com.albevik.growthcompass4.exchange.bean

/**
 * A menu entry of the exchange centre: code, title, server logo (logoPath) or local icon (logo).
 */
class ExchangeManagerBean {
    var code: String? = null
    var name: String? = null
    var logoPath: String? = null
    var logo: Int = 0
}
