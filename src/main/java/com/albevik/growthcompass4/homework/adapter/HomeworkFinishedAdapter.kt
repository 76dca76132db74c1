/*
 * Lists the students who finished a homework and supports batch selection of the rows still
 * awaiting a grade. Selection is kept as row positions, so notify sorts the new list by status and
 * clears the positions before rebinding. selectAll and isAllSelected skip rows with zywcqk 3, and
 * bindView hides their checkbox.
 */
package com.albevik.growthcompass4.homework.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.common.AvatarLoader
import app.common.DateFormatHelper
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo

/**
 *
 * @ Des:          作业完成列表(批量选择)
 *
 */

class HomeworkFinishedAdapter(datas:List<HomeworkFinishedInfo>):BaseRecyclerViewAdapter<HomeworkFinishedInfo, BaseViewHolder>(datas){
    /**
     * These are positions in the current data order, not item ids; getSelectedPositions returns
     * this live list.
     */
    private var selectedPositions:MutableList<Int> = mutableListOf()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_finished
    }

    override fun bindView(holder: BaseViewHolder, info: HomeworkFinishedInfo, position: Int) {
        val headView=holder.getView(R.id.headView)as CircleImageView
        AvatarLoader.load(mContext,info.zp,headView,1)
        holder.setText(R.id.studentName,info.xsxm)
        holder.setText(R.id.finishedTime,DateFormatHelper.format(info.wcrq))
        holder.setText(R.id.finishedStatus,"已完成")
        val tvLevel=holder.getView(R.id.homeworkLevel) as TextView

        val checkBox: CheckBox =holder.getView(R.id.checkbox)as AppCompatCheckBox
        // Status 3 shows the grade in green and an invisible checkbox; any other status shows the
        // red "not evaluated" label and a visible checkbox.
        if(info.zywcqk==3){
            tvLevel.text = if (TextUtils.isEmpty(info.dj)) "" else info.dj
            tvLevel.setTextColor(mContext.resources.getColor(R.color.color_14d089))
            checkBox.visibility = View.INVISIBLE
        }else{
            tvLevel.text="未评价"
            tvLevel.setTextColor(mContext.resources.getColor(R.color.red))
            checkBox.visibility = View.VISIBLE
        }
        checkBox.isChecked=selectedPositions.contains(position)
    }

    fun selectAll(isCheck: Boolean) {
        selectedPositions.clear()
        if (isCheck) {
            var index = 0
            for (info in getDatas()) {
                if (info.zywcqk!=3) {
                    selectedPositions.add(index)
                }
                index++
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Only changes the stored positions; it does not call notifyDataSetChanged, so the visible
     * checkbox is not redrawn from this state.
     */
    fun toggleSelection(position:Int){
        if(selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else{
            selectedPositions.add(position)
        }
    }

    fun getSelectedPositions(): MutableList<Int> {
        return selectedPositions
    }

    /**
     * Compares counts only: with five rows of which two have status 3, it returns true once three
     * positions are selected.
     */
    fun isAllSelected():Boolean{
        var unCheckedPositions:MutableList<Int> = mutableListOf()
        var index=0
        for (info in mDatas) {
            if (info.zywcqk!=3) {
                unCheckedPositions.add(index)
            }
            index++
        }
        return unCheckedPositions.size==selectedPositions.size
    }

    override fun notify(datas: MutableList<HomeworkFinishedInfo>) {
        // A list of zero or one item is already ordered, so sorting is skipped.
        if(datas.size>1){
            datas.sortWith(StatusComparator())
        }
        // Old positions would point at different students after sorting or replacement.
        selectedPositions.clear()
        super.notify(datas)
    }

}
