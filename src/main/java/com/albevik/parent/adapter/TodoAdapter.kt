/*
 * Lists to-do entries with a name, a logo loaded via AvatarLoader and a status badge. The badge's
 * background, text color and label depend on isFinished.
 */
package com.albevik.parent.adapter

import android.widget.ImageView
import android.widget.TextView
import app.common.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.TodoEntity
import com.albevik.parent.R

class TodoAdapter(datas: MutableList<TodoEntity>?) :
    BaseRecyclerViewAdapter<TodoEntity, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
       return R.layout.item_todo
    }

    override fun bindView(holder: BaseViewHolder, entity: TodoEntity, position: Int) {
        holder.setText(R.id.tvName,entity.name)
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        AvatarLoader.loadImage(mContext, entity.logo, ivIcon)
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        // A finished entry gets bg_finish, color_cc text and "已完成". Otherwise it gets white text
        // on bg_unfinish and "去完成". Both branches set all three properties, so a recycled badge
        // never keeps the other state.
        if (entity.isFinished){
            tvStatus.setBackgroundResource(R.drawable.bg_finish)
            tvStatus.setTextColor(mContext.resources.getColor(R.color.color_cc))

            tvStatus.text="已完成"
        }else{
            tvStatus.setTextColor(mContext.resources.getColor(R.color.colorWhite))
            tvStatus.setBackgroundResource(R.drawable.bg_unfinish)
            tvStatus.text="去完成"
        }

    }
}
