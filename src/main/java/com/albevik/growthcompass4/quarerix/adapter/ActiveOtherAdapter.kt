/*
 * Lists ActiveOtherInfo items in one layout that shows only each item's name. The adapter passes
 * null to the base adapter as its initial data list.
 */
package com.albevik.growthcompass4.quarerix.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ActiveOtherInfo
import com.albevik.growthcompass4.grwothreport.R

class ActiveOtherAdapter : BaseRecyclerViewAdapter<ActiveOtherInfo, BaseViewHolder>(null) {
    override fun bindView(holder: BaseViewHolder, bean: ActiveOtherInfo, position: Int) {
        holder.setText(R.id.tvName, bean.name)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_growth_report_other_active
    }
}
