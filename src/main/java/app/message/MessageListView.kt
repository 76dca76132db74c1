/*
 * Contract through which MessageListPresenter delivers pages of interactive and common messages,
 * and each page may be null.
 */
package app.message

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.message.bean.MessageCommonBean
import com.albevik.growthcompass4.message.bean.MessageInteractiveBean

interface MessageListView : IView {

    /**
     *  互动消息列表
     */
    fun showInteractiveList(list: List<MessageInteractiveBean>?)

    /**
     * 公共消息列表
     */
    fun showCommonList(list: List<MessageCommonBean>?)
}
