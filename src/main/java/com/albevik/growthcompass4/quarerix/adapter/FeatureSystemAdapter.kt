/*
 * Shows one image per TreeScoreBean by loading the bean's logoPath into ivFeature through the
 * shared ImageLoader. ic_system_def is passed as the default drawable.
 */
package com.albevik.growthcompass4.quarerix.adapter

import androidx.databinding.ViewDataBinding
import com.albevik.base.utils.image.ImageLoader
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.entity.TreeScoreBean
import com.albevik.growthcompass4.grwothreport.R
import com.albevik.growthcompass4.grwothreport.databinding.ItemFeatureSystemBinding

class FeatureSystemAdapter(datas: MutableList<TreeScoreBean>?) :
    BaseRecyclerViewBindingAdapter<TreeScoreBean, BaseBindingViewHolder>(
        datas
    ) {

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        bean: TreeScoreBean,
        position: Int
    ) {
        // Only an ItemFeatureSystemBinding is handled. A null or different binding leaves the
        // image untouched.
        when (binding) {
            is ItemFeatureSystemBinding -> {
                ImageLoader.getInstance().loadImage(
                    binding.ivFeature.context,
                    bean.logoPath,
                    binding.ivFeature,
                    com.albevik.growthcompass4.grwothreport.R.drawable.ic_system_def
                )
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_feature_system
    }
}
