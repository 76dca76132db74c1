/*
 * Shows each ActiveTypeInfo as an item_active_type row with its name and logo.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.widget.ImageView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.bean.ActiveTypeInfo

/**
 * @Package:        com.albevik.growthcompass4.evaluate.adapter
 */
class ActiveTypeAdapter(datas: MutableList<ActiveTypeInfo>) :
    BaseRecyclerViewAdapter<ActiveTypeInfo, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, info: ActiveTypeInfo, position: Int) {
        holder.setText(R.id.item_active_text, info.name)
        // logo is passed straight to setImageResource, so it must hold a drawable resource id.
        holder.getView<ImageView>(R.id.item_active_logo).setImageResource(info.logo)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_active_type
    }
}
