/*
 * Binds each ActiveEntity into an item_active_type cell. The name goes into the text view, and the
 * logo goes into the image view through ImageLoader.
 */
package com.albevik.growthcompass4.report.adapter

import android.widget.ImageView
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.utils.image.ImageLoader
import com.albevik.growthcompass4.report.R
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * 测评分析 活动宫格: logo and name of each evaluation activity.
 */
class AnalysisActivesAdapter(datas: MutableList<ActiveEntity>?) : BaseRecyclerViewAdapter<ActiveEntity, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_active_type

    override fun bindView(holder: BaseViewHolder, entity: ActiveEntity, position: Int) {
        holder.setText(R.id.item_active_text, entity.name)
        // shaky_defaultimg is handed to the loader as the default drawable for this image.
        ImageLoader.getInstance().load(mContext, entity.logo, holder.getView<ImageView>(R.id.item_active_logo), R.drawable.shaky_defaultimg)
    }
}
