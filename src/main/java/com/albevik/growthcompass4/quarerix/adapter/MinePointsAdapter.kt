/*
 * Lists PointsInfo items in the shared item_layout_points layout, showing each item's JF value as
 * the count beside its name.
 */
package com.albevik.growthcompass4.quarerix.adapter

import androidx.databinding.ViewDataBinding
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.growthcompass4.quarerix.bean.PointsInfo
import com.albevik.growthcompass4.grwothreport.R
import com.albevik.growthcompass4.grwothreport.databinding.ItemLayoutPointsBinding

class MinePointsAdapter(datas: MutableList<PointsInfo>?) :
    BaseRecyclerViewBindingAdapter<PointsInfo, BaseBindingViewHolder>(
        datas
    ) {

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        bean: PointsInfo,
        position: Int
    ) {
        when (binding) {
            is ItemLayoutPointsBinding -> {
                // JF is converted to text with toString before it is displayed.
                binding.tvCount.text = bean.JF.toString()
                binding.tvName.text = bean.name
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_points
    }
}
