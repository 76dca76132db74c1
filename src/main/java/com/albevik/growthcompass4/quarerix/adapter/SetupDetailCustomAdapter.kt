/*
 * Lists first-level indicators, each with up to three scores (mutual, proactive and self), and
 * each score has its own row block.
 */
package com.albevik.growthcompass4.quarerix.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ReportIndexDataBean
import com.albevik.growthcompass4.grwothreport.R

/*
* 成长报告 一级指标 适配器
* */
class SetupDetailCustomAdapter(datas: MutableList<ReportIndexDataBean>)
    : BaseRecyclerViewAdapter<ReportIndexDataBean, BaseViewHolder>(datas) {


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_chart_active_detail_custom
    }

    override fun bindView(holder: BaseViewHolder, info: ReportIndexDataBean, position: Int) {
        holder.setText(R.id.tvIndexName, info.name)
        // A block is hidden when its score is exactly 0.0, but its text is still set, so a reused
        // row never keeps an older value. For example, scores 0.0, 4.5 and 0.0 show only the
        // proactive block.
        holder.setVisible(R.id.llMutual, info.mutualScore != 0.0)
        holder.setText(R.id.tvmutual, info.mutualScore.toString())
        holder.setVisible(R.id.llProactive, info.proactiveScore != 0.0)
        holder.setText(R.id.tvProactive, info.proactiveScore.toString())
        holder.setVisible(R.id.llSelf, info.selfScore != 0.0)
        holder.setText(R.id.tvSelf, info.selfScore.toString())
    }
}
