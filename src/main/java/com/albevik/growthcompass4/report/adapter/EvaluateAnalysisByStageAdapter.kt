/*
 * Binds EvaluateAnalysisByStageBean rows into the same four-column row layout as the progress
 * table. The course column shows only when setHasCourse(true) has been called.
 */
package com.albevik.growthcompass4.report.adapter

import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByStageBean
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/** One class (and course, when the activity has courses) per row: finished, to evaluate, not evaluated. */
class EvaluateAnalysisByStageAdapter(datas: List<EvaluateAnalysisByStageBean>?) :
    BaseRecyclerViewAdapter<EvaluateAnalysisByStageBean, BaseViewHolder>(datas) {
    private var hasCourse = false

    /**
     * Does not refresh the list, so it only affects rows bound afterwards. Set it before the data
     * is shown, or refresh after changing it.
     */
    fun setHasCourse(hasCourse: Boolean) {
        this.hasCourse = hasCourse
    }

    override fun bindView(holder: BaseViewHolder, bean: EvaluateAnalysisByStageBean, position: Int) {
        holder.setText(R.id.tvRowName, bean.className ?: "")
            .setText(R.id.tvRowCol1, bean.courseName ?: "")
            .setVisible(R.id.tvRowCol1, hasCourse)
            .setText(R.id.tvRowCol2, if (bean.isFinished == 1) "已完成" else "未完成")
            .setText(R.id.tvRowCol3, bean.evaCount.toString())
            .setText(R.id.tvRowCol4, bean.notEvaCount.toString())
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_evaluate_analysis_row
}
