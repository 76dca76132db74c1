/*
 * Lists contribution rows, each showing its name and grade.
 */
package com.albevik.growthcompass4.quarerix.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ReportChartChildInfo
import com.albevik.growthcompass4.grwothreport.R

/*
* 成长报告 表现性评价 公益贡献适配器
* */
class ReportChildSetupAdapter(datas: MutableList<ReportChartChildInfo>) :
    BaseRecyclerViewAdapter<ReportChartChildInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_chart_child_normal
    }

    /**
     * Uses the same row layout as the dimension adapter, but the label comes from name rather than
     * idOrMC.
     */
    override fun bindView(holder: BaseViewHolder, bean: ReportChartChildInfo, position: Int) {
        holder.setText(R.id.tvDimensionName, bean.name)
        holder.setText(R.id.tvLevel, bean.grade)
    }
}
