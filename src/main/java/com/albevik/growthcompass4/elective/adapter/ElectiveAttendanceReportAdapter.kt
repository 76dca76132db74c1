/*
 * Binds attendance-report records to a data-binding item layout, filling in a missing activity
 * name from the `electives` list that the caller assigns. The base adapter drives binding.
 * `bindView` writes to the views only when the binding is
 * `ItemLayoutElectiveAttendanceReportBinding`, and any other binding type is left untouched.
 */
package com.albevik.growthcompass4.elective.adapter

import androidx.databinding.ViewDataBinding
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.entity.ElectiveBean
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.bean.ElectiveAttendanceReportBean
import com.albevik.growthcompass4.elective.databinding.ItemLayoutElectiveAttendanceReportBinding

class ElectiveAttendanceReportAdapter(datas: List<ElectiveAttendanceReportBean>?) :
    BaseRecyclerViewBindingAdapter<ElectiveAttendanceReportBean, BaseBindingViewHolder>(datas) {

    /**
     * Lookup source for activity names. When it is null or holds no matching id, the name falls
     * back to an empty string.
     */
    var electives: List<ElectiveBean>? = null

    override fun bindView(holder: BaseBindingViewHolder, binding: ViewDataBinding?, t: ElectiveAttendanceReportBean, position: Int) {
        when (binding) {
            is ItemLayoutElectiveAttendanceReportBinding -> {
                binding.tvTeacherName.text = t.memberName
                // Resolve the activity name from the elective list when the record lacks one
                if (t.activeName.isNullOrEmpty()) {
                    val name = electives?.find { it.id == t.HDId }?.name ?: ""
                    // Stores the result on the record so that later rebinds skip the lookup. An
                    // empty result stays empty, so the lookup runs again on the next bind.
                    t.activeName = name
                }
                binding.tvName.text = t.activeName ?: ""
                binding.tvClass.text = t.clazzName
                binding.tvCount.text = t.AbNumber.toString()
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_elective_attendance_report
    }
}
