package com.albevik.growthcompass4.homework.adapter

import android.widget.CheckBox
import app.common.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo

/**
 * Students who have not finished a homework, each row selectable to be marked finished.
 */
class HomeworkUnFinishedAdapter(datas: List<HomeworkFinishedInfo>) :
    BaseRecyclerViewAdapter<HomeworkFinishedInfo, BaseViewHolder>(datas) {
    /** Row positions, valid for the current order of the data; cleared when the data changes. */
    private val selectedPositions: MutableList<Int> = mutableListOf()

    override fun getLayoutId(viewType: Int): Int = R.layout.item_homework_finished

    override fun bindView(holder: BaseViewHolder, info: HomeworkFinishedInfo, position: Int) {
        AvatarLoader.load(mContext, info.zp, holder.getView(R.id.headView) as CircleImageView, 1)
        holder.setText(R.id.studentName, info.xsxm)
        holder.setText(R.id.finishedTime, "")
        holder.setText(R.id.finishedStatus, "未完成")
        holder.setText(R.id.homeworkLevel, "")
        (holder.getView(R.id.checkbox) as CheckBox).isChecked = selectedPositions.contains(position)
    }

    fun selectAll(isCheck: Boolean) {
        selectedPositions.clear()
        if (isCheck) selectedPositions.addAll(mDatas.indices)
        notifyDataSetChanged()
    }

    /** Does not notify: the tapped row's checkbox is flipped by the caller. */
    fun toggleSelection(position: Int) {
        if (!selectedPositions.remove(position)) selectedPositions.add(position)
    }

    fun getSelectedPositions(): List<Int> = selectedPositions

    fun isAllSelected(): Boolean = mDatas.isNotEmpty() && selectedPositions.size == mDatas.size

    override fun notify(datas: MutableList<HomeworkFinishedInfo>) {
        selectedPositions.clear()
        super.notify(datas)
    }
}
