/*
 * Shows grade levels as tappable rows. Tapping a row picks that level, highlights it with a
 * stroked background and rebinds, and getSelectedLevel returns it. Read-only mode ignores taps.
 */
package com.albevik.growthcompass4.homework.adapter

import android.view.View
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.bean.HomeworkLevelInfo

/**
 *
 * @ Des:          作业等级adapter
 *
 */

class HomeworkLevelAdapter(datas:List<HomeworkLevelInfo>):BaseRecyclerViewAdapter<HomeworkLevelInfo, BaseViewHolder>(datas){
    private var selectedPosition=-1
    private var readOnly=false

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_level
    }

    override fun bindView(holder: BaseViewHolder, info: HomeworkLevelInfo, position: Int) {
        holder.setText(R.id.levelName,info.dj)
        // In read-only mode this condition is false for each row, so every row gets the stroked
        // background, not just the selected one.
        if(selectedPosition != position && !readOnly){
            holder.getView<View>(R.id.levelName).setBackgroundColor(mContext.resources.getColor(R.color.colorWhite))
        }else{
            holder.getView<View>(R.id.levelName).setBackgroundResource(R.drawable.shape_stoke_primary)
        }
        holder.itemView.setOnClickListener ({view: View->
            if(readOnly)
                return@setOnClickListener
            if(selectedPosition!=position){
                selectedPosition = position
                notifyDataSetChanged()
            }
        })

    }

    fun getSelectedLevel():HomeworkLevelInfo?{
        // A value of -1 means no level has been picked yet.
        if(selectedPosition==-1)return null
        else return mDatas[selectedPosition]
    }

    fun setReadOnly(readOnly:Boolean){
        // No rebind happens here; the new mode shows up on the next bind.
        this.readOnly=readOnly
    }

}
