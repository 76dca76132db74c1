/*
 * Shows growth-system entries as an icon and a name, and never more than eight rows regardless of
 * list size. Icons load through ImageLoader with icon_group_default passed as the default
 * drawable.
 */
package com.albevik.parent.adapter

import android.widget.ImageView
import com.albevik.base.utils.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.GrowthSystemCountEntity
import com.albevik.parent.R

class StudentGrowthSystemLableAdapter protected constructor() :
    BaseRecyclerViewAdapter<GrowthSystemCountEntity, BaseViewHolder>(
        null
    ) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_growth_system_lable
    }
        /**
         * Up to eight items, or null data, fall through to the base count. Larger lists are cut to
         * eight, so 12 entries show only the first 8.
         */
        override fun getItemCount(): Int {
            return if ((mDatas?.size?:0)<=8) super.getItemCount() else 8
        }
    override fun bindView(
        holder: BaseViewHolder,
        bean: GrowthSystemCountEntity,
        position: Int
    ) {
        val ivIcon: ImageView = holder.getView(R.id.ivIcon)
        ImageLoader.getInstance().loadImage(
            mContext,
            bean.systemImage,
            ivIcon,
            com.albevik.base.R.drawable.icon_group_default
        )
        holder.setText(R.id.tvName, bean.systemName)

    }
}
