/*
 * Shows subject strings as single-choice radio rows, displaying only the text before the first
 * colon. The caller sets the chosen row through setSelectedPosition and reads the whole entry back
 * through getSelected.
 */
package com.albevik.growthcompass4.homework.adapter

import android.widget.RadioButton
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.homework.R
import app.selector.ColorSelectorBuilder

/**
 *
 * @ Des:          科目选择
 *
 */

class CourseAdapter(datas:List<String>?):BaseRecyclerViewAdapter<String,BaseViewHolder>(datas){
    private var selectedPosition=-1

    override fun bindView(holder: BaseViewHolder, info: String, position: Int) {
        val rb=holder.getView(R.id.rbSubject)as RadioButton
        rb.text=info.split(":")[0]
        // The checked state is recomputed from selectedPosition on each bind, so a recycled row
        // never keeps another row's check.
        rb.isChecked=selectedPosition==position
        rb.setTextColor(mContext.resources.getColor(R.color.textColor))
        rb.buttonTintList=ColorSelectorBuilder.create()
                .stateColor(android.R.attr.state_checked,mContext.resources.getColor(R.color.color_14d089),mContext.resources.getColor(R.color.gray))
                .build()
    }

    fun getSelected():String?{
        if(selectedPosition<0) return null
        // Returns the full entry, including the part after the colon.
        return  mDatas[selectedPosition]
    }

    fun setSelectedPosition(position:Int){
        selectedPosition=position
        notifyDataSetChanged()
    }
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_course
    }
}
