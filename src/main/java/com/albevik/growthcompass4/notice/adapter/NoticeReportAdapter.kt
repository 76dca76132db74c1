/*
 * Lists per-person read reports with class name, person name and a read status derived from WDS.
 * mode, set through setMode, decides whether the class name and its separator line are shown.
 */
package com.albevik.growthcompass4.notice.adapter

import android.text.TextUtils

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.NoticeReportBean

class NoticeReportAdapter(datas: List<NoticeReportBean>) : BaseRecyclerViewAdapter<NoticeReportBean, BaseViewHolder>(datas) {
    /**
     * The default 2 hides the class column; a change takes effect on the next bind.
     */
    private var mode: Int = 2

    override fun bindView(holder: BaseViewHolder, bean: NoticeReportBean, position: Int) {

        // Blank names show placeholders, and any WDS above 0 counts as unread.
        holder.setText(R.id.clazzName, if (TextUtils.isEmpty(bean.ZZJGMC)) "未知" else bean.ZZJGMC)
                .setText(R.id.personName,if (TextUtils.isEmpty(bean.CYMC)) "-" else bean.CYMC)
                .setText(R.id.statusText, if (bean.WDS > 0) "未阅" else "已阅")
        if (mode == 2){
            holder.setVisible(R.id.clazzName,false)
            holder.setVisible(R.id.line,false)
        }else {
            holder.setVisible(R.id.clazzName,true)
            holder.setVisible(R.id.line,true)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_notice_report
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }
}
