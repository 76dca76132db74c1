/*
 * Binds one row per class for plan analysis, showing the class name and three counts taken from
 * xszs, wwcxss and ywcci.
 */
package com.albevik.growthcompass4.report.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.PlanAnalysisBean

/**
 * The nullable list is handed unchanged to the base adapter.
 */
class PlanAnalysisDatasAdapter(datas: List<PlanAnalysisBean>?) : BaseRecyclerViewAdapter<PlanAnalysisBean, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, entity: PlanAnalysisBean, position: Int) {
        holder.setText(R.id.tvClassName, entity.className)
        holder.setText(R.id.tvStudentCount, entity.xszs.toString())
        holder.setText(R.id.tvUnfinishedCount, entity.wwcxss.toString())
        holder.setText(R.id.tvFinishedCount, entity.ywcci.toString())
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_analysis_plan
    }
}
