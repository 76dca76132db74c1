/*
 * Shows active stages with their time range and a check mark on at most one row. selectedPosition
 * is -1 for none. Row taps, selectCurrentStage and notify change it, and getSelectedStage returns
 * the stage at that index.
 */
package com.albevik.growthcompass4.evaluate.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.evaluate.ActiveStageEntity
import com.albevik.growthcompass4.evaluate.R

class StageAdapter(datas: MutableList<ActiveStageEntity>?,isReport: Boolean)
    : BaseRecyclerViewAdapter<ActiveStageEntity, BaseViewHolder>(datas) {

    var selectedPosition: Int = -1
    var report: Boolean = isReport

    override fun bindView(holder: BaseViewHolder?, entity: ActiveStageEntity?, position: Int) {
        holder?.setText(R.id.tvStageTime,"${entity?.KSSJ} 至 ${entity?.JSSJ}")
        holder?.setVisible(R.id.ivCheck, position == selectedPosition)
        holder?.itemView?.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    fun getSelectedStage():ActiveStageEntity?{
        if (selectedPosition < 0) return null
        return mDatas[selectedPosition]
    }

    fun selectCurrentStage(){
        // If several stages are current the last one wins. If none is, the previous selection is
        // kept.
        mDatas.forEachIndexed { index, activeStageEntity ->
            if (activeStageEntity.isCurrentStage){
                selectedPosition = index
            }
        }
        this.notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_active_stage
    }

    override fun notify(datas: MutableList<ActiveStageEntity>) {
        // Reset so that an index from the old list is never used against the new one.
        selectedPosition = -1
        super.notify(datas)
    }
}
