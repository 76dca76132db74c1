/*
 * Lists OrgEntity items by name only, one item_layout_classes row each, with no selection or click
 * state kept here.
 */
package com.albevik.growthcompass4.evaluate.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.OrgEntity
import com.albevik.growthcompass4.evaluate.R

/**
 * 班级适配器列表
 */
class ClassesAdapter(datas : MutableList<OrgEntity>) : BaseRecyclerViewAdapter<OrgEntity,BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, entity: OrgEntity, position: Int) {
        holder.apply {
            setText(R.id.tvClassName,entity.name)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_classes
    }
}
