/*
 * Binds each notice to a list row showing title, relative creation time, content, a read-status
 * label and a creator marker. Every view is set from the bound NoticeBean, so a recycled row keeps
 * nothing from its previous item.
 */
package com.albevik.growthcompass4.notice.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import app.common.DateFormatHelper
import app.common.ThemeManager

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.TimeUtils
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.NoticeBean

class NoticeAdapter (datas: List<NoticeBean>) : BaseRecyclerViewAdapter<NoticeBean, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, bean: NoticeBean, position: Int) {
        // The setText calls chain on the holder, and the chain ends by fetching the tvStatus
        // TextView so its visibility and label can be set in one apply block.
        holder.setText(R.id.tvTitle, bean.title)
                .setText(R.id.tvTime,TimeUtils.getFriendlyTimeSpanByNow(bean.createTime,DateFormatHelper.DEFAULT_FORMAT))
                .setText(R.id.tvContent, bean.content)
                .getView<TextView>(R.id.tvStatus).apply {
                    // receiveType 4 uses INVISIBLE rather than GONE, so the status slot keeps its
                    // space and the row layout does not shift.
                    if (bean.receiveType == 4){
                        this.visibility = View.INVISIBLE
                    }else{
                        this.visibility = View.VISIBLE
                    }
                    // Only readStatus 1 gets the theme color and the 已阅 label; any other value
                    // falls to the red 未阅 label.
                    if (bean.readStatus == 1) {
                        setTextColor(ThemeManager.getInstance().getThemeColor())
                        setText("已阅")
                    } else {
                        setTextColor(Color.RED)
                        setText("未阅")
                    }
                }

        holder.setVisible(R.id.tvCreator,bean.isCreator)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_school_notice_item
    }
}
