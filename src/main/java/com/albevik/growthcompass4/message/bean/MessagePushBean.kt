package com.albevik.growthcompass4.message.bean

/**
 * A message pushed to a class: its title, text and when it was sent.
 */
class MessagePushBean {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var createTime: String? = null
}
