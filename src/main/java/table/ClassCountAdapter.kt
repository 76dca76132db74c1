/*
 * Shows class evaluation counts in a BaseExcelPanelAdapter table: the row names fill the left
 * column, the column names fill the top row, and each cell shows the count of the
 * ClassEvaluationCountRecordBean at its row and column. setTableData passes all three lists to
 * setAllData in one call. Every cell, top header and left header is a padded TextView built by
 * cell, and no top-left corner view is supplied.
 */
package table

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.zhouchaoyuan.excelpanel.BaseExcelPanelAdapter
import com.albevik.grwothcompass4.home.bean.ClassEvaluationCountRecordBean

/**
 * 班级评价量表：左列班级，顶行活动，单元格为评价次数。
 */
class ClassCountAdapter(context: Context) :
    BaseExcelPanelAdapter<String, String, ClassEvaluationCountRecordBean>(context) {

    fun setTableData(rowNames: List<String>, columnNames: List<String>, cells: List<List<ClassEvaluationCountRecordBean>>) {
        setAllData(rowNames, columnNames, cells)
    }

    private fun cell(parent: ViewGroup): RecyclerView.ViewHolder {
        val textView = TextView(parent.context)
        // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
        textView.setPadding(16, 8, 16, 8)
        // The holder adds nothing to ViewHolder. Each bind method reaches the text by casting
        // itemView to TextView, so any other root view here would make those casts throw.
        return object : RecyclerView.ViewHolder(textView) {}
    }

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int) = cell(parent)

    /**
     * A missing record or a null count leaves the cell blank instead of showing "null".
     */
    override fun onBindCellViewHolder(holder: RecyclerView.ViewHolder, verticalPosition: Int, horizontalPosition: Int) {
        (holder.itemView as TextView).text = getMajorItem(verticalPosition, horizontalPosition)?.count?.toString() ?: ""
    }

    override fun onCreateTopViewHolder(parent: ViewGroup, viewType: Int) = cell(parent)

    override fun onBindTopViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getTopItem(position)
    }

    override fun onCreateLeftViewHolder(parent: ViewGroup, viewType: Int) = cell(parent)

    override fun onBindLeftViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getLeftItem(position)
    }

    override fun onCreateTopLeftView(): View? = null
}
