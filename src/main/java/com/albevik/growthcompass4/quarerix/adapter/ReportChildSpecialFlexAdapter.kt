/*
 * Binds each report item to a row that shows a course name and a level text, where `levelMode`
 * decides which field supplies the level text. `bindView` casts every item to
 * `ChartChildSpecialBean`, so any other type in `datas` throws `ClassCastException`.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ChartChildSpecialBean
import com.albevik.growthcompass4.grwothreport.R

class ReportChildSpecialFlexAdapter(datas: MutableList<*>) : BaseRecyclerViewAdapter<Any?, BaseViewHolder>(datas) {
    /**
     * When true, the row shows `getZDJ()`; when false, it shows `level`, or the absence text for a
     * score of -1.0.
     */
    private var levelMode:Boolean =true

    override fun bindView(holder: BaseViewHolder, itemData: Any?, position: Int) {
        bindItem(holder,itemData as ChartChildSpecialBean,position)
    }

    /**
     * Nothing is re-bound here, so rows already on screen change only after the adapter is
     * notified or the rows are bound again.
     */
    fun setLevelMode(levelMode:Boolean)
    {
     this.levelMode=levelMode
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_report_special_flex

    fun bindItem(helper: BaseViewHolder, it: ChartChildSpecialBean, position: Int) {
        helper.setText(R.id.tvCourseName, it.courseName)
        val textView = helper.getView(R.id.tvLevel) as TextView
        if (levelMode) {
            textView.text = it.getZDJ()
        }else
        {
            // Only a score of exactly -1.0 shows the fixed text 缺考; any other score, such as 0.0,
            // shows `level`.
            if (it.score==-1.0) {
                textView.text="缺考"
            }else{
                textView.text = it.level
            }
        }
    }
}
