/*
 * Shows a table of members' scores per index, with a trailing total column, for one activity. IDs
 * come from the launching intent, and the view model loads the data. Each loaded result first
 * rebuilds the index columns, then the rows, and then passes them to the adapter through the
 * current name filter. Picking a start or end date schedules a delayed reload. Header clicks
 * re-sort the rows, and cell clicks open an evaluation. mAdapter is created in initData and used
 * in initListener, so initData must run first, or the lateinit access throws.
 */
package com.albevik.growthcompass4.report.ui.total

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.common.ActiveManager
import app.common.DateFormatHelper
import app.common.EvaluateNavigator
import app.common.ThemeManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.ButtonEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.TotalScoreBean
import com.albevik.growthcompass4.report.bean.TotalScoreBeanNew
import com.albevik.growthcompass4.report.databinding.ActivityPersonalTotalScoreBinding
import com.albevik.growthcompass4.report.ui.total.viewmodel.PersonalTotalScoreViewModel
import picker.PickerBuilder
import com.albevik.growthcompass4.report.adapter.ScoreTableAdapter
import pickerview.TimePicker

@Route(path = "/report/PersonalTotalScoreActivity")
class PersonalTotalScoreActivity :
    BaseVMActivity<ActivityPersonalTotalScoreBinding, PersonalTotalScoreViewModel>() {

    /**
     * Message code the handler reacts to; only its identity matters, so it must not clash with
     * other messages sent to this handler.
     */
    private val refreshWhat = 1795
    /**
     * Each date pick restarts a two-second wait, so quick successive picks cause a single load.
     */
    private val refreshDelay = 2000L

    private lateinit var mAdapter: ScoreTableAdapter
    private var evaluateId: String? = null
    private var activeId: String? = null
    private var termId: String? = null
    private var stageId: String? = null
    private var classId: String? = null
    private var courseId: String? = null
    private var userNames: MutableList<String> = mutableListOf()
    private var indexList: MutableList<EvalutionIndexInfo> = mutableListOf()
    private var activeType: Int = 4
    private var timePicker: TimePicker? = null
    private var startTime: String? = null
    private var endTime: String? = null

    private var activeEntity: ActiveEntity? = null
    private var descending = true
    private var scoreTable: MutableList<MutableList<TotalScoreBean>> = mutableListOf()
    private var searchText: String? = null

    /**
     * Handler() without a Looper binds to the looper of the thread building the activity, so
     * loadData runs on that thread.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == refreshWhat) {
                loadData()
            }
        }
    }

    // Debounces reloading while the date range is being changed.
    private fun scheduleRefresh() {
        // Dropping the pending message first means picking a start and then an end date within two
        // seconds triggers only one reload.
        handler.removeMessages(refreshWhat)
        handler.sendEmptyMessageDelayed(refreshWhat, refreshDelay)
    }

    /**
     * Matching is a case-sensitive substring test on userName. Every cell in a row carries the
     * same member name, so a row is kept or dropped as a whole. A null or empty text restores the
     * full table. Names are collected in row order without duplicates, so they stay aligned with
     * filteredTable.
     */
    private fun filterByName(text: String?) {
        if (text.isNullOrEmpty()) {
            mAdapter.setData(userNames, indexList, scoreTable)
            return
        }
        val filteredNames = mutableListOf<String>()
        val filteredTable = mutableListOf<MutableList<TotalScoreBean>>()
        for (row in scoreTable) {
            val filteredRow = mutableListOf<TotalScoreBean>()
            for (bean in row) {
                if (bean.userName.contains(text)) {
                    filteredRow.add(bean)
                    if (!filteredNames.contains(bean.userName)) {
                        filteredNames.add(bean.userName)
                    }
                }
            }
            if (filteredRow.isNotEmpty()) {
                filteredTable.add(filteredRow)
            }
        }
        // When nothing matches, the adapter gets one empty name and a null table instead of two
        // empty lists.
        if (filteredNames.isEmpty() && filteredTable.isEmpty()) {
            filteredNames.add("")
        }
        mAdapter.setData(
            filteredNames,
            indexList,
            filteredTable.ifEmpty { null }
        )
    }

    override fun initParams() {
        intent?.let {
            activeId = it.getStringExtra("activeId")
            evaluateId = it.getStringExtra("evaluateId")
            termId = it.getStringExtra("termId")
            stageId = it.getStringExtra("stageId")
            courseId = it.getStringExtra("courseId")
            classId = it.getStringExtra("classId")
            // A missing extra leaves activeType at 4; the string IDs become null when absent.
            activeType = it.getIntExtra("activeType", 4)
        }
    }

    /**
     * Adds every score entry for this member whose zbId begins with the column id. For example,
     * column "A" with entries "A1"=3 and "A2"=4 gives 7. A null list or no match gives 0.0.
     */
    private fun sumScore(dxzbdfs: List<TotalScoreBeanNew.DXZBDF>?, zbId: String, objectId: String): Double {
        var sum = 0.0
        dxzbdfs?.forEach {
            if (objectId == it.bpjdxId && it.zbId.startsWith(zbId)) {
                sum += it.dxzbdf
            }
        }
        return sum
    }

    private fun buildIndexes(indexs: MutableList<TotalScoreBeanNew.HDYJZB>) {
        indexList.clear()
        if (indexs.size > 1) {
            // Sorts the caller's list in place by pxh. Lists of zero or one entry are left alone.
            indexs.sortWith(HdyjzbOrderComparator())
        }
        indexs.forEach {
            val info = EvalutionIndexInfo().apply {
                id = it.yjzbId
                name = it.yjzbmc
            }
            if (!indexList.contains(info)) indexList.add(info)
        }
        // Trailing column holding the sum of all index scores.
        indexList.add(EvalutionIndexInfo().apply {
            id = "total"
            name = "总分"
        })
    }

    /**
     * Builds one row per member, with one cell per indexList column in the same order. Each cell
     * holds the member's id and name, so any cell identifies its row. With index scores 3 and 4,
     * the row becomes [3, 4, 7].
     */
    private fun buildScoreTable(bean: TotalScoreBeanNew) {
        scoreTable.clear()
        userNames.clear()
        val dxzbdfs = bean.dxzbdfs
        bean.memberList.forEach {
            val row = mutableListOf<TotalScoreBean>()
            var total = 0.0
            val memberBean = TotalScoreBean().apply {
                userId = it.collegeObjectId
                userName = it.name
            }
            indexList.forEach { index ->
                if (index.id == "total") {
                    row.add(TotalScoreBean().apply {
                        userId = it.collegeObjectId
                        this.userName = it.name
                        this.score = total
                    })
                } else {
                    val score = sumScore(dxzbdfs, index.id, it.collegeObjectId)
                    total += score
                    row.add(TotalScoreBean().apply {
                        userId = it.collegeObjectId
                        this.userName = it.name
                        this.score = score
                    })
                }
            }
            scoreTable.add(row)
        }
        // The initial order is by the last cell, the total, from high to low, which matches
        // descending starting as true.
        if (scoreTable.size > 1) scoreTable.sortWith(LastScoreDescComparator())
        // userNames must follow the sorted row order, so it is filled only after sorting. An empty
        // row shows "-".
        userNames.addAll(scoreTable.map { it.firstOrNull()?.userName ?: "-" })
        // The adapter is always given the rebuilt data, filtered by the current search.
        filterByName(searchText)
    }

    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeManager.getInstance().getThemeColor())
        setTitle("总分表")
    }

    override fun initData() {
        // The term is set up before the first loadTotalScore call.
        viewModel?.initTerm(termId)
        mAdapter = ScoreTableAdapter(this)
        binding.excelPanel.setAdapter(mAdapter)
        activeEntity = ActiveManager.getInstance().getActiveEntity(activeId)
        loadData()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_personal_total_score
    }

    override fun initVariableId(): Int = -1

    override fun initListener() {
        binding.searchView.setOnSearchClickListener {
            // Stored so that later reloads and re-sorts reapply the same filter.
            searchText = it
            filterByName(it)
        }
        setOnClick(binding.tvStartDate)
        setOnClick(binding.tvEndDate)
        // Every emitted result rebuilds the table; null results are ignored.
        viewModel?.getTotalScoreData()?.observe(this, Observer<TotalScoreBeanNew> { result ->
            result?.also { onScoreLoaded(it) }
        })
        mAdapter.setOnitemClickListener { row, column, _ ->
            if (!hasEvaluateButton(activeEntity?.evaltionButtonList)) {
                return@setOnitemClickListener
            }
            // The adapter is expected to hand back a TotalScoreBean for any cell; both index and
            // total cells carry the member's id and name.
            val bean = mAdapter.getItem(row, column) as TotalScoreBean
            EvaluateNavigator.startEvaluate(
                this,
                activeEntity,
                if (TextUtils.isEmpty(termId)) Commons.getInstance().termId else termId,
                evaluateId,
                null,
                bean.userId,
                bean.userName,
                0,
                viewModel?.getSchool()?.schoolId,
                1,
                0,
                stageId
            )
        }
        mAdapter.setOnTopItemClickListener { index, view ->
            toggleSort(index)
            updateSortIcon(view)
            // Sorting changes only the backing lists, so the filter is reapplied to push the new
            // order to the adapter.
            filterByName(searchText)
        }
    }

    /**
     * Returns true if any button has type 12; a null or empty list gives false.
     */
    fun hasEvaluateButton(buttonList: List<ButtonEntity>?): Boolean {
        buttonList?.forEach {
            if (it.buttonType == 12) return true
        }
        return false
    }

    /**
     * startTime and endTime stay null until a date has been picked.
     */
    private fun loadData() {
        viewModel?.loadTotalScore(
            activeId,
            evaluateId,
            courseId,
            stageId,
            classId,
            activeType,
            startTime,
            endTime
        )
    }

    /**
     * The direction flips on every header click, whatever the column. The first click after a load
     * switches from the initial descending order to ascending. userNames is rebuilt to stay
     * row-aligned.
     */
    private fun toggleSort(index: Int) {
        descending = !descending
        if (descending) {
            if (scoreTable.size > 1) scoreTable.sortWith(ScoreDescComparator(index))
        } else {
            if (scoreTable.size > 1) scoreTable.sortWith(ScoreAscComparator(index))
        }
        userNames.clear()
        userNames.addAll(scoreTable.map { it.firstOrNull()?.userName ?: "-" })
    }

    private fun updateSortIcon(view: View) {
        // requireViewById throws if the header view has no ivOrder child.
        view.requireViewById<ImageView>(R.id.ivOrder)
            .setImageResource(if (descending) R.drawable.desc_btn else R.drawable.asc_btn)
    }

    private class HdyjzbOrderComparator : Comparator<TotalScoreBeanNew.HDYJZB> {
        override fun compare(o1: TotalScoreBeanNew.HDYJZB, o2: TotalScoreBeanNew.HDYJZB): Int {
            // compareValues orders a null pxh before any value.
            return compareValues(o1.pxh, o2.pxh)
        }
    }

    private class ScoreDescComparator(private val index: Int) : Comparator<MutableList<TotalScoreBean>> {
        override fun compare(o1: MutableList<TotalScoreBean>, o2: MutableList<TotalScoreBean>): Int {
            // The arguments are swapped to get a high-to-low order. index must be a valid cell
            // position in every row.
            return compareValues(o2[index].score, o1[index].score)
        }
    }

    private class ScoreAscComparator(private val index: Int) : Comparator<MutableList<TotalScoreBean>> {
        override fun compare(o1: MutableList<TotalScoreBean>, o2: MutableList<TotalScoreBean>): Int {
            return compareValues(o1[index].score, o2[index].score)
        }
    }

    private class LastScoreDescComparator : Comparator<MutableList<TotalScoreBean>> {
        override fun compare(o1: MutableList<TotalScoreBean>, o2: MutableList<TotalScoreBean>): Int {
            // Rows with no cells yield null, which compareValues treats as smallest, so they end
            // up last.
            return compareValues(o2.lastOrNull()?.score, o1.lastOrNull()?.score)
        }
    }

    override fun processClick(view: View) {
        when (view) {
            binding.tvStartDate, binding.tvEndDate -> {
                showDatePicker(view)
            }
        }
    }

    private fun showDatePicker(v: View) {
        // The start date is padded to 00:00:00 and the end date to 23:59:59, so the range covers
        // both picked days fully. The callback decides which field to set by the view that opened
        // the picker.
        timePicker = PickerBuilder(this) { date, _ ->
            val time = DateFormatHelper.formatDate(date)
            when (v) {
                binding.tvStartDate -> {
                    startTime = "$time 00:00:00"
                    binding.tvStartDate.text = time
                }
                binding.tvEndDate -> {
                    endTime = "$time 23:59:59"
                    binding.tvEndDate.text = time
                }
            }
            scheduleRefresh()
        }.setType(booleanArrayOf(true, true, true, false, false, false)).setTitleText("选择${if(v == binding.tvStartDate) "开始" else "结束" }时间").build()
        timePicker?.show()
    }

    override fun onDestroy() {
        // Drops any pending reload so loadData is not called after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun onScoreLoaded(bean: TotalScoreBeanNew) {
        val hdyjzbs = bean.hdyjzb
        // Columns must exist before the rows are built, because buildScoreTable iterates
        // indexList.
        buildIndexes(hdyjzbs)
        buildScoreTable(bean)
    }
}
