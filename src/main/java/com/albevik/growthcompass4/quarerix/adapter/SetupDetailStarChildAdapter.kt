/*
 * Shows one row per index, with its name, an evaluation-type label and icon, and a star rating.
 * Rows must already be in activeType order. The label is hidden whenever the row before it in
 * datas has the same type, so unsorted input would repeat the labels.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ResHelper
import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean
import com.albevik.growthcompass4.grwothreport.R

class SetupDetailStarChildAdapter(datas: MutableList<ChartActiveIndexDetailBean>) :
    BaseRecyclerViewAdapter<ChartActiveIndexDetailBean, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, bean: ChartActiveIndexDetailBean, position: Int) {
        holder.setText(R.id.tvIndexName, bean.ZBMC)
        val tvTypeName = holder.getView<TextView>(R.id.tvTypeName)
        //显示自评，互评，主评，同类只显示第一个
        if (position == 0) {
            tvTypeName.visibility = View.VISIBLE
        } else {
            val activeType = datas[position - 1].activeType
            if (activeType == bean.activeType) {
                tvTypeName.visibility = View.GONE
            }else{
                tvTypeName.visibility = View.VISIBLE
            }
        }
        when(bean.activeType){
            2->{//互评
                tvTypeName.text = "互评"
                tvTypeName.setCompoundDrawables(ResHelper.getDrawable(mContext,R.drawable.icon_discuss_mutual),null,null,null)
            }
            4->{//主评
                tvTypeName.text = "主评"
                tvTypeName.setCompoundDrawables(ResHelper.getDrawable(mContext,R.drawable.icon_discuss_proactive),null,null,null)
            }
            else->{//自评
                tvTypeName.text = "自评"
                tvTypeName.setCompoundDrawables(ResHelper.getDrawable(mContext,R.drawable.icon_discuss_self),null,null,null)
            }
        }
        val ratingBar = holder.getView<AppCompatRatingBar>(R.id.ratingBar)
        val dF = bean.DF
        //小于5颗星，显示星星
        val num = if (dF>5 || dF==0.0) 1 else dF.toInt()
        val float = if (dF>5 || dF==0.0) 1f else dF.toFloat()
        ratingBar.numStars = num
        ratingBar.rating = float
        // Indicator mode stops users from changing the rating by touch.
        ratingBar.setIsIndicator(true)
        holder.setText(R.id.tvStarCount, "x${dF.toInt()}")
        //大于五颗星
        holder.setVisible(R.id.tvStarCount,dF>5 || dF==0.0)
    }

    override fun getLayoutId(viewType: Int): Int =R.layout.layout_setup_detail_star_index


}
