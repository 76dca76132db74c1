/*
 * Shows rank-detail rows for a group report: an image, `mc`, a reformatted `sj` timestamp, and a
 * signed `df` score coloured by its sign. Both date formats belong to the adapter instance and are
 * reused on every bind. `TimeUtils.String2String` converts `sj` from date-time text to date-only
 * text.
 */
package com.albevik.growthcompass4.elective.adapter

import android.widget.TextView
import app.common.AvatarLoader
import com.albevik.base.utils.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankDetailInfo
import java.text.SimpleDateFormat
import java.util.Locale

class ElectiveGroupRankDetailAdapter(
    datas: List<ElectiveGroupReportRankDetailInfo>
) : BaseRecyclerViewAdapter<ElectiveGroupReportRankDetailInfo, BaseViewHolder>(datas) {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    override fun bindView(
        holder: BaseViewHolder,
        info: ElectiveGroupReportRankDetailInfo,
        position: Int
    ) {
        val memberHead = holder.getView<CircleImageView>(R.id.memberHead)
        // When `bpjdxlx` is 4, the image goes through the general image loader with a group
        // placeholder. Any other value goes through the avatar loader instead.
        if (info.bpjdxlx == 4) {
            ImageLoader.getInstance().loadImage(mContext, info.tb, memberHead, R.drawable.icon_group_default)
        } else {
            AvatarLoader.loadAvatar(mContext, info.tb, memberHead, 1)
        }
        holder.setText(R.id.memberName, info.mc)
        holder.setText(
            R.id.evalutionTime,
            TimeUtils.String2String(info.sj, dateTimeFormat, dateFormat)
        )
        val score = holder.getView<TextView>(R.id.evalutionScore)
        score.text = info.df.toString()
        // Negative scores take one colour, and zero or positive scores take the other. For
        // example, -2 gets `color_ff671d` and 0 gets `color_14d089`.
        if (info.df < 0) {
            score.setTextColor(mContext.resources.getColor(R.color.color_ff671d))
        } else {
            score.setTextColor(mContext.resources.getColor(R.color.color_14d089))
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_elective_report_group_detail
    }
}
