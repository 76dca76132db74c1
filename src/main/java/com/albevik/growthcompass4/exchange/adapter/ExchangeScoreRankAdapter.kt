/*
 * Shows the score ranking: each row gets its place number, a medal image for the first three
 * places, and the student's avatar, name and class. The rank is taken from the list position, so
 * the order of the data list is the ranking shown.
 */
package com.albevik.growthcompass4.exchange.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.common.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.bean.StudentScoreInfo

class ExchangeScoreRankAdapter(datas: MutableList<StudentScoreInfo>?) : BaseRecyclerViewAdapter<StudentScoreInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_exchange_score_rank
    }

    override fun bindView(holder: BaseViewHolder, t: StudentScoreInfo, position: Int) {
        val ivRank = holder.getView(R.id.ivRank) as AppCompatImageView
        // The number is set for every row, including the top three, where it is then hidden;
        // position 0 is shown as 1.
        holder.setText(R.id.tvRank, "${position + 1}")
        val tvRank = holder.getView(R.id.tvRank) as TextView
        // Each branch sets both visibilities, because a recycled holder may still carry another
        // row's state. For example, a holder reused from place 1 at position 5 must hide its medal
        // and show the number again.
        when (position) {
            0 -> {
                ivRank.setImageResource(R.drawable.icon_rank_first)
                ivRank.visibility = View.VISIBLE
                tvRank.visibility = View.INVISIBLE
            }
            1 -> {
                ivRank.visibility = View.VISIBLE

                tvRank.visibility = View.INVISIBLE
                ivRank.setImageResource(R.drawable.icon_rank_second)
            }
            2 -> {
                ivRank.setImageResource(R.drawable.icon_rank_third)
                ivRank.visibility = View.VISIBLE
                tvRank.visibility = View.INVISIBLE
            }
            else -> {
                ivRank.visibility = View.INVISIBLE
                tvRank.visibility = View.VISIBLE
                ivRank.setImageResource(R.drawable.icon_rank_third)
            }
        }
        val ivHead = holder.getView(R.id.ivHead) as CircleImageView
        // The avatar is loaded from photo, with gender also passed to the loader.
        AvatarLoader.loadAvatar(mContext,t.photo,ivHead,t.gender)
        val tvStudentName = holder.getView(R.id.tvStudentName) as TextView
        // A null studentName is shown as a dash.
        tvStudentName.text = t.studentName?:"-"
        holder.setText(R.id.tvClass,t.clazzName)
    }


}
