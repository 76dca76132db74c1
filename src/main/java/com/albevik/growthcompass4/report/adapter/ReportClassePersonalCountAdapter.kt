/*
 * Binds per-person count rows, each showing an avatar loaded from the photo field, the name and
 * the count.
 */
package com.albevik.growthcompass4.report.adapter

import app.common.AvatarLoader

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportTimeOrCountInfo

class ReportClassePersonalCountAdapter(datas: List<ReportTimeOrCountInfo>) : BaseRecyclerViewAdapter<ReportTimeOrCountInfo, BaseViewHolder>(datas) {



    override fun bindView(holder: BaseViewHolder, info: ReportTimeOrCountInfo, position: Int) {

        val personalHead = holder.getView<CircleImageView>(R.id.personalCountHead)
        // The avatar is loaded the same way as in the personal times list, with the same final
        // argument.
        AvatarLoader.loadAvatar(mContext,info.photo,personalHead,1)

        holder.setText(R.id.personalCountName, info.name)
        // Appends the suffix 次 (times) to the count, so a count of 5 shows as "5次".
        holder.setText(R.id.personalCount, info.count.toString() + "次")
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_personal_count
    }
}
