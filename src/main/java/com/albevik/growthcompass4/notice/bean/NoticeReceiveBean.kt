package com.albevik.growthcompass4.notice.bean

/**
 * A receiver a notice can be sent to; receiveType 1 with no id stands for all.
 */
class NoticeReceiveBean {
    var receiveId: String? = null
    var receiveName: String? = null
    var receiveType: Int = 0
}
