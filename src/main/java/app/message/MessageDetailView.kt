/*
 * Receives one message's detail, possibly null, for display.
 */
package app.message

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.message.bean.MessageDetailBean

interface MessageDetailView : IView {
    fun showMessageDetail(bean: MessageDetailBean?)
}
