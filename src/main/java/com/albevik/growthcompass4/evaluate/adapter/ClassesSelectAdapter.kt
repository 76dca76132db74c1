/*
 * Lists OrgEntity items by name like ClassesAdapter, but in item_layout_classes_select rows.
 */
package com.albevik.growthcompass4.evaluate.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.OrgEntity
import com.albevik.growthcompass4.report.R

/**
 * @Package:        com.albevik.growthcompass4.evaluate.adapter
 * @Description:     班级/学生适配器
 */
class ClassesSelectAdapter(datas: MutableList<OrgEntity>) : BaseRecyclerViewAdapter<OrgEntity, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, entity: OrgEntity, position: Int) {
        holder.apply {
            setText(R.id.tvClassName,entity.name)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        // This layout id comes from the report module's R class imported above, not the evaluate
        // module's.
        return R.layout.item_layout_classes_select
    }
}
