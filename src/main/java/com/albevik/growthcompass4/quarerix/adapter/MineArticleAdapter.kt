/*
 * Lists PointsArticle items in item_layout_points, showing each article's count and name. This is
 * the same layout MinePointsAdapter uses.
 */
package com.albevik.growthcompass4.quarerix.adapter

import androidx.databinding.ViewDataBinding
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.growthcompass4.quarerix.bean.PointsArticle
import com.albevik.growthcompass4.grwothreport.R
import com.albevik.growthcompass4.grwothreport.databinding.ItemLayoutPointsBinding

class MineArticleAdapter(datas: MutableList<PointsArticle>?) :
    BaseRecyclerViewBindingAdapter<PointsArticle, BaseBindingViewHolder>(
        datas
    ) {

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        bean: PointsArticle,
        position: Int
    ) {
        // Only an ItemLayoutPointsBinding is filled. A null or different binding leaves the row as
        // it was.
        when (binding) {
            is ItemLayoutPointsBinding -> {
                binding.tvCount.text = bean.count.toString()
                binding.tvName.text = bean.name
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_points
    }
}
