/*
 * Shows index counts for one chosen activity and date range, with a total. The range starts as the
 * current term's bounds. IndexCountViewModel first loads the term's activities and the first one
 * is chosen automatically; each later choice or date change calls loadCounts again. Each result
 * refills counts and the total text. The tab popup switches the activity, the date labels open a
 * day picker, and a row opens IndexCountInfoActivity for that index with the same activity and
 * range.
 */
package com.albevik.growthcompass4.report.ui.indexCount

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DateFormatHelper
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.IndexEvaCountAdapter
import com.albevik.growthcompass4.report.bean.IndexEvaCountBean
import com.albevik.growthcompass4.report.databinding.ActivityIndexCountBinding
import com.alibaba.android.arouter.facade.annotation.Route
import picker.PickerBuilder
import popup.PopupListView

/** 指标统计: pick an activity and dates; each index with how often it was given. A row opens its members. */
@Route(path = "/report/IndexCountActivity")
class IndexCountActivity : BaseVMActivity<ActivityIndexCountBinding, IndexCountViewModel>() {
    /**
     * Cleared and refilled in place on each result, so the row click handler indexes the same list
     * the adapter shows.
     */
    private val counts = mutableListOf<IndexEvaCountBean>()
    private val actives = mutableListOf<ActiveEntity>()
    private lateinit var adapter: IndexEvaCountAdapter
    private var activePopup: PopupListView<String>? = null
    /**
     * Null until the first activity list arrives; date changes and row clicks read it.
     */
    private var active: ActiveEntity? = null
    /**
     * Sent as the request's date range and passed on to the detail screen.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    override fun initContentView(savedInstanceState: android.os.Bundle?): Int = R.layout.activity_index_count

    override fun initVariableId(): Int = -1

    override fun initParams() {
        val term = Commons.getInstance().termEntity
        startTime = term?.beginTime
        endTime = term?.endTime
    }

    override fun initView() {
        setTitle(intent.getStringExtra("titleStr") ?: "指标统计")
        setNavigationIcon(R.drawable.icon_nav_back)
        adapter = IndexEvaCountAdapter(counts)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.dropTabView.setTabs(1, "全部活动")
        binding.tvStartDate.text = DateFormatHelper.formatDate(startTime)
        binding.tvEndDate.text = DateFormatHelper.formatDate(endTime)
    }

    override fun initData() {
        viewModel.activesLiveData.observe(this) {
            actives.clear()
            actives.addAll(it)
            // Choosing the first activity starts the first count load; an empty list leaves no
            // selection and sends no request.
            it.firstOrNull()?.let { first -> choose(first) }
        }
        viewModel.countsLiveData.observe(this) {
            counts.clear()
            counts.addAll(it)
            adapter.notify(counts)
            // The total is the sum of pjcs over all rows: rows of 3, 5 and 0 give 共评价8次, and an
            // empty list gives 0.
            binding.tvTips.text = "共评价${it.sumOf { c -> c.pjcs }}次"
        }
        viewModel.loadActives()
    }

    private fun choose(entity: ActiveEntity) {
        active = entity
        // Tab 0 shows the chosen activity's name in place of 全部活动.
        binding.dropTabView.setTabText(0, entity.name)
        viewModel.loadCounts(entity.id, startTime, endTime)
    }

    override fun initListener() {
        binding.dropTabView.setOnTabClickListener { view, _ ->
            val popup = activePopup ?: PopupListView<String>(this).also { activePopup = it }
            popup.setData(actives.map { it.name })
            // The position indexes actives directly, which works because the popup data is mapped
            // from actives in the same order.
            popup.setOnItemClickListener { _, position -> choose(actives[position]) }
            popup.show(view)
        }
        setOnClick(binding.tvStartDate)
        setOnClick(binding.tvEndDate)
        // The detail screen reloads per-member counts from these extras; indexName is the row's
        // zbmc, which the view model sends as the zbmc filter.
        adapter.setOnItemClickListener { _, position ->
            startActivity(Intent(this, IndexCountInfoActivity::class.java)
                .putExtra("activeId", active?.id).putExtra("indexName", counts[position].zbmc)
                .putExtra("beginTime", startTime).putExtra("endTime", endTime))
        }
    }

    override fun processClick(view: View) {
        // Both date labels share this handler, which tells start from end by the clicked view.
        PickerBuilder(this) { date, _ ->
            val day = DateFormatHelper.formatDate(date)
            if (view == binding.tvStartDate) {
                // The range is widened to whole days: the start gets 00:00:00 and the end
                // 23:59:59, so choosing the same day for both covers that whole day.
                startTime = "$day 00:00:00"
                binding.tvStartDate.text = day
            } else {
                endTime = "$day 23:59:59"
                binding.tvEndDate.text = day
            }
            // Reloads only once an activity is chosen; before that, a date change only updates the
            // label.
            active?.let { viewModel.loadCounts(it.id, startTime, endTime) }
        }.setType(booleanArrayOf(true, true, true, false, false, false)).build().show()
    }
}
