/*
 * Binds activity items into rows with a picture, name, description and a time range. formatTime
 * picks the stage list (the item's own, else the shared mainStages), pickStage sorts it and
 * selects one stage, and bindView shows that stage's start~end or, failing that, the item's
 * beginTime.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.text.TextUtils
import app.common.DateFormatHelper
import com.albevik.base.utils.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.RoundOrRectangleImageView
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.ActiveStageEntity
import com.albevik.growthcompass4.evaluate.R

/**
 * @description 项目活动适配器
 */
class ActiveAdapter(datas : MutableList<ActiveChildEntity>?, var mainStages:MutableList<ActiveStageEntity>?) : BaseRecyclerViewAdapter<ActiveChildEntity, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, entity: ActiveChildEntity, position: Int) {
        val vwLogo=holder.getView<RoundOrRectangleImageView>(R.id.item_active_logo)
        ImageLoader.getInstance().loadImage(mContext, entity.picture, vwLogo, R.drawable.img_tolerate_img)
        holder.setText(R.id.item_active_title,entity.name)
        holder.setText(R.id.item_active_time,formatTime(entity))
        val description=entity.description
        // An empty or null description shows a fixed placeholder text instead of a blank line.
        holder.setText(R.id.item_active_description,if(TextUtils.isEmpty(description))"无描述信息" else description)
    }

    fun pickStage(stageList:MutableList<ActiveStageEntity>):ActiveStageEntity?{
        val startStages=ArrayList<ActiveStageEntity>()
        if(stageList.count()>1){
            // The sort happens in place, so the caller's list, which may be the shared mainStages,
            // stays reordered by kssj afterwards.
            stageList.sortWith(StageStartComparator())
        }
        stageList.forEach {
            if(it.isStartStage){
                startStages.add(it)
            }
        }
        startStages.forEach {
            if(it.isCurrentStage){
                // A start stage marked current wins; otherwise the last start stage, the latest by
                // kssj, is returned, e.g. start stages at times 1 and 2 with neither current give
                // the one at 2; no start stages give null.
                return it
            }
        }
        return startStages.lastOrNull()
    }


    fun formatTime(entity:ActiveChildEntity):String{
        try {
            // The item's own stage list takes priority over mainStages.
            val stageList= entity.actEvaStageList?:mainStages
            if(stageList==null||stageList.isEmpty()){
                return DateFormatHelper.formatDate(entity.beginTime)
            }else{
                val activeChildStage=pickStage(stageList)
                if(activeChildStage!=null) {
                    return "${DateFormatHelper.formatDate(activeChildStage.kssj)}~${DateFormatHelper.formatDate(activeChildStage.jssj)}"
                }
            }
            return DateFormatHelper.formatDate(entity.beginTime)
        }catch (e:Exception){
        }
        // Reached only when picking or formatting threw, so the row then shows an empty time.
        return ""
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_active
    }
}
