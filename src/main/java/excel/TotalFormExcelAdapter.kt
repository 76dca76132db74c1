/*
 * Binds the total-form table's cells to ExcelPanel views, all built from one single-TextView cell
 * layout. Top and left cells show their strings as given. Body cells pick their text by column and
 * pass taps, with the cell's bean, to the listener set through setItemClickListener.
 */
package excel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.TotalFormBean

/**
 * 总表详情 on the ExcelPanel: headers on top (序号, 姓名, one per activity, 总分); each row's first
 * cell shows its number, the second the student's name, the others the score. A cell tap reports
 * the cell's bean (every bean carries the student's id and name).
 */
class TotalFormExcelAdapter(context: Context) : BaseExcelPanelAdapter<String, String, TotalFormBean>(context) {
    private var itemClick: ((view: View, score: TotalFormBean) -> Unit)? = null

    fun setItemClickListener(listener: (view: View, score: TotalFormBean) -> Unit) {
        itemClick = listener
    }

    private fun holder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_excel_cell, parent, false)) {}

    private fun text(holder: RecyclerView.ViewHolder, text: String?) {
        holder.itemView.requireViewById<TextView>(R.id.tvCell).text = text ?: ""
    }

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int) = holder(parent)

    override fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, verticalPosition: Int, horizontalPosition: Int) {
        // A missing bean blanks the cell and drops its click listener, so a recycled view never
        // reports the bean it showed before.
        val bean = getMajorItem(verticalPosition, horizontalPosition) ?: run {
            holder.itemView.setOnClickListener(null)
            return text(holder, null)
        }
        // Whole scores drop the decimal part: 85.0 shows "85", while 85.5 stays "85.5".
        text(holder, when (horizontalPosition) {
            // Column 0 numbers the rows from 1, so row 0 shows "1".
            0 -> (verticalPosition + 1).toString()
            1 -> bean.name
            else -> if (bean.df % 1.0 == 0.0) bean.df.toLong().toString() else bean.df.toString()
        })
        // The listener is read at tap time, so a listener set after binding still applies.
        holder.itemView.setOnClickListener { itemClick?.invoke(it, bean) }
    }

    override fun onCreateTopViewHolder(parent: ViewGroup, viewType: Int) = holder(parent)

    override fun onBindTopViewHolder(holder: RecyclerView.ViewHolder, position: Int) = text(holder, getTopItem(position))

    override fun onCreateLeftViewHolder(parent: ViewGroup, viewType: Int) = holder(parent)

    override fun onBindLeftViewHolder(holder: RecyclerView.ViewHolder, position: Int) = text(holder, getLeftItem(position))

    /**
     * No corner view is drawn above the left column.
     */
    override fun onCreateTopLeftView(): View? = null
}
