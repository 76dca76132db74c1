/*
 * Binds RecordTreeBean items into a timeline list. Each row shows a score badge, a title built
 * from several name fields, a remark from buildRemark, the formatted time, optional text and an
 * attachment grid. A relative-time header appears on the first row, and on any later row whose
 * friendly time span differs from the row just above it. Grouping therefore only merges adjacent
 * rows, so the list should be ordered by fssj. Each attachment view is also registered with the
 * host's lifecycle through bindLifecycleObserver.
 */
package com.albevik.parent.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.common.DateFormatHelper
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.SizeUtils
import com.zenlavex.lib.utils.TimeUtils
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.parent.R
import com.albevik.parent.bean.RecordTreeBean

/**
 * @Package: com.albevik.parent.adapter
 * @ClassName: RecordTreeAdapter
 * @Description: 成长时间树
 */
class RecordTreeAdapter(datas: MutableList<RecordTreeBean>) : BaseRecyclerViewAdapter<RecordTreeBean, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_record_tree
    }

    /**
     * Starts with the evaluator name, then adds "老师" when pjcydxlx is 1 or "家长" when it is 3,
     * unless the name already contains that word; other types add no suffix. It then appends
     * "在<source>评价", where a null pjly becomes "未知". Example: name "A", source "App", type 1 gives
     * "A老师在App评价".
     */
    fun buildRemark(pjrmc: String?, pjly: String?, pjcydxlx: Int): String {
        val ly = pjly ?: "未知"
        val builder = StringBuilder()
        // A null or empty name skips the role suffix too, so the remark begins directly with "在".
        pjrmc?.let {
            if (it.isNotEmpty()) {
            builder.append(it)
                if (pjcydxlx == 1) {
                    if (it.contains("老师")) {
                        builder.append("")
                    } else {
                        builder.append("老师")
                    }
                } else if (pjcydxlx == 3) {
                    if (it.contains("家长")) {
                        builder.append("")
                    } else {
                        builder.append("家长")
                    }
                }
            }
        }

        builder.append("在$ly" + "评价")

        return builder.toString()
    }

    override fun bindView(holder: BaseViewHolder, bean: RecordTreeBean, position: Int) {
        val tvline = holder.getView<TextView>(R.id.line)
        var params = tvline.layoutParams as ConstraintLayout.LayoutParams
        // Only row 0 gets the 18dp top margin. Every other row resets it to 0 because a recycled
        // holder keeps the margin from its last bind.
        if (position == 0) {
            params.topMargin = SizeUtils.dp2px(18f)
        } else {
            params.topMargin = 0
        }
        tvline.layoutParams = params
        val friendlyTimeSpanByNow = TimeUtils.getFriendlyTimeSpanByNow(bean.fssj, DateFormatHelper.dateFormat)
        holder.setText(R.id.tvTime,friendlyTimeSpanByNow)
        // The header shows unless the previous item's friendly span is the same. For example, two
        // consecutive rows that both read as the same span show the header only on the first.
        if (position==0){
            holder.setVisible(R.id.groupTime, true)
        }
        else{
            val friendlyTimeSpanByNow2 = TimeUtils.getFriendlyTimeSpanByNow(mDatas[position-1].fssj, DateFormatHelper.dateFormat)
            holder.setVisible(R.id.groupTime,friendlyTimeSpanByNow2!=friendlyTimeSpanByNow)
        }
        val tvScore = holder.getView<TextView>(R.id.tvScore)
        // Negative scores use the subtract dot. Scores are shown with two decimals, and only
        // positive ones get a "+": 1.5 becomes "+1.50", -2 becomes "-2.00" and 0 becomes "0.00".
        tvScore.setBackgroundResource(if (bean.df < 0) R.drawable.dot_big_sub else R.drawable.dot_big)
       val  score=String.format("%.2f", bean.df)
        tvScore.text = if (bean.df < 0)  score else if (bean.df > 0) "+$score" else score

        val title = StringBuilder()
        // parentName is prepended only when it is non-empty and differs from hdmc. For example,
        // parentName "P", hdmc "H", courseName "C" and zbmc "Z" produce "P-H-C\t\t\tZ".
        if (!TextUtils.isEmpty(bean.parentName) && bean.parentName != bean.hdmc) {
            title.append(bean.parentName)
            title.append("-")
        }
        if (!TextUtils.isEmpty(bean.hdmc)) {
            title.append(bean.hdmc)
        }
        if (!TextUtils.isEmpty(bean.courseName)) {
            title.append("-")
            title.append(bean.courseName)
        }
        title.append("\t\t\t")
        title.append(bean.zbmc?:"")
        holder.setText(R.id.tvTitle, title.toString())
        holder.setText(R.id.tvRemark, buildRemark(bean.pjrmc, bean.pjlyStr, bean.pjcydxlx))
        holder.setText(R.id.createTime, DateFormatHelper.formatDate(bean.fssj))
        holder.setText(R.id.tvContent, bean.ms)
        // Hidden when ms is null or empty.
        holder.setVisible(R.id.tvContent, !bean.ms.isNullOrEmpty())
        val mediaRecyclerView = holder.getView<MediaRecyclerView>(R.id.mediaRecyclerView)
        mediaRecyclerView.setHasAdded(false)
        // Attachments are reset on every bind so a recycled grid never keeps the previous row's
        // files. The grid is hidden when fjList is null or empty.
        mediaRecyclerView.setAttachments(bean.fjList)
        bindLifecycleObserver(mediaRecyclerView)
        holder.setVisible(R.id.mediaRecyclerView, !bean.fjList.isNullOrEmpty())


    }
    /**
     * 绑定一个生命周期观察者
     */
    fun bindLifecycleObserver(mediaView: MediaRecyclerView) {
        // Registers the view only when mContext is a FragmentActivity or a Fragment. Any other
        // context leaves it unobserved.
        if (mContext is FragmentActivity) {
            val supportFragmentManager = (mContext as FragmentActivity).lifecycle
            supportFragmentManager.addObserver(mediaView)

        } else if (mContext is Fragment) {
            val supportFragmentManager = (mContext as Fragment).lifecycle
            supportFragmentManager.addObserver(mediaView)
        }

    }
}
