/*
 * Shows report entries for elective activities, filtered by activity, class and date range and
 * sorted by score from highest to lowest. initParams reads the intent extras, initView builds the
 * adapter and the toolbar filter text, and initData fills the term dates and either selects the
 * first activity passed in or asks the view model for the activity list. LiveData observers then
 * drive the chain selectBean, loadOrgIds, filterOrgsByIds and requestReports. Every loadReports
 * call reads the shared fields activeId, beginTime, endTime, man and classId. mAdapter is
 * lateinit, so initView must run before initData or initListener touch it.
 */
package com.albevik.growthcompass4.elective.ui.report.report

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.DateFormatHelper
import app.common.ThemeManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.ElectiveBean
import com.albevik.base.entity.OrgEntity
import com.albevik.base.ui.ChainDialogFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.elective.R
import com.albevik.growthcompass4.elective.adapter.ElectiveReportsAdapter
import com.albevik.growthcompass4.elective.bean.ElectiveReportInfo
import com.albevik.growthcompass4.elective.databinding.ActivityElectiveReportListBinding
import popup.PopupListView
import picker.PickerBuilder
import router.Router
import com.zenlavex.lib.base.BaseRecyclerViewAdapter.OnItemClickListener
import pickerview.TimePicker

@Route(path = "/elective/ElectiveReportListActivity")
class ElectiveReportListActivity : BaseVMActivity<ActivityElectiveReportListBinding, ElectiveReportListViewModel>(), ChainDialogFragment.OnOrgSelectedListener {

    /**
     * Passed to the view model and forwarded to the personal report screen.
     */
    private var termId: String? = null

    /**
     * When true, the activity list comes from the intent and is not loaded through the view model.
     */
    private var deadLine: Boolean = false

    var activeId: String? = null
        private set
    private var activeName: String? = null
    private var beginTime: String? = null
    private var endTime: String? = null
    /**
     * Holds the memberJoinType of the selected activity; selectBean treats 1 as "no class filter".
     */
    private var man: Int = 0
    var classId: String? = null
        private set

    private var activeList = mutableListOf<ElectiveBean>()
    private var reportList = mutableListOf<ElectiveReportInfo>()

    /**
     * Flat map from org id to name, built from the whole org tree so the adapter can resolve names
     * at any depth.
     */
    private var orgNames = mutableMapOf<String, String>()

    /**
     * Keyed by activity id; selectBean reuses an entry here instead of calling loadOrgIds again.
     */
    private val orgsByActive = mutableMapOf<String?, MutableList<OrgEntity>>()
    /**
     * Two levels: each entry is a grade whose chidOrgList holds only the classes taking part in
     * the current activity.
     */
    private val orgList = mutableListOf<OrgEntity>()

    private lateinit var mAdapter: ElectiveReportsAdapter

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_elective_report_list
    }

    override fun initData() {
        // The term id is set before getTermEntity so the term's begin and end times become the
        // default date range.
        viewModel?.setTermId(termId)
        viewModel?.getTermEntity()?.let {
            beginTime = it.beginTime
            endTime = it.endTime

            binding.tvStartDate.text = beginTime
            binding.tvEndDate.text = endTime
        }

        // In the deadline case activeList was already filled by initParams, so selection can start
        // at once.
        if (deadLine) {
            selectFirstBean()
        } else {
            viewModel?.loadActiveList()

        }

        collectOrgNames(Commons.getInstance().orgEntities, orgNames)
        mAdapter.orgNames = orgNames
    }

    override fun initListener() {
        filterView?.let { setOnClick(it) }
        setOnClick(binding.tvStartDate)
        setOnClick(binding.tvEndDate)


        binding.tabView.setOnTabClickListener { view, position ->
            showBeanFilter(view)
        }
        viewModel?.getActiveListData()?.observe(this) {
            activeList.clear()
            activeList.addAll(it)
            selectFirstBean()
        }
        // A null emission clears reportList without calling notify; otherwise the list is refilled
        // in place.
        viewModel?.getReportListData()?.observe(this) {
            reportList.clear()
            it?.run {
                reportList.addAll(it)
                if (reportList.size > 1) {
                    // Arguments are swapped for descending order, e.g. scores 80, 95, 70 become
                    // 95, 80, 70; compareValues ranks null lowest, so null scores end up last.
                    reportList.sortWith { o01, o11 ->
                        return@sortWith compareValues(o11.score, o01.score)
                    }
                }
                mAdapter.notify(reportList)
            }
        }

        viewModel?.getOrgIdsData()?.observe(this) {
            filterOrgsByIds(it)
        }

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                val item = mAdapter.getItem(position) as ElectiveReportInfo
                // activeId is sent both as activeId and as evalutionId, and the period type is
                // fixed at 1.
                Router.getInstance()
                        .build("/report/ReportPersonalActivity")
                        .withString("activeId", activeId)
                        .withString("classId", classId)
                        .withString("personId", item.bpjdxId)
                        .withString("personName", item.bpjdxmc)
                        .withString("termId", termId)
                        .withString("evalutionId", activeId)
                        .withInt("peroidType", 1)
                        .withBoolean("isElective", true)
                        .navigation()
            }
        })
    }


    override fun initParams() {
        intent?.run {
            termId = getStringExtra("termId")

            deadLine = getBooleanExtra("isDeadLine", false)

            if (deadLine) {
                // The list is only read in deadline mode; otherwise it arrives through
                // getActiveListData.
                getParcelableArrayListExtra<ElectiveBean>("activeList")?.run {
                    activeList.addAll(this)
                }
            }
        }
    }

    override fun initView() {
        setNavigationIcon(R.drawable.icon_nav_back)
        setToolBarBackgroundColor(ThemeManager.getInstance().getThemeColor())
        setTitle("数据报表")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DiyDecoration(this, RecyclerView.VERTICAL, R.color.lineColor))
        mAdapter = ElectiveReportsAdapter(reportList)

        val empty = layoutInflater.inflate(R.layout.view_empty_record, null)
        mAdapter.setEmptyView(empty)

        // Only non-null here in deadline mode; otherwise selectFirstBean sets the caption after
        // loading.
        mAdapter.caption = activeList.firstOrNull()?.name
        binding.recyclerView.adapter = mAdapter

        addFilterView()

        initTabs()
    }

    private fun initTabs() {
        binding.tabView.setMinEms(4)
        binding.tabView.setTabTitles(1, arrayOf("全部"))
    }

    /**
     * Does nothing when activeList is empty, so no report request is made.
     */
    private fun selectFirstBean() {
        activeList.firstOrNull()?.let {
            binding.tabView.setTabText(0, it.name)
            mAdapter.caption = it.name
            selectBean(it)
        }

    }

    private var filterView: TextView? = null

    private fun addFilterView() {
        val mSpannerView = LayoutInflater.from(this).inflate(R.layout.layout_text_filter, rootBinding?.toolbar, false)
        filterView = mSpannerView.findViewById(R.id.tvFilter)
        val params = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // "-" stays as placeholder until updateOrgSelection or onOrgSelected sets a class name.
        filterView?.text = "-"
        params.gravity = Gravity.RIGHT
        mSpannerView.layoutParams = params
        rootBinding?.toolbar?.addView(mSpannerView)
    }

    /**
     * Walks the tree depth first; if an id appears twice, the name seen later overwrites the
     * earlier one.
     */
    private fun collectOrgNames(allOrgList: List<OrgEntity>?, orgNames: MutableMap<String, String>) {
        allOrgList?.run {
            forEach {
                orgNames[it.id] = it.name
                if (!it.chidOrgList.isNullOrEmpty()) {
                    collectOrgNames(it.chidOrgList, orgNames)
                }
            }
        }
    }


    /**
     * Checks only the second level of the org tree. Grades are copied with just the matching
     * classes, and grades with no match are dropped, e.g. grade G with classes A, B, C and ids [B]
     * gives orgList = [G{B}].
     */
    private fun filterOrgsByIds(ordIds: List<String>) {
        orgList.clear()
        Commons.getInstance().orgEntities?.forEach {
            val pickList = mutableListOf<OrgEntity>()
            it.chidOrgList?.onEach { orgEntity ->
                if (ordIds.contains(orgEntity.id)) {
                    pickList.add(orgEntity)
                }
            }
            if (pickList.isNotEmpty()) {
                orgList.add(OrgEntity().apply {
                    id = it.id
                    name = it.name
                    chidOrgList = pickList
                    parentId = it.parentId
                })
            }
        }
        // updateOrgSelection must run first so requestReports reads the new classId.
        updateOrgSelection()
        requestReports()
    }

    private fun updateOrgSelection() {
        // The first class of the first grade becomes the default filter. When orgList is empty,
        // classId is cleared and the filter text keeps its previous value.
        orgList.firstOrNull()?.chidOrgList?.firstOrNull()?.run {
            classId = id
            filterView?.text = name
        }
        // The empty result is stored for this activity so reselecting it skips loadOrgIds.
        if (orgList.isEmpty()) {
            ToastUtils.showShort("活动无年级参与,请查看其他活动")
            classId = null
            filterView?.visibility = View.INVISIBLE
            orgsByActive[activeId] = orgList
        } else {
            filterView?.visibility = View.VISIBLE
        }
    }

    private fun requestReports() {
        viewModel?.loadReports(activeId, beginTime, endTime, man, classId)
    }

    private fun showBeanFilter(view: View) {
        if (activeList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        } else if (activeList.size == 1) {
            return
        }
        // The popup is created once; its items are reset on every show so it reflects the current
        // activeList.
        if (orgPopup == null) {
            orgPopup = PopupListView(this)
            orgPopup?.setOnItemClickListener { v, position ->
                val bean = activeList[position]
                binding.tabView.setTabText(0, bean.name)
                selectBean(bean)

                mAdapter.caption = bean.name
            }
        }
        orgPopup?.setItems(activeList)
        orgPopup?.show(view)

    }

    private fun selectBean(electiveBean: ElectiveBean) {
        activeId = electiveBean.id
        activeName = electiveBean.name

        // Join type 1 means reports are requested without class filtering, so the grade list is
        // cleared and the filter hidden.
        if (electiveBean.memberJoinType == 1) {
            man = electiveBean.memberJoinType
            filterView?.visibility = View.INVISIBLE
            orgList.clear()
            requestReports()
        } else {
            man = electiveBean.memberJoinType
            if (orgsByActive.containsKey(activeId)) {
                orgList.clear()
                // The key was checked on the line above, so the lookup returns the stored list.
                orgList.addAll(orgsByActive[activeId]!!)
                updateOrgSelection()
                requestReports()
            } else {
                viewModel?.loadOrgIds(activeId)
            }
        }

    }

    private fun showClassFilter() {
        if (orgList.isEmpty()) {
            ToastUtils.showShort("无可筛选班级!")
        } else if (orgList.size == 1 && (orgList[0].chidOrgList == null || orgList[0].chidOrgList.size == 1)) {
            ToastUtils.showShort("无可筛选班级!")
        } else {
            ChainDialogFragment.newInstance(orgList, 2, true)
                    .setOnOrgSelectedListener(this)
                    .show(supportFragmentManager, null)
        }
    }

    private var timePicker: TimePicker? = null

    private fun showDatePicker(view: View) {
        // The picker is rebuilt on each tap; the view that was tapped decides which end of the
        // range is written.
        timePicker = PickerBuilder(this) { date, v ->
            when (view) {
                binding.tvStartDate -> {
                    // Start and end are padded to 00:00:00 and 23:59:59 so both selected days are
                    // fully included.
                    beginTime = DateFormatHelper.formatDate(date) + " 00:00:00"
                    binding.tvStartDate.text = beginTime
                }
                binding.tvEndDate -> {
                    endTime = DateFormatHelper.formatDate(date) + " 23:59:59"
                    binding.tvEndDate.text = endTime
                }
            }

            // Requests are debounced instead of sent on every pick, so changing both dates quickly
            // causes one reload.
            scheduleReload()
        }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setTitleText("选择" + (if (view == binding.tvStartDate) "开始" else "结束") + "时间")
                .build()
        timePicker?.show()
    }

    private var orgPopup: PopupListView<ElectiveBean>? = null

    /**
     * Message code used only to match pending reload messages in the handler below.
     */
    private val messageWhat = 1795
    private val delayMillis = 1_000L

    // Reloads the reports once the date selection has stayed unchanged for delayMillis
    private var handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == messageWhat) {
                requestReports()
            }
        }
    }

    private fun scheduleReload() {
        // Dropping any pending message first restarts the wait, e.g. picks at 0 ms and 600 ms give
        // one request at about 1600 ms.
        handler.removeMessages(messageWhat)
        handler.sendEmptyMessageDelayed(messageWhat, delayMillis)
    }

    override fun processClick(view: View) {
        when (view) {
            filterView -> showClassFilter()
            binding.tvStartDate, binding.tvEndDate -> showDatePicker(view)
        }
    }

    override fun onOrgSelected(orgs: java.util.ArrayList<OrgEntity>?) {
        // The last element of the chosen chain is the deepest pick, which becomes the class
        // filter; null or empty input changes nothing.
        orgs?.lastOrNull()?.run {
            classId = id
            filterView?.text = name
            requestReports()
        }
    }

    override fun initVariableId(): Int {
        return -1
    }

}
