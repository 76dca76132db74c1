/*
 * Lists chat sessions in a single row layout. The row at selectedPosition gets a solid highlight
 * color, and each row shows its session's author name, or a fixed fallback label when there is
 * none. setSelectedPosition stores the new index and redraws every row.
 */
package com.albevik.aichat.adapter

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.chat.model.AiSession
import com.albevik.aichat.R
import com.albevik.aichat.databinding.ItemAiChatSeesionBinding
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter

class AIChatSessionAdapter(datas: MutableList<AiSession>) : BaseRecyclerViewBindingAdapter<AiSession, BaseBindingViewHolder>(datas) {


    /**
     * -1 matches no position, so no row is highlighted until one is selected.
     */
    private var selectedPosition = -1

    override fun bindView(holder: BaseBindingViewHolder, b: ViewDataBinding?, t: AiSession, position: Int) {
        if (b is ItemAiChatSeesionBinding) {
            if (position == selectedPosition) {
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_33ccff
                    )
                )
            } else {
                // Unselected rows reset to the default drawable so a recycled holder does not keep
                // an old highlight.
                holder.itemView.setBackgroundResource(R.drawable.bg_ai_chat_session)
            }
            b.sessionNameView.text = t.author?.name ?: "未命名会话"
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh rebinds both the previously selected row and the newly selected one.
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_ai_chat_seesion
    }
}
