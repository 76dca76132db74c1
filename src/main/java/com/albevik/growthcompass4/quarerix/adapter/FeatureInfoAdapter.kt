/*
 * Binds IndexCountBean items into item_layout_feature_info, writing each bean's count as text next
 * to its index name.
 */
package com.albevik.growthcompass4.quarerix.adapter

import androidx.databinding.ViewDataBinding
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.entity.IndexCountBean
import com.albevik.growthcompass4.grwothreport.R
import com.albevik.growthcompass4.grwothreport.databinding.ItemLayoutFeatureInfoBinding

class FeatureInfoAdapter(datas: MutableList<IndexCountBean>?) :
    BaseRecyclerViewBindingAdapter<IndexCountBean, BaseBindingViewHolder>(
        datas
    ) {

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        bean: IndexCountBean,
        position: Int
    ) {
        // Only an ItemLayoutFeatureInfoBinding is filled. A null or different binding leaves the
        // row as it was.
        when (binding) {
            is ItemLayoutFeatureInfoBinding -> {
                binding.tvCount.text = bean.count.toString()
                binding.tvName.text = bean.indexName
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_feature_info
    }
}
