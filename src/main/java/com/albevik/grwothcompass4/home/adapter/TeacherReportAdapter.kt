/*
 * Binds teacher report rows into alternating left and right layouts. Each row shows a name, a
 * styled remark and a round progress bar with the item's count in its center. defaultItemViewType
 * picks the view type from the position's parity, getLayoutId maps that type to a layout, and
 * bindView sends the row to the matching binder with a color cycled from a fixed palette.
 * buildRemarkText enlarges and recolors the figure inside remarks that start with either of two
 * fixed prefixes.
 */
package com.albevik.grwothcompass4.home.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.widget.RoundProgressBar
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.TeacherReportUIInfo

class TeacherReportAdapter(datas: List<TeacherReportUIInfo>) : BaseRecyclerViewAdapter<TeacherReportUIInfo, BaseViewHolder>(datas) {
    /**
     * Colors are taken by position modulo the palette size, so position 7 gets index 1 and the
     * colors repeat every six rows.
     */
    private var colors = arrayOf("#86ef6b", "#6aefd4", "#ef6b86", "#d86bef", "#efd26b", "#6b86ef")
    override fun bindView(holder: BaseViewHolder, bean: TeacherReportUIInfo, position: Int) {
        if (holder.getItemViewType() == rightViewType) {
            bindRightItem(holder, bean, colors[position % colors.size])
        } else {
            bindLeftItem(holder, bean, colors[position % colors.size])
        }
    }

    private fun bindLeftItem(itemViewHolder: BaseViewHolder, bean: TeacherReportUIInfo, s: String) {
        (itemViewHolder
                .setText(R.id.item_teacher_report_left_content, bean.name)
                .setText(R.id.item_teacher_report_left_remark, buildRemarkText(bean.id, bean.remark))
                .getView(R.id.item_teacher_report_left_progress) as RoundProgressBar
                ).apply {
                    setCricleColor(Color.parseColor(s))
                    centerText = StringBuilder().append(bean.count).toString()
                    // A negative count draws its center text in red, and zero or above uses the
                    // normal text color.
                    textColor = mContext.resources.getColor(if (bean.count < 0) R.color.red else R.color.textColor)
                }

    }

    private fun bindRightItem(itemViewHolder: BaseViewHolder, bean: TeacherReportUIInfo, s: String) {
        (itemViewHolder
                .setText(R.id.item_teacher_report_right_content, bean.name)
                .setText(R.id.item_teacher_report_right_remark, buildRemarkText(bean.id, bean.remark))
                .getView(R.id.item_teacher_report_right_progress) as RoundProgressBar).apply {
                    // Right-hand rows always draw a full ring, so only the color and the center
                    // text vary.
                    progress = 100
                    setCricleColor(Color.parseColor(s))
                    centerText = StringBuilder().append(bean.count).toString()
                    textColor = mContext.resources.getColor(if (bean.count < 0) R.color.red else R.color.textColor)

                }
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == rightViewType) R.layout.item_teacher_report_right else R.layout.item_teacher_report_left
    }

    override fun defaultItemViewType(position: Int): Int {
        // Odd positions become right rows, so position 3 uses the right layout and position 4
        // falls back to the base type.
        return if (position % 2 == 1) rightViewType else super.defaultItemViewType(position)
    }

    private fun buildRemarkText(id: String?, str: String): SpannableString? {
        var str = str
        // An empty remark on an item that has an id is replaced by a fixed prompt text, which gets
        // no span styling.
        if (TextUtils.isEmpty(str)&&!TextUtils.isEmpty(id)) {
            str = "去看看"
        }
        var spannableString: SpannableString? = null
        try {
            spannableString = SpannableString(str)
            if (!TextUtils.isEmpty(str) && (str.startsWith("打败了") || str.startsWith("超越了"))) {
                val absoluteSizeSpan = AbsoluteSizeSpan(38)
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#6b86ef"))
                // The span runs from index 3, just after the three-character prefix, up to the
                // first occurrence of the marker character. If that character is missing, indexOf
                // gives -1 and setSpan throws, so the catch below leaves the text unstyled.
                spannableString.setSpan(absoluteSizeSpan, 3, str.indexOf("位"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(foregroundColorSpan, 3, str.indexOf("位"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The result is null only when building the SpannableString itself throws.
        return spannableString
    }

    companion object {
        const val rightViewType = 80
    }
}
