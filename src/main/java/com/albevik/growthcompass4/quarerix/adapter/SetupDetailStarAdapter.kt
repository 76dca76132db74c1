/*
 * Binds one card per activity: the logo, the name, the total score, a nested list of index star
 * rows, an optional comment and a three-column photo grid. Each bind creates new layout managers
 * and adapters for both nested lists. Before the item's indexList goes to
 * SetupDetailStarChildAdapter, it is sorted in place by activeType. The child adapter depends on
 * that order, because it shows each type label only on the first row of its group.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevik.base.utils.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.quarerix.bean.ChartActiveDetailInfo
import com.albevik.growthcompass4.grwothreport.R

class SetupDetailStarAdapter(datas: MutableList<ChartActiveDetailInfo>) :
    BaseRecyclerViewAdapter<ChartActiveDetailInfo, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, info: ChartActiveDetailInfo, position: Int) {
        info.apply {
            //活动图标
            ImageLoader.getInstance().load(
                mContext,
                activeLogo,
                holder.getView<CircleImageView>(R.id.ivLogo),
                R.drawable.shaky_defaultimg
            )
            holder.getView<TextView>(R.id.tvActiveName).text = activeName
            // toInt truncates toward zero, so a totalScore of 4.8 is shown as (4).
            holder.setText(R.id.tvTotalStar, "(${totalScore.toInt()})")
            //指标星星详情
            val indexRecycler = holder.getView<RecyclerView>(R.id.indexRecycler)
            val linearManager = LinearLayoutManager(mContext)
            linearManager.setSmoothScrollbarEnabled(true)
            linearManager.setAutoMeasureEnabled(true)
            indexRecycler.layoutManager = linearManager
            indexRecycler.setHasFixedSize(true)
            indexRecycler.isNestedScrollingEnabled = false
            indexRecycler.isFocusableInTouchMode = false
            // apply returns indexList itself, so the sort changes the bean's own list. A list with
            // zero or one entry is left untouched.
            val list = indexList.apply {
                if (this.size > 1) {
                    sortWith(ActiveTypeComparator())
                }
            }
            indexRecycler.adapter = SetupDetailStarChildAdapter(list)
            //文字解析
            holder.setText(R.id.tvContent, info.comment)
            // The comment and the photo grid are hidden when their data is null or empty, so such
            // a card shrinks to the star section.
            holder.setVisible(R.id.tvContent, info.comment.isNullOrEmpty().not())
            holder.setVisible(R.id.photoRecycler, info.images.isNullOrEmpty().not())
            //图片
            val photoRecycler = holder.getView<RecyclerView>(R.id.photoRecycler)
            // With three columns, seven images fill three rows of 3, 3 and 1.
            val gridManager = GridLayoutManager(mContext, 3)
            gridManager.setSmoothScrollbarEnabled(true)
            gridManager.setAutoMeasureEnabled(true)
            photoRecycler.layoutManager = gridManager
            photoRecycler.setHasFixedSize(true)
            photoRecycler.isNestedScrollingEnabled = false
            photoRecycler.isFocusableInTouchMode = false
            photoRecycler.adapter = ReportPhotoAdapter(info.images)
        }
    }

    override fun getLayoutId(viewType: Int): Int =R.layout.item_setup_detail_star

}
