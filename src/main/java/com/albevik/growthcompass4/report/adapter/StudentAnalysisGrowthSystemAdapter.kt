/*
 * Binds each growth-system entry to a row with a logo, a name and an alternating background. The
 * first row always shows the first bundled icon. Later rows load the entry's logo through
 * ImageLoader, with a bundled icon picked by position as the fallback.
 */
package com.albevik.growthcompass4.report.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.common.ThemeManager
import com.albevik.base.utils.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.growthcompass4.report.R

/**
 * 学生个人成长体系
 */
class StudentAnalysisGrowthSystemAdapter(datas: MutableList<GrowthSystemEntity>?) : BaseRecyclerViewAdapter<GrowthSystemEntity, BaseViewHolder>(datas){
    override fun getLayoutId(viewType: Int): Int {
       return R.layout.item_analysis_system
    }


    /**
     * The index is position modulo the array size, so with four icons position 5 falls back to the
     * second icon.
     */
    val logoIcons = intArrayOf(R.drawable.icon_qb, R.drawable.icon_qyby,
        R.drawable.icon_yddr, R.drawable.icon_ydx)

    override fun bindView(holder: BaseViewHolder, entity: GrowthSystemEntity, position: Int) {
        val ivLogo = holder.getView<AppCompatImageView>(R.id.ivLogo)
        if(0==position){
            ivLogo.setImageResource(logoIcons.first())
        }else{
            ImageLoader.getInstance().load(mContext, entity.logo,ivLogo,logoIcons[position%logoIcons.size])
        }
        // Even positions take the theme color and odd positions a fixed color resource.
        holder.getView<View>(R.id.ll).setBackgroundColor(
            if(position%2==0)
                ThemeManager.getInstance().getThemeColor() else mContext.resources.getColor(R.color.camera_progress_delete))
        holder.setText(R.id.tvName,entity.name)
    }



}
