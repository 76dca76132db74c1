/*
 * Binds a teacher list that mixes divider rows with data-binding rows that reuse the student item
 * layout. Items flagged isDivider get their own view type and layout, and the teacher's name is
 * shown in tvChar. Other rows show the name, an avatar built from picture and sex, and a checkbox
 * that is visible only in edit mode and reflects isSelect.
 */
package com.albevik.manage.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.common.AvatarLoader
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.databinding.ItemManageStudentBinding
import com.albevik.base.entity.TeacherEntity
import com.albevik.manage.R

class BindingTeachersAdapter(teachers:MutableList<TeacherEntity>) : BaseRecyclerViewBindingAdapter<TeacherEntity, BaseBindingViewHolder>(teachers) {
    val dividerViewType = 1795
    override fun bindView(holder: BaseBindingViewHolder, viewBinding: ViewDataBinding?, info: TeacherEntity, position: Int) {
        if (holder.getItemViewType() == dividerViewType) {
            holder.setText(R.id.tvChar, info.name)
        } else {
            // If the binding is not an ItemManageStudentBinding, the row is left unbound.
            if (viewBinding is ItemManageStudentBinding) {
                viewBinding.itemStudentName.setText(info.name)
                viewBinding.itemStudentCheck.setVisibility(if (isEdited()) View.VISIBLE else View.GONE)
                viewBinding.itemStudentCheck.setChecked(info.isSelect)
                AvatarLoader.loadAvatar(mContext, info.picture, viewBinding.itemStudentPhoto, 2, info.sex)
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
