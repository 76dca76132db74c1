/*
 * Lists index names with their counts through data binding. Each row's swatch and count text share
 * one color, picked from a six-entry palette by row position.
 */
package com.albevik.parent.adapter

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.entity.IndexCountBean
import com.albevik.parent.R
import com.albevik.growthcompass4.report.databinding.ItemLayoutIndexCountBinding

class SystemIndexCountAdapter(datas: MutableList<IndexCountBean>?) :
    BaseRecyclerViewBindingAdapter<IndexCountBean,BaseBindingViewHolder>(datas) {

     /**
      * These are ARGB hex strings, parsed by Color.parseColor on each bind. The palette repeats
      * every six rows: position 7 gives 7 % 6 = 1, so "#FFEE6666".
      */
     val colors = arrayOf(
         "#FF91CC75",
         "#FFEE6666",
         "#FF73C0DE",
         "#FF5470C6",
         "#FFFC8452",
         "#FFFAC858",
     )

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_index_count
    }

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        t: IndexCountBean,
        position: Int
    ) {
        // A binding of any other type leaves the row unbound.
        if (binding is ItemLayoutIndexCountBinding) {
            binding.tvColor.setBackgroundColor(Color.parseColor(colors[position %colors.size]))
            binding.tvName.text = t.indexName
            binding.tvCount.text = t.count.toString()
            binding.tvCount.setTextColor(Color.parseColor(colors[position %colors.size]))
        }
    }
}
