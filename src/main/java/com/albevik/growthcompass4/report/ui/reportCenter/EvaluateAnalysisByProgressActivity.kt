/*
 * Shows per-class evaluation analysis for a chosen activity, grade, time range and evaluation
 * type, and can export the same data to Excel. initData builds the week list and the term range,
 * then asks the presenter for activities. onActivesLoaded copies them, sets the evaluation types
 * and selects the first activity, which fills grades and calls loadData; the presenter answers
 * through showAnalysis. loadData reads the shared filter fields orgId, gradeNum, activeId,
 * beginTime, endTime and activeType, so each filter control updates its own fields and then
 * reloads. The share menu repeats the query with a trailing true flag, which routes the result to
 * exportClassReport and then to exportHandler, which opens the file.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DateFormatHelper
import app.common.ExcelExporter
import app.common.FileOpener
import app.common.ThemeManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SampleExcelCell
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.WeekEntity
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.widget.CustomProgressDialog
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.EvaluateAnalysisByProgressAdapter
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByClassBean
import com.albevik.growthcompass4.report.widget.ChildActiveDialog
import com.albevik.base.widget.DropTabView
import popup.PopupListView
import java.io.File
import java.util.Calendar
import java.util.Date
import excel.ExcelColumn
import contract.ProgressAnalysisPresenter
import contract.ProgressAnalysisView
import presenter.ProgressAnalysisPresenterImpl

/**
 * 过程评价分析
 */
@Route(path = "/report/EvaluateAnalysisByProgressActivity")
class EvaluateAnalysisByProgressActivity : BaseActivity<ProgressAnalysisView, ProgressAnalysisPresenterImpl, ViewDataBinding>(), ProgressAnalysisView {
    /**
     * Read from the "titleStr" intent extra; used as the toolbar title and the export title, each
     * with its own fallback text.
     */
    private var titleStr: String? = null

    private lateinit var mAdapter: EvaluateAnalysisByProgressAdapter
    /**
     * Toolbar text that shows the selected grade; it stays invisible until updateGrades selects a
     * grade, and clicking it opens the grade picker.
     */
    private var filterView: TextView? = null
    private var activePopup: PopupListView<ActiveEntity>? = null
    private var timeTypePopup: PopupListView<String>? = null
    /**
     * Index into timeTypes: 0 is the term, 1 is a week and 2 is a month. onTimeClick only
     * opens a picker for 1 and 2.
     */
    private var timeType = 0
    /**
     * Id of the selected grade org; when updateGrades finds it null or empty, it takes the first
     * grade it keeps.
     */
    private var orgId: String? = null
    private var gradeNum = 0
    private var activeId: String? = null
    private var beginTime: String? = null
    private var endTime: String? = null


    private var term: TermEntity? = null
    private var weekPicker: pickerview.OptionsPicker<WeekEntity>? = null
    private var datePicker: pickerview.TimePicker? = null

    private var gradePicker: pickerview.OptionsPicker<OrgEntity>? = null

    /**
     * Each access looks the view up again, and requireViewById throws if the id is missing from
     * the layout.
     */
    private val dropView get() = requireViewById<DropTabView>(R.id.dropView)
    private val tvTime get() = requireViewById<TextView>(R.id.tvTime)
    private val ll get() = requireViewById<View>(R.id.ll)
    private val recyclerView get() = requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)

    override fun getLayoutId(): Int {
        return R.layout.activity_evaluate_analysis_by_progress
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            titleStr = intent.getStringExtra("titleStr")
        }
    }

    /**
     * Sends every current filter field in one call; the share path calls the same method with an
     * extra true argument instead.
     */
    private fun loadData() {
        (mPresenter as ProgressAnalysisPresenter).loadAnalysis(orgId, gradeNum, activeId, beginTime, endTime, activeType)
    }

    /**
     * Keeps only weeks that are after or contain the current one, and starts on the term range to
     * match timeType 0. loadActives leads to onActivesLoaded, which triggers the first query.
     */
    override fun initData() {
        term = Commons.instance.termEntity
        val weeks = Commons.instance.getWeeks()
        if (weeks != null) {
            for (weekEntity: WeekEntity in weeks) {
                if (weekEntity.isAfter || weekEntity.inWeek()) {
                    this.weeks.add(weekEntity)
                }
            }
        }
        // Ascending week order makes weeks.lastOrNull() the highest week number, which the "按周"
        // choice uses.
        if (this.weeks.size > 1) {
            this.weeks.sortWith(WeekNumberComparator())
        }
        setTermRange()
        mPresenter.loadActives()
    }


    /**
     * Tab positions are fixed by initView: 0 is activity, 1 is time type and 2 is evaluation type.
     */
    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { v: View -> onBackPressed() }
        filterView?.let {
            setOnClick(it)
        }

        dropView.setOnTabClickListener { v: View, position: Int ->
            when (position) {
                0 -> {
                    showActivePopup(v)
                }

                1 -> {
                    showTimeTypePopup(v)
                }

                2 -> {
                    showActiveTypePopup(v)
                }
            }
        }
        setOnClick(tvTime)
    }

    /**
     * The adapter holds the classBeans list itself, so showAnalysis refills that same list instead
     * of replacing it. The third tab title stays empty until setActiveTypes names the default
     * type.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(titleStr ?: "活动评价分析")
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
        ll.setBackgroundColor(ThemeManager.current().themeColor())
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DiyDecoration(this, 1, R.color.lineColor))
        mAdapter = EvaluateAnalysisByProgressAdapter(classBeans)
        mAdapter.setEmptyView(createEmptyView())
        recyclerView.adapter = mAdapter
        dropView.setMinEms(4)
        val tabs: Array<String> = arrayOf("全部活动", "全部", "")
        dropView.setTabs(3, tabs)
        addFilterView()
    }

    /**
     * The filter text is added to the right end of the toolbar and hidden until a grade exists to
     * show.
     */
    private fun addFilterView() {
        val filter = LayoutInflater
                .from(this).inflate(R.layout.layout_text_filter, mToolbar, false)
        filterView = filter.findViewById<TextView>(R.id.tvFilter)
        val lp = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        lp.gravity = Gravity.RIGHT
        filter.layoutParams = lp
        mToolbar?.addView(filter)
        filterView?.visibility = View.INVISIBLE
    }

    /**
     * Shows the progress dialog first; exportClassReport dismisses it when there is nothing to
     * export, and exportHandler dismisses it after the file is written.
     */
    private fun shareAnalysis(gradeId: String?, gradeNum: Int, activeId: String?) {
        showProgress()
        (mPresenter as ProgressAnalysisPresenter).loadAnalysis(gradeId, gradeNum, activeId,
                beginTime, endTime, activeType, true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every selected menu item starts a share export with the current grade and activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        shareAnalysis(orgId, gradeNum, activeId)
        return super.onOptionsItemSelected(item)
    }

    private fun setStatusBarColor() {
        BarUtils.setColorBar(this, ThemeManager.current().themeColor(), false)
    }

    /**
     * Only the copied fields reach the new entities, and evaChildList is copied only when
     * isChildActive is 1. Entries are appended to actives, which is not cleared here.
     * initActiveType runs before initFirstActive so that activeType is set before initFirstActive
     * calls loadData.
     */
    override fun onActivesLoaded(list: List<ActiveEntity>?) {
        if (list != null) {
            for (activeInfo in list) {
                val active = ActiveEntity().apply {
                    id = activeInfo.id
                    name = activeInfo.name
                    gradeNumber = activeInfo.gradeNumber
                    if (activeInfo.isChildActive == 1) {
                        evaChildList = activeInfo.evaChildList
                    }
                    isChildActive = activeInfo.isChildActive
                    activeType = activeInfo.activeType
                }
                actives.add(active)
            }
        }
        initActiveType()
        initFirstActive()
    }

    /**
     * Single types map to 1, 2 and 4, and any other name maps to 7. setActiveTypes uses sums of
     * these codes: 3 = 2 + 1 is "互评" plus "自评".
     */
    private fun typeNameToCode(typeName: String): Int {
        return when (typeName) {
            "自评" -> 1
            "互评" -> 2
            "主评" -> 4
            else -> 7
        }
    }

    private fun createEmptyView(): View {
        return layoutInflater.inflate(R.layout.view_empty_record, null)
    }

    /**
     * With isShared the rows go to export only and the on-screen list is left unchanged.
     * Otherwise, empty class names are filled from the child orgs of the selected grade by
     * matching classId. For example, a row with a blank name and a classId equal to a child org's
     * id takes that org's name.
     */
    override fun showAnalysis(tips: String?, classBeans: List<EvaluateAnalysisByClassBean>?, isShared: Boolean) {
        if (isShared) {
            exportClassReport(classBeans)
        } else {
            progressDialog?.dismiss()
            requireViewById<AppCompatTextView>(R.id.tvTips).text = tips
            this.classBeans.clear()
            val orgEntity = Commons.instance.getOrgEntityById(orgId)
            val chidOrgList = orgEntity?.chidOrgList
            if (classBeans != null) {
                for (classBean in classBeans) {
                    val className = classBean.className
                    val className1 = if (className.isNullOrEmpty())
                        chidOrgList?.find { it.id == classBean.classId }?.name
                    else className
                    classBean.className = className1
                    this.classBeans.add(classBean)
                }
            }
            mAdapter.notify(this.classBeans)
        }
    }

    /**
     * Rows are grouped by the parent id of each class org, and className is overwritten with the
     * org name, becoming null when no org is found. Groups are then emitted in the order of
     * grades. A grade with no rows is skipped, so rows whose parent is not in grades are left out.
     */
    private fun exportClassReport(list: List<EvaluateAnalysisByClassBean>?) {
        val map: MutableMap<String?, MutableList<EvaluateAnalysisByClassBean>?>?
        if (list == null) {
            map = null
        } else {
            map = mutableMapOf()
            for (classBean in list) {
                val orgEntity = Commons.instance.getOrgEntityById(classBean.classId)
                classBean.className = orgEntity?.name
                val parentId = orgEntity?.parentId
                // The key can be null when the class org or its parent id is missing.
                var classList = map[parentId]
                if (classList == null) {
                    classList = ArrayList()
                    map[parentId] = classList
                }
                classList.add(classBean)
            }
        }
        val excelCells: MutableList<SampleExcelCell<EvaluateAnalysisByClassBean>> = mutableListOf()
        for (grade in grades) {
            val classList: MutableList<EvaluateAnalysisByClassBean> = ArrayList()
            map?.get(grade.id)?.let {
                classList.addAll(it)
            }
            if (!classList.isNullOrEmpty()) {
                excelCells.add(SampleExcelCell(grade.name, classList))
            }
        }
        val columns: MutableList<ExcelColumn> = ArrayList()
        columns.add(ExcelColumn("班级", "className", true))
        columns.add(ExcelColumn("评价次数", "evaCount", true))
        columns.add(ExcelColumn("未评学生数", "notEvaCount", true))
        columns.add(ExcelColumn("评价总量", "totalCount", true))
        if (excelCells.isNullOrEmpty()) {
            ToastUtils.showShort("没有数据可导出!")
            progressDialog?.dismiss()
            return
        }
        // exportHandler receives the result; the title falls back when titleStr is null.
        ExcelExporter.exportWithPermission(excelCells, columns, titleStr ?: "过程评价分析", exportHandler, this)
    }

    /**
     * 导出完成后打开生成的文件
     */
    private val exportHandler: Handler = object : Handler() {
        // msg.obj is cast to String and used as the path of the exported file; the progress dialog
        // is closed before the file is opened.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            progressDialog?.dismiss()
            val fileName = msg.obj as String
            FileOpener.openFile(this@EvaluateAnalysisByProgressActivity, File(fileName))
        }
    }

    private fun setDayRange(date: Date) {
        // The range runs from the first day of the chosen month to its last, the whole days.
        val month = Calendar.getInstance().apply { time = date; set(Calendar.DAY_OF_MONTH, 1) }
        beginTime = DateFormatHelper.formatDayStart(month.time) + " 00:00:00"
        // getActualMaximum gives the month's real last day, 28 to 31, so a date on the 17th of a
        // 30-day month yields day 1 to day 30.
        month.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH))
        endTime = DateFormatHelper.formatDayEnd(month.time) + " 23:59:59"
        // The label is built from the picked date, not from the computed bounds.
        tvTime.text = DateFormatHelper.formatDisplay(date)
    }

    /**
     * Both bounds come from the current term, and both are null when no term is set.
     */
    private fun setTermRange() {
        beginTime = term?.beginTime
        endTime = term?.endTime
        tvTime.text = DateFormatHelper.formatText(beginTime) + "~" + DateFormatHelper.formatText(endTime)
    }

    /**
     * A null week leaves the previous range and label in place. Week 5 shows as "第5周(begin~end)".
     */
    private fun setWeekRange(weekEntity: WeekEntity?) {
        if (weekEntity != null) {
            beginTime = weekEntity.beginTime
            endTime = weekEntity.endTime
            tvTime.text = "第" + weekEntity.weekNumber + "周(" + DateFormatHelper.formatText(beginTime) + "~" + DateFormatHelper.formatText(endTime) + ")"
        }
    }

    /**
     * The popup and its listener are built only once; later calls just anchor it again. For a
     * child-bearing activity, activeId is left unchanged and no load happens until a child is
     * picked in the dialog. Missing child grade numbers are filled from the parent activity's
     * grade.
     */
    private fun showActivePopup(v: View) {
        if (actives.isNullOrEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (activePopup == null) {
            activePopup = PopupListView(this)
            activePopup?.let {
                it.setAdapter(actives)
                it.setOnItemClickListener { _, position ->
                    val entity = actives[position]
                    dropView.setTabTitle(0, entity.name)
                    if (entity.isChildActive == 1 && !entity.evaChildList.isNullOrEmpty()) {
                        for (activeChildEntity in entity.evaChildList) {
                            val gradeNumber = activeChildEntity.gradeNumber
                            if (gradeNumber.isNullOrEmpty()) {
                                activeChildEntity.gradeNumber = listOf(entity.gradeNumber.toString())
                            }
                        }
                        setActiveTypes(entity.activeType)
                        showChildDialog(entity.evaChildList)
                    } else {
                        activeId = entity.id
                        setSubTitle(null)
                        // updateGrades and setActiveTypes run before loadData because loadData
                        // reads orgId and activeType.
                        updateGrades(listOf(entity.gradeNumber.toString()))
                        setActiveTypes(entity.activeType)
                        loadData()
                    }
                }
            }
        }
        activePopup?.setAnchorView(v)
    }


    /**
     * 根据活动类型设置可选的评价方式
     */
    private fun setActiveTypes(activeType: Int) {
        // Codes 3, 5, 6 and 7 are sums of the single codes. Any other value, including the 0 used
        // when there are no activities, offers all three types.
        activeTypes = when (activeType) {
            1 -> mutableListOf("自评")
            2 -> mutableListOf("互评")
            4 -> mutableListOf("主评")
            3 -> mutableListOf("互评", "自评")
            5 -> mutableListOf("主评", "自评")
            6 -> mutableListOf("主评", "互评")
            7 -> mutableListOf("主评", "互评", "自评")
            else -> mutableListOf("主评", "互评", "自评")
        }
        // The first listed type becomes the default. For example, code 6 gives ["主评", "互评"], so
        // activeType becomes 4 and tab 2 reads "主评".
        this.activeType = typeNameToCode(activeTypes.first())
        dropView.setTabTitle(2, activeTypes.first())
    }

    /**
     * Follows the same path as the activity popup, except that a child-bearing activity selects
     * its first child automatically instead of opening the dialog. With no activities, activeId is
     * null, grades are unfiltered and loadData still runs. A child-bearing activity with an empty
     * child list falls through to the plain path.
     */
    private fun initFirstActive() {
        val entity: ActiveEntity? = actives.firstOrNull()
        dropView.setTabTitle(0, entity?.name)
        if (entity != null && entity.isChildActive == 1) {
            val evaChildList = entity.evaChildList
            if (!evaChildList.isNullOrEmpty()) {
                for (childActiveEntity in evaChildList) {
                    val gradeNumber = childActiveEntity.gradeNumber
                    if (gradeNumber.isNullOrEmpty()) {
                        childActiveEntity.gradeNumber = listOf(entity.gradeNumber.toString())
                    }
                }
                evaChildList.firstOrNull()?.let {
                    activeId = it.id
                    setSubTitle(it.name)
                    updateGrades(it.gradeNumber)
                    loadData()
                }
                // Returning here keeps the plain path below from issuing a second load.
                return
            }
        }
        activeId = entity?.id
        setSubTitle(null)
        updateGrades(entity?.gradeNumber?.let { listOf(it.toString()) })
        loadData()
    }

    /**
     * With no activities, code 0 offers all three types and defaults to "主评" (code 4).
     */
    private fun initActiveType() {
        val activeEntity: ActiveEntity? = actives.firstOrNull()
        setActiveTypes(activeEntity?.activeType ?: 0)
    }

    /**
     * Rebuilds grades from every known org whose grade number, as a string, is in gradeNumbers; a
     * null or empty list keeps all orgs. If the current org's grade is not listed, the selection
     * is reset. For example, with the current org in grade 3 and gradeNumbers ["2"], the first
     * grade-2 org becomes selected. A missing org counts as grade "0".
     */
    private fun updateGrades(gradeNumbers: List<String>?) {
        grades.clear()
        val orgEntities = Commons.instance.orgEntities
        val orgEntity = Commons.instance.getOrgEntityById(orgId)
        val gradeNumber = orgEntity?.gradeNumber ?: 0
        if (gradeNumbers != null && !gradeNumbers.contains(gradeNumber.toString())) {
            orgId = null
            gradeNum = 0
        }
        for (entity in orgEntities.orEmpty()) {
            if (!gradeNumbers.isNullOrEmpty() && !gradeNumbers.contains(entity.gradeNumber.toString())) continue
            val org = OrgEntity().apply {
                id = entity.id
                name = entity.name
                this.gradeNumber = entity.gradeNumber
            }
            grades.add(org)
            // Only an emptied selection is replaced; a kept selection leaves the filter text
            // unchanged.
            if (orgId.isNullOrEmpty()) {
                orgId = org.id
                gradeNum = org.gradeNumber
                filterView?.visibility = View.VISIBLE
                filterView?.text = org.name
            }
        }
    }

    /**
     * The position is stored in timeType before the range is set. "按周" takes the last,
     * highest-numbered week, and "按月" takes the current month. A reload always follows, even when
     * an empty weeks list leaves the previous range in place.
     */
    private fun showTimeTypePopup(v: View) {
        if (timeTypes.isNullOrEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (timeTypePopup == null) {
            timeTypePopup = PopupListView(this)
            timeTypePopup?.let {
                it.setAdapter(timeTypes)
                it.setOnItemClickListener { _, position ->
                    val timeType = timeTypes[position]
                    dropView.setTabTitle(1, timeType)
                    this.timeType = position
                    when (position) {
                        0 -> {
                            setTermRange()
                        }

                        1 -> {
                            setWeekRange(this.weeks.lastOrNull())
                        }

                        2 -> {
                            setDayRange(Date())
                        }
                    }
                    loadData()
                }
            }
        }
        timeTypePopup?.setAnchorView(v)
    }

    /**
     * 显示活动选择弹窗
     */
    private fun showChildDialog(evaChildList: List<ActiveChildEntity>?) {
        // A new dialog is created on each call. A null pick clears activeId and the subtitle, and
        // it leaves gradeNumbers null, so all grades are kept.
        val childDialog = ChildActiveDialog(this)
        childDialog.setListener {
            Log.e("ERROR", Gson().toJson(it?.gradeNumber).toString())
            activeId = it?.id
            setSubTitle(it?.name)
            updateGrades(it?.gradeNumber)
            loadData()
        }
        childDialog.show()
        childDialog.updateActives(evaChildList)
    }

    /**
     * The picker is built once from grades, and options1 indexes into grades. Dismissing it
     * restores the normal status bar color, which setPickerStatusBar changed after showing it.
     */
    private fun showGradePicker() {
        if (grades.isNullOrEmpty()) return
        if (gradePicker == null) {
            gradePicker = pickerview.OptionsPickerBuilder(this) { options1, _, _, _ ->
                val orgEntity = grades[options1]
                filterView?.text = orgEntity.name
                orgId = orgEntity.id
                gradeNum = orgEntity.gradeNumber
                loadData()
            }.setTitleText("选择年级")
                    .setContentTextSize(20).build()
            gradePicker?.setPicker(grades)
            gradePicker?.setOnDismissListener { setStatusBarColor() }
        }
        gradePicker?.show()
        setPickerStatusBar()
    }

    /**
     * Created lazily by showProgress on the first share.
     */
    private var progressDialog: CustomProgressDialog? = null

    private fun showProgress() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog(this)
        }
        progressDialog?.show()
    }

    /**
     * Views are matched by reference against filterView and tvTime.
     */
    override fun processClick(v: View) {
        when (v) {
            filterView -> {
                showGradePicker()
            }
            tvTime -> {
                onTimeClick()
            }
        }
    }

    /**
     * timeType 0, the term, opens nothing because the term range is fixed.
     */
    private fun onTimeClick() {
        when (timeType) {
            1 -> {
                showWeekPicker()
            }
            2 -> {
                showDatePicker()
            }
        }
    }

    /**
     * Picker indices follow the order of weeks, which initData sorted ascending.
     */
    private fun showWeekPicker() {
        if (weeks.isNullOrEmpty()) return
        if (weekPicker == null) {
            weekPicker = pickerview.OptionsPickerBuilder(this) { options1, _, _, _ ->
                val weekEntity = weeks[options1]
                setWeekRange(weekEntity)
                loadData()
            }.setContentTextSize(20).build()
            weekPicker?.setPicker(weeks)
            weekPicker?.setOnDismissListener { setStatusBarColor() }
        }
        weekPicker?.show()
        setPickerStatusBar()
    }

    private fun setPickerStatusBar() {
        BarUtils.setColorBar(this, ThemeManager.current().themeColor(), 95, false)
    }

    /**
     * A reload happens even when no date is returned, reusing the previous range.
     */
    private fun showDatePicker() {
        if (datePicker == null) {
            datePicker = picker.PickerBuilder(this) { date, v ->
                if (date != null) {
                    setDayRange(date)
                }
                loadData()
            }.setType(booleanArrayOf(true, true, false, false, false, false)).build()
            datePicker?.setOnDismissListener { setStatusBarColor() }
        }
        datePicker?.show()
    }

    /**
     * 显示主副评类型选择弹窗
     */
    private fun showActiveTypePopup(v: View) {
        // The adapter is reset on every call because setActiveTypes replaces activeTypes with a
        // new list; the click listener reads activeTypes at click time.
        if (!::activeTypes.isInitialized || activeTypes.isNullOrEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (activeTypePopup == null) {
            activeTypePopup = PopupListView(this)
            activeTypePopup?.let {
                it.setOnItemClickListener { _, position ->
                    val timeType = activeTypes[position]
                    dropView.setTabTitle(2, timeType)
                    activeType = typeNameToCode(timeType)
                    loadData()
                }
            }
        }
        activeTypePopup?.setAdapter(activeTypes)
        activeTypePopup?.setAnchorView(v)
    }

    private var activeTypePopup: PopupListView<String>? = null
    /**
     * Holds 4 until setActiveTypes runs; its values come from typeNameToCode.
     */
    private var activeType: Int = 4
    /**
     * Assigned by setActiveTypes. Reading it earlier throws, so showActiveTypePopup checks isInitialized first.
     */
    private lateinit var activeTypes: MutableList<String>


    /**
     * Filled by onActivesLoaded; popup positions index into it.
     */
    private var actives: MutableList<ActiveEntity> = ArrayList()
    /**
     * Rebuilt by updateGrades; its order sets the grade picker indices and the grouping order of
     * the export.
     */
    private var grades: MutableList<OrgEntity> = ArrayList()
    /**
     * The same list instance is held by the adapter.
     */
    private var classBeans: MutableList<EvaluateAnalysisByClassBean> = mutableListOf()
    /**
     * Order fixes the meaning of timeType: 0 is the term, 1 the latest week and 2 today's month.
     */
    private var timeTypes: MutableList<String> = mutableListOf("全部", "按周", "按月")
    /**
     * Holds only current or later weeks, in ascending weekNumber order after initData.
     */
    private var weeks: MutableList<WeekEntity> = mutableListOf()

}
