/*
 * Shows a student feature report, filtered by organization, growth system and week. initData seeds
 * the org tree and the week list from Commons, picks defaults, asks the view model for growth
 * systems and sends the first report request. LiveData observers then fill the growth list and the
 * adapter. Each filter choice (the toolbar filter or a drop tab) updates selectType,
 * selectedOrgId, selectedGrowthId or weekNumber and calls requestData, which sends all four
 * together.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ChartColors
import app.common.DateFormatHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.ui.ChainDialogFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.base.widget.DropTabView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.StudentCharAnalysisDatasAdapter
import com.albevik.growthcompass4.report.bean.StudentFeatureSystemBean
import com.albevik.growthcompass4.report.databinding.ActivityStudentCharDatasAnalysisBinding
import com.albevik.growthcompass4.report.ui.reportCenter.presenter.StudentCharDatasViewModel
import popup.PopupListView

@Route(path = "/report/StudentCharDatasAnalysisActivity")
class StudentCharDatasAnalysisActivity : BaseVMActivity<ActivityStudentCharDatasAnalysisBinding, StudentCharDatasViewModel>(), ChainDialogFragment.OnOrgSelectedListener{

    /**
     * Single when the org dialog returns one entry and multi otherwise; the value is sent with
     * each request.
     */
    private val singleSelectType = 1;
    private val multiSelectType = 2;
    private var selectType = singleSelectType;

    private var filterView: TextView? = null
    private var title: String? = null
    /**
     * 0 stands for no particular week: the leading week option carries -1, which
     * handleWeekSelected raises to 0.
     */
    private var weekNumber:Int = 0
    private var selectedOrgId: String? = null
    private var selectedGrowthId: String? = null;

    private lateinit var mAdapter: StudentCharAnalysisDatasAdapter;
    private var pageNum:Int = 1;
    private var term: TermEntity? = null
    private var weekPopup: PopupListView<WeekEntity>? = null
    private var growthPopup: PopupListView<GrowthSystemEntity>? = null
    private var weekList: MutableList<WeekEntity> = mutableListOf()
    private var orgList:MutableList<OrgEntity> = mutableListOf();
    private var growthSystemList: MutableList<GrowthSystemEntity> = mutableListOf();
    private var featureList: MutableList<StudentFeatureSystemBean> = mutableListOf();
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_student_char_datas_analysis
    }

    /**
     * Relies on initView having run. initWeekList touches the lateinit mAdapter and binding, and
     * buildOrgList only labels filterView if addFilterView has already created it.
     */
    override fun initData() {
        term = Commons.getInstance().termEntity
        buildOrgList()
        initWeekList();
        viewModel?.loadGrowthSystems();
        requestData()
    }

    override fun initListener() {
        filterView?.let { setOnClick(it) }
        binding.dropTabView.setOnTabClickListener { view, index ->
            dispatchTabClick(view, index)
        }
        //成长体系
        viewModel?.growthSystemsLiveData?.observe(this) {
            handleGrowthList(it)
        }
        viewModel?.studentFeatureLiveData?.observe(this) {
            handleFeatureList(it)
        }
    }

    /**
     * Copies the result into featureList, the list the adapter was built with, before notifying
     * the adapter.
     */
    private fun handleFeatureList(it: List<StudentFeatureSystemBean>) {
        featureList.clear()
        featureList.addAll(it)
        mAdapter.notify(featureList)
    }

    override fun initParams() {
        title = intent?.getStringExtra("titleStr");
    }

    override fun initView() {
        setTitle(title ?: "特色体系报表")
        setNavigationIcon(R.drawable.icon_nav_back)
        ChartColors.applyColors(binding.refreshLayout)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = StudentCharAnalysisDatasAdapter(featureList);
        mAdapter.setStar(false)
        recyclerView.addItemDecoration(DiyDecoration(this,
            1,
            R.color.lineColor))
        mAdapter.emptyView = createEmptyView()
        recyclerView.adapter = mAdapter
        binding.dropTabView.setMinEms(6)
        // Two tabs: index 0 is the growth system filter and index 1 is the week filter, matching
        // dispatchTabClick.
        binding.dropTabView.setTabs(2, "全部","全部")
        addFilterView();
    }

    private fun handleGrowthList(list: List<GrowthSystemEntity>?) {
        growthSystemList.clear()
        if (!list.isNullOrEmpty())
            growthSystemList.addAll(list);
        // Prepended after each load so that position 0 of the growth popup always means all. Its
        // id is left at the entity's default, and that value becomes selectedGrowthId when it is
        // chosen.
        growthSystemList.add(0,GrowthSystemEntity().apply {
            name = "全部"
        })
    }

    private fun createEmptyView(): View {
        return layoutInflater.inflate(R.layout.view_empty_record, null)
    }

    private fun addFilterView() {
        val filter =
            LayoutInflater.from(this).inflate(R.layout.layout_text_filter, rootBinding?.toolbar, false)
        filterView = filter.findViewById(R.id.tvFilter)
        val params: Toolbar.LayoutParams? =
            Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.MATCH_PARENT)
        params?.gravity = Gravity.RIGHT
        filter.layoutParams = params
        rootBinding?.toolbar?.addView(filter)
        // Hidden until buildOrgList finds an organization and shows the filter with that org's
        // name.
        filterView?.visibility = View.INVISIBLE
    }

    /**
     * 构建穿梭框数据
     * */
    private fun buildOrgList() {
         val orgMap = Commons.getInstance().orgEntities
        for (entity in orgMap.orEmpty()) {
            // True when no org is chosen yet (null or empty), so only the first org in the list
            // becomes the default selection.
            if ((selectedOrgId?.isEmpty() != false)) {
                selectedOrgId = entity.id
                selectType = singleSelectType;
                filterView?.text = entity.name
                filterView?.visibility = View.VISIBLE
            }
            val orgEntity = OrgEntity()
            orgEntity.id = entity.id
            orgEntity.name = entity.name
            val orgChilds: MutableList<OrgEntity> = mutableListOf()
            //年级内所有班级
            val orgChildChild = OrgEntity().apply {
                parentId = entity.id
                id = entity.id
                name = "${entity.name}全部"
            }
            orgChilds.add(orgChildChild)
            val chidOrgList = entity.chidOrgList
            orgChilds.addAll(chidOrgList)
            orgEntity.chidOrgList = orgChilds
            orgList.add(orgEntity)
        }
    }

    private fun initWeekList() {
        val weeks = Commons.getInstance().getWeeks(term?.id)
        weeks?.forEach {
            // A week is kept when TimeUtils.compareTime returns above -1 for its begin time or,
            // failing that, for its end time; weeks that fail both checks are dropped.
            if (TimeUtils.compareTime(it.beginTime, DateFormatHelper.dateFormat) > -1) {
                weekList.add(it)
            } else if (TimeUtils.compareTime(it.endTime, DateFormatHelper.dateFormat) > -1) {
                weekList.add(it)
            }
        }
        // Newest week first. See WeekNumberDescComparator.
        if (weekList.size > 1) {
            weekList.sortWith(WeekNumberDescComparator())
        }
        // Inserted after sorting so the -1 sentinel stays at position 0 whatever the comparator
        // does.
        weekList.add(0, WeekEntity().apply {
            weekNumber = -1
        })
        val currentWeek = Commons.getInstance().getCurrentWeek(term?.id)
        // Defaults the week filter to the current week; when no current week is found, weekNumber
        // stays 0 and the tab keeps its initial text.
        currentWeek?.run {
            this@StudentCharDatasAnalysisActivity.weekNumber = this.weekNumber
            mAdapter.setScoreType(this@StudentCharDatasAnalysisActivity.weekNumber)
            this@StudentCharDatasAnalysisActivity.binding.dropTabView.setTabText(1, this.itemText)
        }
    }

    private fun requestData() {
        viewModel?.loadStudentFeature(selectType,selectedGrowthId,selectedOrgId,weekNumber)
    }

    private fun showOrgDialog() {
        // No dialog is shown while Commons has supplied no organizations.
        if (orgList.isEmpty())
            return
        // Passes this activity as the listener, so the result arrives in onOrgSelected.
        ChainDialogFragment.newInstance(orgList, 2, true).setOnOrgSelectedListener(this)
            .show(supportFragmentManager, null)
    }

    private fun dispatchTabClick(view: View, index: Int) {
        when (index) {
            0 -> {
                showGrowthPopup(view)
            }
            1 -> {
                showWeekPopup(view)
            }
            else -> {
            }
        }
    }

    private fun showGrowthPopup(view: View) {
        // Empty until growthSystemsLiveData delivers. After that the list always holds at least the
        // "全部" entry.
        if (growthSystemList?.isEmpty() != false) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (growthPopup == null) {
            // Created only on the first tap and reused on later taps.
            growthPopup = PopupListView<GrowthSystemEntity>(this)
            growthPopup?.setData(growthSystemList)
            growthPopup?.setOnItemClickListener { popupView, position ->
                handleGrowthSelected(popupView, position)
            }
        }
        growthPopup?.show(view)
    }

    private fun showWeekPopup(view: View) {
        if (weekList.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (weekPopup == null) {
            weekPopup = PopupListView<WeekEntity>(this)
            weekPopup?.setData(weekList)
            weekPopup?.setOnItemClickListener { popupView, position ->
                handleWeekSelected(popupView, position)
            }
        }
        weekPopup?.show(view)
    }

    private fun handleGrowthSelected(view: View, position: Int) {
        // The position indexes growthSystemList directly, so the popup rows must line up with this
        // list, including the leading all entry.
        val entity = growthSystemList[position]
        binding.dropTabView.setTabText(0, entity.name)
        selectedGrowthId = entity.id
        pageNum = 1
        requestData()
    }

    private fun handleWeekSelected(view: View, position: Int) {
        val entity = weekList[position]
        binding.dropTabView.setTabText(1, entity.itemText)
        pageNum = 1
        // Choosing the leading entry (-1) sends 0, while week 5 is sent unchanged as 5;
        // setScoreType gets the same value, so the rows match the request.
        weekNumber = entity.weekNumber.coerceAtLeast(0)
        mAdapter.setScoreType(weekNumber)
        requestData()
    }

    override fun initVariableId(): Int {
        return -1
    }

    override fun processClick(view: View) {
        when (view) {
            filterView -> {
                showOrgDialog();
            }
            else -> {

            }
        }
    }

    override fun onOrgSelected(list: ArrayList<OrgEntity>?) {
        // Only the last selected org sets the label and the id, and the list size only picks
        // single or multiple selection. For example, three entries send multiSelectType with the
        // third entry's id.
        val orgEntity = list?.last()
        orgEntity?.run {
            filterView?.text = this.name
            selectType = if (list?.size == 1) singleSelectType else multiSelectType
            selectedOrgId = this.id
            pageNum = 1
            requestData()
        }
    }


}
