/*
 * Lets the user tick several classes from "label:id" strings. The label is shown, and ticking or
 * unticking adds or removes the id in a list that getSelectedClasses hands out live.
 */
package com.albevik.growthcompass4.homework.adapter

import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.homework.R

/**
 *
 * @ Des:          班级多选
 *
 */

class CourseClassAdapter(datas:List<String>):BaseRecyclerViewAdapter<String, BaseViewHolder>(datas){
    private var selectedClasses:MutableList<String> = mutableListOf()

    fun getSelectedClasses(): MutableList<String> {
        return selectedClasses
    }

    override fun bindView(holder: BaseViewHolder, t: String, position: Int) {
        // Each entry needs a colon; without one, split[1] throws IndexOutOfBoundsException.
        val split= t.split(":")
        val view=holder.getView(R.id.simpleCheckBox)as AppCompatCheckBox
        // The listener is detached first so that setting isChecked for this row cannot fire a
        // listener left over from the row this view showed before.
        view.setOnCheckedChangeListener(null)
        view.isChecked=selectedClasses.contains(split[1])
        holder.setText(R.id.simpleCheckBox,split[0])
        holder.setOnCheckedChangeListener(R.id.simpleCheckBox,object :BaseViewHolder.OnCheckedChangeListener{
            override fun onCheckListener(button: CompoundButton, isCheck: Boolean) {
                if(isCheck)selectedClasses.add(split[1])
                else  selectedClasses.remove(split[1])
            }
        })
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_check_classes
    }
}
