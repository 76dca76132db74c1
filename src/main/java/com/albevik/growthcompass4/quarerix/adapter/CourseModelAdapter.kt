/*
 * Shows course rows as an index name plus a value. The value goes through ScoreFormatter when the
 * course template's studyType is 2 and is shown as-is otherwise. The row named "学业总评" is drawn
 * bold in both columns, and every other row is drawn at normal weight.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ReportChartStudyCourseInfo
import com.albevik.growthcompass4.grwothreport.R
import score.ScoreFormatter

class CourseModelAdapter(datas: MutableList<ReportChartStudyCourseInfo>?) :
    BaseRecyclerViewAdapter<ReportChartStudyCourseInfo, BaseViewHolder>(datas) {

    override fun bindView(
        holder: BaseViewHolder,
        info: ReportChartStudyCourseInfo,
        position: Int
    ) {
        holder.setText(R.id.tvIndexName, info.name)
        // A null template makes the comparison false, so the raw value is shown.
        if (info.template?.studyType==2){
            holder.setText(R.id.tvScore, ScoreFormatter.format(mContext,info.value))
        }else{
            holder.setText(R.id.tvScore, info.value)
        }
        // Both branches set the typeface explicitly because row views are recycled. Without the
        // reset, a bold total row would leave its reused view bold for an ordinary course.
        if ("学业总评"== info.name){
            setBold(holder.getView<View>(R.id.tvIndexName) as TextView)
            setBold(holder.getView<View>(R.id.tvScore) as TextView)
        }else{
            setNormal(holder.getView<View>(R.id.tvIndexName) as TextView)
            setNormal(holder.getView<View>(R.id.tvScore) as TextView)
        }
    }

    /**
     * 字体加粗
     *
     * @param textView 文本
     */
    fun setBold(textView: TextView) {
        textView.typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * 字体恢复正常
     *
     * @param textView 文本
     */
    fun setNormal(textView: TextView) {
        textView.typeface = Typeface.DEFAULT
    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gc_study_detail_top
    }
}
