/*
 * Adapts score data to an ExcelPanel. setData forwards the left names, the top index columns and a
 * row-by-column table of TotalScoreBean to the base adapter, and the bind methods read them back
 * by position. Cells, headers, names and the corner all use the item_excel_cell layout. The click
 * callbacks are nullable fields filled by the listener setters, so taps made before they are set
 * do nothing.
 */
package com.albevik.growthcompass4.report.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.TotalScoreBean

/**
 * 总分表 on the ExcelPanel: member names on the left, index columns (last 总分) on top, scores in
 * the cells. A header tap reports its column (the header shows the sort arrow); a cell tap its row
 * and column.
 */
class ScoreTableAdapter(context: Context) : BaseExcelPanelAdapter<EvalutionIndexInfo, String, TotalScoreBean>(context) {
    /**
     * Receives a tapped body cell's row, column and view. It stays null until
     * setOnitemClickListener is called.
     */
    private var itemClick: ((row: Int, column: Int, view: View) -> Unit)? = null
    private var topClick: ((index: Int, view: View) -> Unit)? = null

    fun setData(names: List<String>?, indexes: List<EvalutionIndexInfo>?, table: List<List<TotalScoreBean>>?) =
        setAllData(names, indexes, table)

    fun getItem(row: Int, column: Int): Any? = getMajorItem(row, column)

    fun setOnitemClickListener(listener: (row: Int, column: Int, view: View) -> Unit) {
        itemClick = listener
    }

    fun setOnTopItemClickListener(listener: (index: Int, view: View) -> Unit) {
        topClick = listener
    }

    /**
     * Serves all three holder kinds; the anonymous holder adds nothing beyond its item view.
     */
    private fun holder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_excel_cell, parent, false)) {}

    private fun text(holder: RecyclerView.ViewHolder, text: String?) {
        // requireViewById throws if the layout has no tvCell. A null text is shown as an empty
        // string.
        holder.itemView.requireViewById<TextView>(R.id.tvCell).text = text ?: ""
    }

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int) = holder(parent)

    override fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, verticalPosition: Int, horizontalPosition: Int) {
        // A missing cell counts as 0.0. Whole numbers lose their decimal part, so 12.0 shows as
        // 12, while 12.5 stays 12.5.
        val score = getMajorItem(verticalPosition, horizontalPosition)?.score ?: 0.0
        text(holder, if (score % 1.0 == 0.0) score.toLong().toString() else score.toString())
        // The listener is set again on every bind, so a recycled view reports its current row and
        // column.
        holder.itemView.setOnClickListener { itemClick?.invoke(verticalPosition, horizontalPosition, it) }
    }

    override fun onCreateTopViewHolder(parent: ViewGroup, viewType: Int) = holder(parent)

    override fun onBindTopViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        text(holder, getTopItem(position)?.name)
        // Every header shows the order arrow; no column hides it.
        holder.itemView.requireViewById<View>(R.id.ivOrder).visibility = View.VISIBLE
        holder.itemView.setOnClickListener { topClick?.invoke(position, it) }
    }

    override fun onCreateLeftViewHolder(parent: ViewGroup, viewType: Int) = holder(parent)

    override fun onBindLeftViewHolder(holder: RecyclerView.ViewHolder, position: Int) = text(holder, getLeftItem(position))

    /**
     * Inflated without a parent, so no parent supplies layout params for the corner view.
     */
    override fun onCreateTopLeftView(): View =
        LayoutInflater.from(context).inflate(R.layout.item_excel_cell, null).also { it.requireViewById<TextView>(R.id.tvCell).text = "姓名" }
}
