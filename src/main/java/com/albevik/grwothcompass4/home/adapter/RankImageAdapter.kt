package com.albevik.grwothcompass4.home.adapter

import android.widget.ImageView
import com.albevik.base.utils.image.ImageLoader
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.RankBean
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * One growth-system badge of a ranked row: the badge icon and its count (showCount in score
 * mode, else the star count).
 */
class RankImageAdapter(datas: MutableList<RankBean>) : BaseRecyclerViewAdapter<RankBean, BaseViewHolder>(datas) {

    /** The week the ranking covers, as the rank list sets it. */
    private var weekId: String? = null

    fun setWeekId(weekId: String?) {
        this.weekId = weekId
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_rank_image

    override fun bindView(holder: BaseViewHolder, bean: RankBean, position: Int) {
        ImageLoader.getInstance().loadImage(mContext, bean.logo, holder.getView<ImageView>(R.id.ivLogo))
        holder.setText(R.id.tvCount, "x${if (bean.showCount > 0) bean.showCount else bean.count}")
    }
}
