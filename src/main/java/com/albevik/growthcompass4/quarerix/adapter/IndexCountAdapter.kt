/*
 * Shows each IndexCountBean as a coloured card with its value followed by 次 and its name. A null
 * name falls back to "其他".
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.growthcompass4.quarerix.bean.IndexCountBean
import com.albevik.growthcompass4.grwothreport.R
import com.albevik.growthcompass4.grwothreport.databinding.ItemQuareRixCountBinding

class IndexCountAdapter(datas: MutableList<IndexCountBean>?) :
    BaseRecyclerViewBindingAdapter<IndexCountBean, BaseBindingViewHolder>(
        datas
    ) {

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        bean: IndexCountBean,
        position: Int
    ) {
        when (binding) {
            is ItemQuareRixCountBinding -> {
                // For example, a value of 5 is shown as "5次".
                bean.apply { binding.tvCount.text = "${this.value}次" }
                binding.tvName.text = bean.name ?: "其他"
                // The colour comes from indexType: 2 gives #f59a23, 1 gives #70b603, and anything
                // else gives #ff9600. Every branch sets a colour, so a recycled card never keeps
                // the previous row's colour.
                when (bean.indexType) {
                    2 -> {
                        binding.card.setCardBackgroundColor(Color.parseColor("#f59a23"))
                    }
                    1 -> {
                        binding.card.setCardBackgroundColor(Color.parseColor("#70b603"))
                    }
                    else -> {
                        binding.card.setCardBackgroundColor(Color.parseColor("#ff9600"))
                    }
                }
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_growth_report_count
    }
}
