/*
 * Binds rows of a group ranking detail list, each showing an avatar, a name, a date and a coloured
 * score. Rows whose bpjdxlx is 4 load their image as a group picture with a group placeholder; all
 * other rows go through AvatarLoader. The two date formats belong to the adapter and are reused on
 * every bind.
 */
package com.albevik.growthcompass4.report.adapter

import android.widget.TextView

import com.albevik.base.utils.image.ImageLoader

import app.common.AvatarLoader

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ReportGroupRankDetailInfo

import java.text.SimpleDateFormat
import java.util.Locale

class GroupRankDetailAdapter(datas: List<ReportGroupRankDetailInfo>) : BaseRecyclerViewAdapter<ReportGroupRankDetailInfo, BaseViewHolder>(datas) {

    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    override fun bindView(holder: BaseViewHolder, info: ReportGroupRankDetailInfo, position: Int) {
        // 加载头像
        val memberHead = holder.getView<CircleImageView>(R.id.memberHead)
        // Only the value 4 takes the group path. Every other value, including unknown ones, is
        // treated as a member.
        if (info.bpjdxlx == 4) {
            //小组
            ImageLoader.getInstance().loadImage(mContext,info.tb,memberHead, R.drawable.icon_group_default)
        } else {
            //成员
            AvatarLoader.loadAvatar(mContext, info.tb, memberHead, 1)
        }

        holder.setText(R.id.memberName, info.mc)
        // TimeUtils.String2String receives sj together with both adapter formats, the date-time
        // format first and the date-only format second.
        holder.setText(R.id.evalutionTime, TimeUtils.String2String(info.sj, dateTimeFormat,dateFormat))

        val tvMemberScore = holder.getView<TextView>(R.id.evalutionScore)
        tvMemberScore.text = info.df.toString()
        // A score of zero falls into the else branch and gets the non-negative colour.
        if (info.df < 0) {
            tvMemberScore.setTextColor(mContext.resources.getColor(R.color.color_ff671d))
        } else {
            tvMemberScore.setTextColor(mContext.resources.getColor(R.color.color_14d089))
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_group_detail
    }
}
