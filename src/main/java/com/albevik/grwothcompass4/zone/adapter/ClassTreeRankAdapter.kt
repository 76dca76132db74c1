/*
 * Shows the class ranking in the class tree. Each row gets its 1-based rank, name and jf score,
 * and ranks 1 to 3 are drawn as medal images instead of digits.
 */
package com.albevik.grwothcompass4.zone.adapter

import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.style.ImageSpan
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean

/**
 * 班级树排行榜
 */
class ClassTreeRankAdapter constructor(datas: List<ClassesRankBean>) :
     BaseRecyclerViewAdapter<ClassesRankBean, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, bean: ClassesRankBean, position: Int) {
        // Adapter position 0 becomes rank 1.
        holder.setText(R.id.tvOrder, buildRankSpan(position + 1))
        holder.setText(R.id.tvName, bean.name)
        holder.setText(R.id.tvScore, bean.jf.toString())
    }

    fun buildRankSpan(order: Int): SpannableString {
        val rank = order.toString()
        val spannableString = SpannableString(rank)
        // Ranks 1, 2 and 3 get an ImageSpan over the whole number, so rank 2 shows
        // icon_rank_second instead of the text "2". Rank 4 and below stay plain digits.
        if (order < 4) {
            val d = when (order) {
                1 -> R.drawable.icon_rank_first
                2 -> R.drawable.icon_rank_second
                else -> R.drawable.icon_rank_third
            }
            // The bitmap is decoded from resources again on every bind.
            val bitmap = BitmapFactory.decodeResource(mContext.resources, d)
            val imageSpan = ImageSpan(mContext, bitmap)
            spannableString.setSpan(imageSpan, 0, rank.length, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spannableString
    }

    override fun getLayoutId(viewType: Int)= R.layout.item_rank_by_tree_of_class

}
