package com.albevik.growthcompass4.notice.bean

/**
 * Who read a notice: org (ZZJGMC), member (CYMC) and unread count (WDS).
 */
class NoticeReportBean {
    var ZZJGMC: String? = null
    var CYMC: String? = null
    var WDS: Int = 0
}
