/*
 * Holds two nullable string fields, both starting as null.
 */
package com.albevik.grwothcompass4.home.bean

class PayNoticeBean() {
    var TSLR: String? = null
    var TSSJ: String? = null
}
