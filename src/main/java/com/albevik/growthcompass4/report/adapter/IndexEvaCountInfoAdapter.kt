/*
 * Binds per-object evaluation rows that show an optional shared hint, the object name, the
 * evaluation count and a score with two decimals.
 */
package com.albevik.growthcompass4.report.adapter

import android.view.View

import androidx.databinding.ViewDataBinding

import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.IndexEvaCountBean
import com.albevik.growthcompass4.report.databinding.ItemLayoutIndexCountInfoBinding

import java.text.DecimalFormat

class IndexEvaCountInfoAdapter(datas: List<IndexEvaCountBean>) : BaseRecyclerViewBindingAdapter<IndexEvaCountBean, BaseBindingViewHolder>(datas) {

    /**
     * Every row shares this hint. Rows bound before a change keep the old hint until they are
     * bound again.
     */
    var hint : String? = null

    /**
     * The pattern 0.00 always prints two decimals, so 3.5 becomes "3.50" and 0 becomes "0.00".
     */
    var scoreFormat = DecimalFormat("0.00")

    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        t: IndexEvaCountBean,
        position: Int
    ) {
        if (binding is ItemLayoutIndexCountInfoBinding) {
            binding.tvClass.text = hint
            // A null hint and an empty hint both hide the label, because a null hint makes the
            // comparison true.
            if (hint?.isEmpty() != false) {
                binding.tvClass.visibility = View.GONE
            } else {
                binding.tvClass.visibility = View.VISIBLE
            }
            // A missing object name is shown as "--" so the cell is never blank.
            binding.tvName.text = t.bpjdxmc ?: "--"
            binding.tvCount.text = t.pjcs.toString()
            binding.tvScore.text = scoreFormat.format(t.score)
        }

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_index_count_info
    }
}
