/*
 * Binds each CommentMenu into the home menu item layout, reused here for the comment grid: the
 * icon resource goes to the image view and the title to the text view.
 */
package com.albevik.growthcompass4.comment.adapter

import android.widget.ImageView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.comment.R
import com.albevik.growthcompass4.comment.bean.CommentMenu

/** The comment menu grid: icon and title of each kind of comment. */
class CommentMenuAdapter(datas: List<CommentMenu>?) : BaseRecyclerViewAdapter<CommentMenu, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, menu: CommentMenu, position: Int) {
        holder.getView<ImageView>(R.id.item_menu_logo).setImageResource(menu.icon)
        holder.setText(R.id.item_menu_text, menu.name)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_menu
}
