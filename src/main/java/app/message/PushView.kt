/*
 * Receives a page of push messages, which may be null.
 */
package app.message

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.message.bean.MessagePushBean

/**
 * 消息推送
 */
interface PushView : IView {

    fun showPushList(list: List<MessagePushBean>?)

}
