/*
 * Shows each SimplePopInfo as a two-column row.
 */
package com.albevik.grwothcompass4.home.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.SimplePopInfo
import com.albevik.grwothcompass4.home.R

class TeacherCompoiseReportPendectDetailAdapter(datas: List<SimplePopInfo>) :
    BaseRecyclerViewAdapter<SimplePopInfo, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_tacher_compoise
    }

    override fun bindView(holder: BaseViewHolder, info: SimplePopInfo, position: Int) {
        // The id goes in the name field and the name goes in the class field.
        holder.setText(R.id.item_teacher_compoise_name, info.id)
        holder.setText(R.id.item_teacher_compoise_class, info.name)
    }
}
