/*
 * Lists the groups of a report in adapter order, showing logo, `mc`, `df` and a rank derived from
 * the row position. The list's order therefore decides the ranking, since nothing is sorted here.
 * The first three positions get a medal image through an image span, and later positions show
 * their plain one-based number.
 */
package com.albevik.growthcompass4.elective.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView
import app.common.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.bean.ElectiveGroupReportRankInfo

class ElectiveReportGroupRankAdapter(
    datas: List<ElectiveGroupReportRankInfo>
) : BaseRecyclerViewAdapter<ElectiveGroupReportRankInfo, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, info: ElectiveGroupReportRankInfo, position: Int) {
        val rank = holder.getView<TextView>(R.id.groupRank)
        val groupLogo = holder.getView<CircleImageView>(R.id.groupLogo)
        AvatarLoader.loadLogo(mContext, info.tb, groupLogo)
        holder.setText(R.id.groupName, info.mc)
        holder.setText(R.id.groupScore, info.df.toString())
        // Positions 0 to 2 map to ranks 1 to 3. For example, position 4 shows "5".
        if (position < 3) {
            rank.text = rankBadge(position + 1)
        } else {
            rank.text = "${position + 1}"
        }
    }

    private fun rankBadge(rank: Int): SpannableString {
        // The single placeholder character is drawn as the image span covering index 0 to 1. Any
        // rank other than 1 or 2 gets the third icon.
        val spannableString = SpannableString("#")
        val spannedString = ImageSpan(
            mContext, when (rank) {
                1 -> R.drawable.icon_ranking_one
                2 -> R.drawable.icon_ranking_two
                else -> R.drawable.icon_ranking_three
            }
        )
        spannableString.setSpan(spannedString, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_elective_report_group_rank
    }
}
