/*
 * Binds per-index evaluation counts into data-bound rows, showing the index name, how many times
 * it was evaluated and a readable type label from formatType.
 */
package com.albevik.growthcompass4.report.adapter

import androidx.databinding.ViewDataBinding

import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.IndexEvaCountBean
import com.albevik.growthcompass4.report.databinding.ItemLayoutIndexCountBinding

class IndexEvaCountAdapter(datas: List<IndexEvaCountBean>) : BaseRecyclerViewBindingAdapter<IndexEvaCountBean, BaseBindingViewHolder>(datas) {

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        t: IndexEvaCountBean,
        position: Int
    ) {
        // A binding of any other type leaves the row unbound.
        if (binding is ItemLayoutIndexCountBinding) {
            binding.tvIndexName.text = t.zbmc
            binding.tvCount.text = t.pjcs.toString()
            binding.tvIndexType.text = formatType(t.zblx)
        }
    }

    /**
     * Maps zblx 1 to the bonus item label, 2 to the deduction item label and 3 to the custom score
     * label. Any other value, including 0, gives the unknown label.
     */
    fun formatType(zblx: Int): String {
        return when (zblx) {
            1 -> "加分项"
            2 -> "减分项"
            3 -> "自定义分数"
            else -> "未知"
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_index_count
    }
}
