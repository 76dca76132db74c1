/*
 * Binds a student list that mixes divider rows with data-binding student rows. Items flagged
 * isDivider get their own view type and layout, and the student's name is shown in tvChar as the
 * header text. Other rows show the name, an avatar built from photo and gender, and a checkbox
 * that is visible only in edit mode and reflects isSelect.
 */
package com.albevik.manage.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.common.AvatarLoader
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.databinding.ItemManageStudentBinding
import com.albevik.base.entity.StudentEntity
import com.albevik.manage.R

class BindingStudentsAdapter(students:MutableList<StudentEntity>) : BaseRecyclerViewBindingAdapter<StudentEntity, BaseBindingViewHolder>(students) {
    val dividerViewType = 1795
    override fun bindView(holder: BaseBindingViewHolder, viewBinding: ViewDataBinding?, info: StudentEntity, position: Int) {
        if (holder.getItemViewType() == dividerViewType) {
            holder.setText(R.id.tvChar, info.name)
        } else {
            // If the binding is not an ItemManageStudentBinding, the row is left unbound.
            if (viewBinding is ItemManageStudentBinding) {
                viewBinding.itemStudentName.setText(info.name)
                viewBinding.itemStudentCheck.setVisibility(if (isEdited()) View.VISIBLE else View.GONE)
                viewBinding.itemStudentCheck.setChecked(info.isSelect)
                AvatarLoader.loadAvatar(mContext, info.photo, viewBinding.itemStudentPhoto, 2, info.gender)
                // This registers the checkbox with the base adapter's child-click handling, so a
                // tap reaches its listener.
                holder.addClickListener(R.id.item_student_check)

            }
        }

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
