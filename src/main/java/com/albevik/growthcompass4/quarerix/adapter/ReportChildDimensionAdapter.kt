/*
 * Lists base-dimension rows, each showing its idOrMC value and grade in the shared
 * item_report_chart_child_normal layout.
 */
package com.albevik.growthcompass4.quarerix.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ReportChartChildInfo
import com.albevik.growthcompass4.grwothreport.R

/*
* 成长报告 表现性评价 基础维度适配器
* */
class ReportChildDimensionAdapter(datas: List<ReportChartChildInfo>?) :
    BaseRecyclerViewAdapter<ReportChartChildInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_chart_child_normal
    }

    /**
     * Uses the same layout and level field as the contribution adapter; only the label source
     * differs, here idOrMC.
     */
    override fun bindView(holder: BaseViewHolder, bean: ReportChartChildInfo, position: Int) {
        holder.setText(R.id.tvDimensionName, bean.idOrMC)
        holder.setText(R.id.tvLevel, bean.grade)
    }

}
