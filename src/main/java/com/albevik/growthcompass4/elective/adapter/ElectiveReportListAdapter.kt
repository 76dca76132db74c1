/*
 * Lists report members with name, class and score. Class names come from the caller-set
 * `classNames` map, keyed by `classId`.
 */
package com.albevik.growthcompass4.elective.adapter

import android.annotation.SuppressLint
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.ElectiveMember
import com.albevik.growthcompass4.elective.R

class ElectiveReportListAdapter(datas: List<ElectiveMember>) :
    BaseRecyclerViewAdapter<ElectiveMember, BaseViewHolder>(datas) {

    var classNames: Map<String, String>? = null


    @SuppressLint("DefaultLocale")
    override fun bindView(holder: BaseViewHolder, bean: ElectiveMember, position: Int) {
        holder.setText(R.id.tv_name, bean.memberName)
        // A null map or an unknown `classId` shows "--".
        holder.setText(R.id.tv_class, classNames?.get(bean.classId) ?: "--")
        // The score always shows two decimals, so 87.5 becomes "87.50".
        holder.setText(R.id.tv_total, String.format("%.2f", bean.score))
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_elective_report_list
    }
}
