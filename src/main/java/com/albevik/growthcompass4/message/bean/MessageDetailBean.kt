package com.albevik.growthcompass4.message.bean

/**
 * A message's detail as the server sends it; the presenter passes it on whole.
 */
class MessageDetailBean {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var createTime: String? = null
}
