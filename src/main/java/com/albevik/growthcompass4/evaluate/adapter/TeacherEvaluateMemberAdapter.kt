/*
 * Lists evaluation members, mixing divider rows, which show only a heading text, with member rows
 * showing avatar, name and an evaluated or not-evaluated badge. Selection is kept as adapter
 * positions in checkedPositions. Row taps in edit mode or checkAll fill it, and clearChecks or
 * leaving edit mode empties it. getCheckedMembers turns those positions back into CollegePeople
 * from mDatas, so the positions must still match the data when it is called. Outside edit mode a
 * tap goes to the stored click listener instead.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.google.gson.Gson
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.growthcompass4.evaluate.R

class TeacherEvaluateMemberAdapter(datas: List<EvaluateMemberInfo>) : BaseRecyclerViewAdapter<EvaluateMemberInfo, BaseViewHolder>(datas) {
    /**
     * Positions are kept in the order they were selected, and getCheckedMembers returns members in
     * that same order.
     */
    val checkedPositions = mutableListOf<Int>()
    private var checkable = false
    /**
     * Kept here as well as in the base class so the click handler set in bindMember can forward
     * taps to it.
     */
    var mOnItemClickListener: BaseRecyclerViewAdapter.OnItemClickListener? = null
    override fun bindView(holder: BaseViewHolder, info: EvaluateMemberInfo, position: Int) {
        // 1795：分隔行的类型
        if (holder.itemViewType == 1795) {
            holder.setText(R.id.tvChar, info.name)
        } else {
            bindMember(holder, info, position)
        }
    }

    private fun bindMember(holder: BaseViewHolder, info: EvaluateMemberInfo, position: Int) {
        AvatarLoader.loadAvatar(mContext,
                info.image,
                holder.getView(R.id.item_logo) as CircleImageView?,
                info.userType,
                info.gender
        )
        val scoreView = holder.getView(R.id.item_score) as TextView
        // A null or empty remark counts as not yet evaluated and shows red 未评; any text shows
        // green 已评.
        if (info.remark.isNullOrEmpty()) {
            scoreView.text = "未评"
            scoreView.setTextColor(ContextCompat.getColor(mContext, R.color.red))
        } else {
            scoreView.text = "已评"
            scoreView.setTextColor(ContextCompat.getColor(mContext, R.color.color_14d089))
        }
        holder.setText(R.id.item_name, info.name)
        if (isEdit) {
            holder.setVisible(R.id.item_check, true)
        } else {
            holder.setVisible(R.id.item_check, false)
        }
        val checkView = holder.getView(R.id.item_check) as ImageView
        // The check image is set on every bind because rows are recycled, and it must follow
        // checkedPositions rather than the row's previous content.
        updateCheckView(checkView, checkedPositions.contains(position))
        holder.itemView.setOnClickListener {
            Log.e("getCheckedMembers", Gson().toJson(checkedPositions))
            if (isEdit && !info.isDivider) {
                if (!checkedPositions.contains(position)) {
                    checkedPositions.add(position)
                } else {
                    // On a MutableList<Int> this removes the value equal to position, not the
                    // element at that index; for example [5, 2] minus 2 leaves [5].
                    checkedPositions.remove(position)
                }
                // Only this row's image is changed, so a single toggle needs no full refresh.
                updateCheckView(checkView, checkedPositions.contains(position))
            } else {
                mOnItemClickListener?.apply {
                    onItemClickListener(it, position)
                }
            }
        }
    }

    override fun setEdit(edit: Boolean) {
        // Leaving edit mode drops all selections before the base class takes the new state.
        if (!edit) {
            clearChecks()
        }
        super.setEdit(edit)
    }

    fun updateCheckView(checkView: ImageView, check: Boolean) {
        if (check) {
            checkView.setImageResource(R.drawable.icon_opt_sty)
        } else {
            checkView.setImageResource(R.drawable.icon_opt)
        }
    }

    /**
     * Divider rows get their own view type, so getLayoutId inflates the divider layout and
     * bindView skips member binding for them.
     */
    override fun getItemViewType(position: Int): Int {
        val item = datas[position]
        if (item.isDivider) {
            return 1795
        }
        return super.getItemViewType(position)
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == 1795) {
            R.layout.item_teacher_member_divider;
        } else {
            R.layout.item_teacher_evaluate_member;
        }
    }

    fun setCheckable(checkable: Boolean) {
        this.checkable = checkable;
    }

    fun checkAll(checkAll: Boolean) {
        if (!checkAll) {
            checkedPositions.clear()
        } else {
            // Dividers are skipped, and positions already present are not added again, so calling
            // with true twice leaves the list unchanged.
            mDatas.forEachIndexed { index, evaluateMemberInfo ->
                if(!evaluateMemberInfo.isDivider){
                    evaluateMemberInfo.check = checkAll
                    if (!checkedPositions.contains(index)) {
                        checkedPositions.add(index)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    fun getCheckedMembers(): MutableList<CollegePeople> {
        Log.e("getCheckedMembers", Gson().toJson(checkedPositions))
        val checkedList = mutableListOf<CollegePeople>()
        checkedPositions.forEach {
            val info = mDatas[it]
            // A new CollegePeople is built for each checked position, copying id, name, image,
            // gender and user type.
            val people = CollegePeople(info.collegeObjectId, info.name)
            people.head = info.image
            people.gender = info.gender
            people.userType = info.userType
            checkedList.add(people)
        }
        return checkedList
    }

    fun clearChecks() {
        checkedPositions.clear()
        mDatas.forEach {
            it.check = false
        }
    }

    override fun setOnItemClickListener(listener: BaseRecyclerViewAdapter.OnItemClickListener?) {
        super.setOnItemClickListener(listener)
        this.mOnItemClickListener=listener
    }

}
