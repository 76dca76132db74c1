/*
 * Binds per-person time rows, each showing an avatar, the name and a time value formatted by
 * DateFormatHelper. The item type is the same one the personal count list uses.
 */
package com.albevik.growthcompass4.report.adapter

import app.common.AvatarLoader
import app.common.DateFormatHelper

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportTimeOrCountInfo

class ReportClassePersonalTimesAdapter(datas: List<ReportTimeOrCountInfo>) : BaseRecyclerViewAdapter<ReportTimeOrCountInfo, BaseViewHolder>(datas) {



    override fun bindView(holder: BaseViewHolder, info: ReportTimeOrCountInfo, position: Int) {

        val personalHead = holder.getView<CircleImageView>(R.id.personalHead)
        // The photo field goes through AvatarLoader in the same way as in the count list.
        AvatarLoader.loadAvatar(mContext,info.photo,personalHead,1)

        holder.setText(R.id.personalName, info.name)
        // The raw time field is never shown directly; DateFormatHelper.formatTime produces the
        // displayed text.
        holder.setText(R.id.personalTime, DateFormatHelper.formatTime(info.time))
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_personal_times
    }
}
