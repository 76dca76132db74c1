/*
 * Lists organized activities with their name, creator and a two-layer progress bar. finished,
 * lagFinished and notFinish are shown directly as percents, so the code treats them as values from
 * 0 to 100.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.ProgressBar
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.PlanBean
import com.albevik.growthcompass4.grwothreport.R

/*
* 页面 组织活动 列表适配器
* */
class ReportPlanAdapter(datas: List<PlanBean>?) : BaseRecyclerViewAdapter<PlanBean, BaseViewHolder>(datas) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_plan
    }

    override fun bindView(holder: BaseViewHolder, bean: PlanBean, position: Int) {
        holder.setText(R.id.tvPlanName, bean.HDMC)
        holder.setText(R.id.tvCreateUser, "发起人:${bean.CJRXM}")
        val progress = holder.getView(R.id.progress) as ProgressBar
        val finish = bean.finished
        progress.progress = finish
        // The primary progress covers the on-time part, and the secondary progress stacks the late
        // part on top of it. For example, 60 and 25 fill to 60 and 85 out of 100.
        progress.max = 100
        progress.secondaryProgress = bean.finished + bean.lagFinished
        holder.setText(R.id.tvFinish, "按时完成${bean.finished}%")
        holder.setText(R.id.tvDelay, "延时完成${bean.lagFinished}%")
        holder.setText(R.id.tvUnfinish, "未完成${bean.notFinish}%")
    }

}
