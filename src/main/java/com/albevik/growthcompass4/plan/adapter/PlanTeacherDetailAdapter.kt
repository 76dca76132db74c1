package com.albevik.growthcompass4.plan.adapter

import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.bean.PlanCompletionBean
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * The students of one completion tab (statusFilter 0 on time, 1 late, 2 not done): name, and in
 * week mode (mode 2) the times done; praised students of the on-time tab are marked.
 */
class PlanTeacherDetailAdapter(datas: MutableList<PlanCompletionBean>) :
    BaseRecyclerViewAdapter<PlanCompletionBean, BaseViewHolder>(datas) {
    var mode: Int = 1
    var statusFilter: Int = 0

    override fun bindView(holder: BaseViewHolder, bean: PlanCompletionBean, position: Int) {
        holder.setText(R.id.tvName, bean.xsmc)
        val status = when (statusFilter) {
            0 -> if (bean.jshd == 1) "已点赞" else "按时完成"
            1 -> "延时完成"
            else -> "未完成"
        }
        holder.setText(R.id.tvStatus, if (mode == 2) "$status · 完成${bean.wccs}次" else status)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_plan_teacher_detail
}
