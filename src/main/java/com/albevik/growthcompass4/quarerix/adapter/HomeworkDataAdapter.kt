/*
 * Shows each homework's completion as a round progress bar labelled with its percentage. Rows
 * alternate between two colour pairs by position.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.graphics.Color
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.widget.RoundProgressBar
import com.albevik.growthcompass4.quarerix.bean.HomeworkInfo
import com.albevik.growthcompass4.grwothreport.R

class HomeworkDataAdapter : BaseRecyclerViewAdapter<HomeworkInfo, BaseViewHolder>(null) {
    /**
     * circleColors[i] goes to cricleProgressColor and progressColors[i] to cricleColor, with the
     * same index used for both.
     */
    private var circleColors = intArrayOf(
        Color.rgb(0xf7, 0x91, 0x20),
        Color.rgb(0x71, 0xc4, 0x10)
    )
    private var progressColors = intArrayOf(

        Color.rgb(0xfa, 0xdb, 0x94),
        Color.rgb(0xdc, 0xed, 0xc0)
    )

    override fun bindView(holder: BaseViewHolder, bean: HomeworkInfo, position: Int) {
        holder.setText(R.id.tvHomeworkName, bean.name)
        val progressBar = holder.getView<RoundProgressBar>(R.id.progressBar)
        // This is integer percentage, rounded down: 2 finished and 1 unfinished gives 200 / 3 =
        // 66. If both counts are 0, the division throws ArithmeticException.
        val progress = bean.finishCount * 100 / (bean.finishCount + bean.unfinishCount)
        progressBar.progress = progress
        progressBar.centerText = "$progress%"
        // Even positions take colour index 0 and odd positions take index 1.
        val index = position % 2
        progressBar.cricleProgressColor = circleColors[index]
        progressBar.cricleColor = progressColors[index]
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gc_homework
    }
}
