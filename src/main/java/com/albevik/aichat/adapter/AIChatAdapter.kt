/*
 * Shows a chat conversation as a list with two row kinds. AI replies use the receive layout and
 * are rendered as markdown; user messages use the send layout as plain text, with progress and
 * retry indicators. getItemViewType maps each message's sender to a type, getLayoutId maps that
 * type to a layout, and bindView uses the holder's type to pick bindReceive or bindSend. A tap on
 * a retry icon is passed with its row position to the callback set through setClickListener.
 */
package com.albevik.aichat.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.chat.model.ChatMessage
import app.chat.model.Sender
import theme.ChatMarkdownTheme
import com.albevik.aichat.R
import com.albevik.aichat.databinding.ItemChatMessageReceiveBinding
import com.albevik.aichat.databinding.ItemChatMessageSendBinding
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import markdown.MarkdownBuilder
import markdown.MarkdownPluginSet

class AIChatAdapter(datas: MutableList<ChatMessage>) : BaseRecyclerViewBindingAdapter<ChatMessage, BaseBindingViewHolder>(datas) {
    companion object {
        val TYPE_SEND = 0x01
        val TYPE_RECEIVE = 0x02
    }

    private var clickListener: ((Int) -> Unit)? = null

    fun bindReceive(holder: BaseBindingViewHolder, b: ViewDataBinding?, t: ChatMessage, position: Int) {
        if (b is ItemChatMessageReceiveBinding) {

            // Both branches set both views because recycled holders keep the visibility left by
            // the previous message.
            if (t.pending) {
                b.progressBar.visibility = View.VISIBLE
                b.messageTextView.visibility = View.GONE
            } else {
                b.progressBar.visibility = View.GONE
                b.messageTextView.visibility = View.VISIBLE
            }

            // Render the reply text as markdown
            val builder = MarkdownBuilder(holder.itemView.context)
            builder.setTheme(ChatMarkdownTheme.create())
            builder.setPlugins(MarkdownPluginSet.Builder(holder.itemView.context).build())
            val render = builder.render(t.message)
            b.messageTextView.text = render
        }
    }

    fun bindSend(holder: BaseBindingViewHolder, b: ViewDataBinding?, t: ChatMessage, position: Int) {
        if (b is ItemChatMessageSendBinding) {
            b.messageTextView.text = t.message
            b.progressBar.visibility = if (t.pending) View.VISIBLE else View.GONE
            b.retryImageView.visibility = if (t.failed) View.VISIBLE else View.GONE
            // The callback gets the position captured when this row was bound, not the row's
            // current adapter position.
            b.retryImageView.setOnClickListener { notifyListener(this, position, it) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Sender.AI maps to TYPE_RECEIVE and Sender.USER maps to TYPE_SEND.
        return when (getItem(position).type) {
            Sender.AI -> {
                TYPE_RECEIVE
            }

            Sender.USER -> {
                TYPE_SEND
            }

            else -> {
                // Any other sender falls back to the base adapter's view type.
                super.getItemViewType(position)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        if (viewType == TYPE_RECEIVE) {
            return R.layout.item_chat_message_receive
        } else if (viewType == TYPE_SEND) {
            return R.layout.item_chat_message_send
        }
        // Any other type, including the base fallback, inflates the send layout.
        return R.layout.item_chat_message_send
    }

    override fun bindView(holder: BaseBindingViewHolder, b: ViewDataBinding?, t: ChatMessage, position: Int) {
        val viewType = holder.itemViewType
        // Only the two known types are bound, so a row of any other type shows the send layout
        // with no data filled in.
        if (viewType == TYPE_RECEIVE) {
            bindReceive(holder, b, t, position)
        } else if (viewType == TYPE_SEND) {
            bindSend(holder, b, t, position)
        }
    }

    fun setClickListener(listener: (position: Int) -> Unit) {
        clickListener = listener
    }

    /**
     * If no callback has been set, the tap does nothing.
     */
    private fun notifyListener(adapter: AIChatAdapter, position: Int, itemView: View) {
        adapter.clickListener?.invoke(position)
    }
}
