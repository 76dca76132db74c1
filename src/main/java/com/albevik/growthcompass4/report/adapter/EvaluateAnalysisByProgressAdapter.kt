/*
 * Binds one EvaluateAnalysisByClassBean into the item_evaluate_analysis_row layout, which it
 * shares with the stage table. The name column and columns 2 to 4 hold the counts, and column 1
 * stays hidden.
 */
package com.albevik.growthcompass4.report.adapter

import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByClassBean
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/** One class per row: evaluations made, students not evaluated, students evaluated in all. */
class EvaluateAnalysisByProgressAdapter(datas: List<EvaluateAnalysisByClassBean>?) :
    BaseRecyclerViewAdapter<EvaluateAnalysisByClassBean, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, bean: EvaluateAnalysisByClassBean, position: Int) {
        // A null class name becomes an empty string.
        holder.setText(R.id.tvRowName, bean.className ?: "")
            .setVisible(R.id.tvRowCol1, false)
            .setText(R.id.tvRowCol2, bean.evaCount.toString())
            .setText(R.id.tvRowCol3, bean.notEvaCount.toString())
            .setText(R.id.tvRowCol4, bean.totalCount.toString())
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_evaluate_analysis_row
}
