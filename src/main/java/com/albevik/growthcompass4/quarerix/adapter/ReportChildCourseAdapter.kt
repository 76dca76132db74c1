/*
 * Shows each course's name with one of two grade values. The showXValue flag picks xValue when
 * true, which is the default, or kValue when false, and it applies to every row.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ReportChartStudyCourseBean
import com.albevik.growthcompass4.grwothreport.R

/*
* 成长报告 学生 课程成绩
* */
class ReportChildCourseAdapter(datas: MutableList<ReportChartStudyCourseBean>?) :
    BaseRecyclerViewAdapter<ReportChartStudyCourseBean, BaseViewHolder>(datas) {

    /**
     * Exposed as a plain Java field, so Java callers can set it directly without the setter.
     */
    @JvmField
    var showXValue = true

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_special_flex
    }

    override fun bindView(holder: BaseViewHolder, bean: ReportChartStudyCourseBean, position: Int) {
        holder.setText(R.id.tvCourseName, bean.courseName)
        (holder.getView(R.id.tvLevel) as TextView).apply {
            if (showXValue) {
                text = bean.xValue
            } else {
                text = bean.kValue
            }
        }
    }

    /**
     * Does not notify the adapter, so rows already on screen keep the old value until the caller
     * refreshes the list.
     */
    fun setShowXValue(showVal: Boolean) {
        this.showXValue = showVal
    }

}
