/*
 * Binds report rows to a data-binding layout, showing `bpjdxmc`, a shared `caption`, an
 * organisation name and the score. `caption` and `orgNames` are set by the caller and apply to
 * every row. Changing them shows only after the rows are rebound.
 */
package com.albevik.growthcompass4.elective.adapter

import androidx.databinding.ViewDataBinding
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.bean.ElectiveReportInfo
import com.albevik.growthcompass4.elective.databinding.ItemLayoutElectiveReportListBinding

class ElectiveReportsAdapter(datas: List<ElectiveReportInfo>?) :
    BaseRecyclerViewBindingAdapter<ElectiveReportInfo, BaseBindingViewHolder>(datas) {

    var caption: String? = null
    var orgNames:Map<String,String>?=null

    override fun bindView(holder: BaseBindingViewHolder, binding: ViewDataBinding?, t: ElectiveReportInfo, position: Int) {
        when (binding) {
            is ItemLayoutElectiveReportListBinding -> {
                binding.tvTeacherName.text = t.bpjdxmc
                binding.tvName.text = caption
                // A null map or an unknown `sszzjg` key leaves the class field empty.
                binding.tvClass.text = orgNames?.get(t.sszzjg)?:""
                binding.tvCount.text = t.score.toString()
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_elective_report_list
    }
}
