/*
 * Lists per-member counts for one index of one activity and lets the header toggle the order by
 * pjcs. initData asks IndexCountViewModel for counts filtered by the activity, range and index
 * name from the intent. Each result refills rows, which sort() orders and hands to the adapter.
 * Tapping llOrder flips the direction and re-sorts the loaded rows.
 */
package com.albevik.growthcompass4.report.ui.indexCount

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.IndexEvaCountInfoAdapter
import com.albevik.growthcompass4.report.bean.IndexEvaCountBean
import com.albevik.growthcompass4.report.databinding.ActivityIndexCountInfoBinding

/** 指标统计详情: the members given one index of an activity, with count and score; the header sorts by count. */
class IndexCountInfoActivity : BaseVMActivity<ActivityIndexCountInfoBinding, IndexCountViewModel>() {
    private val rows = mutableListOf<IndexEvaCountBean>()
    /**
     * The adapter is built on rows itself, so refilling rows in place keeps the adapter in step
     * with it.
     */
    private val adapter = IndexEvaCountInfoAdapter(rows)
    /**
     * Starts descending, so the first result shows the highest pjcs first.
     */
    private var descending = true

    override fun initContentView(savedInstanceState: android.os.Bundle?): Int = R.layout.activity_index_count_info

    override fun initVariableId(): Int = -1

    override fun initParams() {
    }

    override fun initView() {
        setTitle(intent.getStringExtra("indexName"))
        setNavigationIcon(R.drawable.icon_nav_back)
        binding.tvName.text = "姓名"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.countsLiveData.observe(this) {
            rows.clear()
            rows.addAll(it)
            sort()
        }
        // Passing indexName as the fourth argument asks for one row per member instead of one row
        // per index.
        viewModel.loadCounts(intent.getStringExtra("activeId"), intent.getStringExtra("beginTime"),
            intent.getStringExtra("endTime"), intent.getStringExtra("indexName"))
    }

    private fun sort() {
        // Sorts in place, and the icon shows the current direction.
        if (descending) rows.sortByDescending { it.pjcs } else rows.sortBy { it.pjcs }
        binding.ivOrder.setImageResource(if (descending) R.drawable.desc_btn else R.drawable.asc_btn)
        adapter.notify(rows)
    }

    override fun initListener() {
        setOnClick(binding.llOrder)
    }

    override fun processClick(view: View) {
        // Only llOrder is registered, so each click flips the direction and re-sorts the rows
        // already loaded without a new request.
        descending = !descending
        sort()
    }
}
