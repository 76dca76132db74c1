/*
 * Shows each ActiveChildEntity's name in an item_child_active row. Unlike ChildActivesAdapter, it
 * keeps no selection and sets no colour.
 */
package com.albevik.growthcompass4.report.adapter

import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.growthcompass4.report.R
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * 测评分析 子活动列表.
 */
class AnalysisChildActiveAdapter(datas: MutableList<ActiveChildEntity>?) : BaseRecyclerViewAdapter<ActiveChildEntity, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_child_active

    override fun bindView(holder: BaseViewHolder, entity: ActiveChildEntity, position: Int) {
        holder.setText(R.id.tvName, entity.name)
    }
}
