package com.albevik.growthcompass4.notice.bean

/**
 * A notice: receiveType 4 is a survey; readStatus 1 read; isCreator is set when the user wrote it.
 */
class NoticeBean {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var createTime: String? = null
    var createUserId: String? = null
    var receiveType: Int = 0
    var readStatus: Int = 0
    var isCreator: Boolean = false
}
