/*
 * Shows evaluation members with avatar, name and a check box, and returns the checked ones as
 * group members. Selection is a list of adapter positions. The list is filled with every index at
 * construction and toggled by row taps in bindView. getSelectedMembers then reads it against
 * mDatas, so it only matches the data while the list keeps the same order and size.
 */
package com.albevik.growthcompass4.evaluate.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import app.common.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.GroupMemberInfo
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.growthcompass4.evaluate.R

class GroupMemberAdapter(datas: List<EvaluateMemberInfo>?)
    : BaseRecyclerViewAdapter<EvaluateMemberInfo, BaseViewHolder>(datas) {

    private var selectedPositions: MutableList<Int> = mutableListOf()

    init {
        // every member starts out selected
        datas?.forEachIndexed { index,_ ->  selectedPositions.add(index) }
    }

    override fun bindView(holder: BaseViewHolder, info: EvaluateMemberInfo, position: Int) {
        // The check state is read from selectedPositions on every bind, so a recycled row shows
        // the state of its current position and not of the row it last held.
        holder.setCheck(R.id.cb,selectedPositions.contains(position))
        AvatarLoader.loadAvatar(
            mContext,
            info.image,
            holder.getView(R.id.ivPhoto) as AppCompatImageView,
            info.gender
        )
        holder.setText(R.id.tvMemberName,info.name)
        holder.itemView.setOnClickListener {
            if (selectedPositions.contains(position)){
                it.findViewById<AppCompatCheckBox>(R.id.cb)?.isChecked = false
                selectedPositions.remove(position)
            }else{
                selectedPositions.add(position)
                it.findViewById<AppCompatCheckBox>(R.id.cb)?.isChecked = true
            }
        }
    }

    fun getSelectedMembers():List<GroupMemberInfo>{
        val list = mutableListOf<GroupMemberInfo>()
        mDatas.forEachIndexed { index, info ->
            if (selectedPositions.contains(index)){
                // Only collegeObjectId and name are copied into each result, and results keep the
                // order of mDatas.
                val groupMemberInfo = GroupMemberInfo()
                groupMemberInfo.id = info.collegeObjectId
                groupMemberInfo.name = info.name
                list.add(groupMemberInfo)
            }
        }
        return list
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_dialog_group_member
    }

}
