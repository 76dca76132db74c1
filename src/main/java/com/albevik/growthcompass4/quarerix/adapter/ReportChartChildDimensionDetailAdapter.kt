/*
 * Lists activity rows with a round logo, a name and a signed score, and colors the score by its
 * sign.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.utils.image.ImageLoader
import com.albevik.growthcompass4.quarerix.bean.ReportChartActiveInfo
import com.albevik.growthcompass4.grwothreport.R

class ReportChartChildDimensionDetailAdapter(datas: MutableList<ReportChartActiveInfo>) :
    BaseRecyclerViewAdapter<ReportChartActiveInfo, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_chart_child_dimension_detail
    }

    override fun bindView(holder: BaseViewHolder, bean: ReportChartActiveInfo, position: Int) {
        // The logo address is loaded into the round image view, with shaky_defaultimg passed to
        // the loader as the default drawable.
        ImageLoader.getInstance().loadImage(mContext,bean.logo,holder.getView(R.id.ivLogo) as CircleImageView,R.drawable.shaky_defaultimg)
        (holder.getView(R.id.tvActive) as TextView).text = bean.name
        (holder.getView(R.id.tvScore) as TextView).apply {
            // Negative scores already print their own minus sign and show in red. Zero and
            // positive scores get an explicit plus and the green color, so a score of 0 reads +0.
            if (bean.score < 0) {
                text = bean.score.toString()
                setTextColor(mContext.resources.getColor(R.color.red))
            } else {
                text = "+" + bean.score
                setTextColor(mContext.resources.getColor(R.color.color_14d089))
            }
        }
    }
}
