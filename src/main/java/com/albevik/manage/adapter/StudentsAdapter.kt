/*
 * Binds a student list that mixes divider rows with student rows. Items flagged isDivider get
 * their own view type and layout, and the student's name is shown in tvChar as the header text.
 * Other rows go through bindStudent.
 */
package com.albevik.manage.adapter

import app.common.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.StudentEntity
import com.albevik.manage.R

class StudentsAdapter(students: MutableList<StudentEntity>) :
    BaseRecyclerViewAdapter<StudentEntity, BaseViewHolder>(students) {
    val dividerViewType = 1795
    override fun bindView(holder: BaseViewHolder, info: StudentEntity, position: Int) {
        if (holder.getItemViewType() == dividerViewType) {
            holder.setText(R.id.tvChar, info.name)
        } else {
            bindStudent(holder, info, position)
        }
    }

    /**
     * Shows the name and an avatar built from photo and gender. The checkbox is visible only in
     * edit mode and reflects isSelect, and its clicks are registered with the base adapter.
     */
    fun bindStudent(holder: BaseViewHolder, t: StudentEntity, position: Int) {
        holder.setText(R.id.item_student_name, t.name)
        holder.setVisible(R.id.item_student_check, isEdit)
        holder.setCheck(R.id.item_student_check, t.isSelect)
        val photo = holder.getView<CircleImageView>(R.id.item_student_photo)
        AvatarLoader.loadAvatar(
            mContext, t.photo, photo, 2, t.gender
        )
        holder.addClickListener(R.id.item_student_check)
    }

    /**
     * getLayoutId must test the same dividerViewType, so that divider rows inflate the divider
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mDatas[position].isDivider) dividerViewType else super.getItemViewType(position)
    }

    override fun getLayoutId(viewType: Int): Int {
        if (viewType == dividerViewType) {
            return R.layout.item_member_divider
        }
        return R.layout.item_manage_student
    }
}
