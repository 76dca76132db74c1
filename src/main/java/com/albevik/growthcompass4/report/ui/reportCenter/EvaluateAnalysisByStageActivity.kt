/*
 * Shows per-class evaluation completion statistics for one activity, optionally split by course,
 * and exports them as a spreadsheet. handleIntent fills the stages, course ids, grade numbers and
 * teacher permission objects. initView builds the list and the drop tab row, and initData selects
 * the first matching grade, then either loads courses first or requests statistics directly.
 * Replies arrive in showStatistics, which expands each class into rows in allBeans; filterBeans
 * then narrows those into displayBeans for the adapter. Changing grade, stage or evaluation type
 * asks the presenter again, while changing course or finish status only refilters locally. The
 * share menu repeats the request with a flag that sends the reply to exportExcel instead.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.DateFormatHelper
import app.common.ExcelExporter
import app.common.FileOpener
import app.common.ThemeManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.CourseEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.SampleExcelCell
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.evaluate.ActiveStageEntity
import com.albevik.base.entity.evaluate.UserEObjectEntity
import com.albevik.base.widget.CustomProgressDialog
import com.albevik.base.widget.DiyDecoration
import com.albevik.base.widget.DropTabView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.EvaluateAnalysisByStageAdapter
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByStageBean

import popup.PopupListView

import pickerview.OptionsPickerBuilder

import java.io.File
import java.util.ArrayList

import pickerview.OptionsPicker

import excel.ExcelColumn

import contract.EvaluateAnalysisViewContract

import presenter.EvaluateAnalysisPresenter

/**
 * Description:测评情况分析(学程/活动)
 */
@Route(path = "/report/EvaluateAnalysisByStageActivity")
class EvaluateAnalysisByStageActivity : BaseActivity<EvaluateAnalysisViewContract,EvaluateAnalysisPresenter,ViewDataBinding>(),EvaluateAnalysisViewContract {


    /**
     * Created in initView around displayBeans itself, so filterBeans and the sort methods, which
     * notify it, depend on initView having run.
     */
    private lateinit var adapter: EvaluateAnalysisByStageAdapter

    /**
     * Grade label placed in the toolbar by addFilterTextView. It stays invisible until loadGrades
     * finds a grade, and its text is reused as the grade part of the export file name.
     */
    private var filterView: TextView? = null

    /**
     * Created lazily by showProgress for share requests. It is dismissed by exportHandler, or by
     * exportExcel when there is nothing to export.
     */
    private var progressDialog: CustomProgressDialog? = null
    /**
     * Each popup is built on the first tap of its tab and then kept. The stage, type and order
     * popups receive their data once at creation, while the course popup is given filteredCourses
     * again on every show.
     */
    private var courseFilter: PopupListView<CourseEntity>? = null
    private var stageFilter: PopupListView<ActiveStageEntity>? = null
    private var activeTypeFilter: PopupListView<String>? = null
    private var orderFilter: PopupListView<String>? = null

    /**
     * Built once from orgs on the first showOrgPicker call, so grades added to orgs later would
     * not reach it.
     */
    private var orgPicker: OptionsPicker<OrgEntity>? = null
    //组织机构Id
    private var orgId: String? = null
    /**
     * Grade number of the selected grade. It is 0 until loadGrades or the picker sets it, and
     * hasRoleCourse matches it, as a string, against each permission object's grade numbers.
     */
    private var gradeNumber: Int = 0
    //课程id
    private var courseId: String? = null
    //评价类型：1.自评 2.互评 4.主评
    private var activeType: Int = 7
    /**
     * The single type code actually sent to the presenter and written into the export file name.
     * initView takes it from the first entry of activeTypes, and the type popup changes it.
     */
    private var activeTypeCode: Int = 1
    //是否完成：1完成 2未完成
    private var finishedCode: Int = 2
    //学程开始时间
    private var startTime: String? = null
    //学程结束时间
    private var endTime: String? = null
    //学程id
    private var stageId: String? = null
    //学程
    private var stages = mutableListOf<ActiveStageEntity>()
    //是否学程评价
    private var hasCourse: Boolean = false
    //课程id组合
    private var courseIds = mutableListOf<String>()
    //年级组合
    private var gradeNums = mutableListOf<String>()
    //活动id
    private var activeId: String? = null
    //活动名称
    private var activeName: String? = null
    //教师权限对象和课程
    private var userEObjects = mutableListOf<UserEObjectEntity>()
    //年级组织机构
    private var orgs = mutableListOf<OrgEntity>()
    //所有的课程
    private var courses = mutableListOf<CourseEntity>()

    /**
     * Every row expanded from the latest non-shared presenter reply, rebuilt from scratch on each
     * showStatistics call.
     */
    private var allBeans = mutableListOf<EvaluateAnalysisByStageBean>()
    /**
     * The adapter holds this very list, so it is cleared and refilled in place rather than
     * replaced, and the adapter is notified after each change.
     */
    private var displayBeans = mutableListOf<EvaluateAnalysisByStageBean>()
    //过滤后的课程
    private var filteredCourses = mutableListOf<CourseEntity>()
    //完成
    private var finishStatuses = mutableListOf("未完成","已完成")
    //可筛选评价类型
    private lateinit var activeTypes: MutableList<String>


    /**
     * Passed to ExcelExporter.exportWithPermission. handleMessage casts msg.obj to a file path, so
     * any message sent here must carry a String; it dismisses the progress dialog, then opens that
     * file.
     */
    private var exportHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            progressDialog?.dismiss()
            val path = msg.obj as String
            FileOpener.open(this@EvaluateAnalysisByStageActivity, File(path))
        }
    }

    /**
     * Example: activeType 6 gives ["主评","互评"], initView picks the first entry, and typeNameToCode
     * turns it into 4. Activity type 7, the default, or any value outside 1 to 6 gives all three
     * names with 主评 first.
     */
    private fun initActiveTypes() {
        when(activeType){
            1->{
                activeTypes = mutableListOf("自评")
            }
            2->{
                activeTypes = mutableListOf("互评")
            }
            3->{
                activeTypes = mutableListOf("互评","自评")
            }
            4->{
                activeTypes = mutableListOf("主评")
            }
            5->{
                activeTypes = mutableListOf("主评","自评")
            }
            6->{
                activeTypes = mutableListOf("主评","互评")
            }
            else ->{
                activeTypes = mutableListOf("主评","互评","自评")
            }
        }
    }

    /**
     * The label is inflated against the toolbar without attaching, then added right-aligned and
     * full height. It starts invisible so no empty label appears before a grade is known.
     * initListener only registers a click on it if this has already run.
     */
    private fun addFilterTextView(){
        val filterLayout = LayoutInflater.from(this).inflate(R.layout.layout_text_filter,
                mToolbar, false)
        filterView = filterLayout.findViewById(R.id.tvFilter)
        filterLayout.layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            this.gravity = Gravity.RIGHT
        }
        mToolbar?.addView(filterLayout)
        filterView?.visibility = View.INVISIBLE
    }

    /**
     * Keeps each global org whose grade number, as a string, is in gradeNums, copying its id, name
     * and grade number into orgs for the picker. The first match becomes the selected grade and
     * shows the label; later matches do not replace it because orgId is no longer empty. Example:
     * gradeNums ["7","8"] with orgs for grade 7 then 8 selects grade 7 and puts both into orgs.
     */
    private fun loadGrades() {
        Commons.instance.orgEntities?.forEach {
            if (gradeNums.contains(it.gradeNumber.toString())) {
                if (orgId.isNullOrEmpty()) {
                    orgId = it.id
                    gradeNumber = it.gradeNumber
                    filterView?.visibility = View.VISIBLE
                    filterView?.text = it.name
                }
                val orgEntity = OrgEntity()
                orgEntity.id = it.id
                orgEntity.name = it.name
                orgEntity.gradeNumber = it.gradeNumber
                orgs.add(orgEntity)
            }
        }

    }

    /**
     * Presenter reply to loadCourses. Keeps school courses whose id appears in courseIds, in
     * courseIds order, and silently drops ids with no match; a null list yields none. A "全部" entry
     * with no course id assigned is then put at index 0. filterCourses keeps it, so it is the
     * first filtered entry and becomes the initial course choice before statistics are requested.
     */
    override fun onCoursesLoaded(courses: List<SchoolCourseEntity>?) {
        for (courseI in courseIds) {
            val courseEntity = courses?.find { it.id == courseI }
            if (courseEntity != null) {
                val courseEntityNew = CourseEntity()
                courseEntityNew.courseId = courseEntity.id
                courseEntityNew.courseName = courseEntity.name
                courseEntityNew.gradeNumbers = courseEntity.gradeStr
                this.courses.add(courseEntityNew)
            }
        }
        val courseEntity = CourseEntity()
        courseEntity.courseName = "全部"
        this.courses.add(0, courseEntity)
        filterCourses()
        filteredCourses.firstOrNull()?.let {
            courseId = it.courseId
            requireViewById<DropTabView>(R.id.dropView)?.setTabText(0, it.courseName)
        }
        loadStatistics()
    }



    /**
     * Sorts the shown rows in place by classId; compareValues puts null ids first. The order lasts
     * only until the next filterBeans call, which rebuilds the list in allBeans order.
     */
    private fun sortByClassId() {
        if(displayBeans.size>1) {
            displayBeans.sortWith(ClassIdComparator())
        }
        adapter.notify(displayBeans)
    }

    /**
     * Same as sortByClassId but by courseName. Its trigger, tvCourseName, is only visible when
     * hasCourse is set.
     */
    private fun sortByCourseName() {
        if(displayBeans.size>1) {
            displayBeans.sortWith(CourseNameComparator())
        }
        adapter.notify(displayBeans)
    }


    /**
     * 根据课程Id(课程名称)和是否完成(仅两种状态)筛选
     */
    private fun filterBeans(){
        displayBeans.clear()
        for (allBean in allBeans) {
            // A null or empty courseId, as with the "全部" entry, lets every course through;
            // otherwise rows of other courses are skipped.
            if(!courseId.isNullOrEmpty()&&allBean.courseId!=courseId){
                continue
            }
            // Example: courseId "c1" with finishedCode 2 keeps only c1 rows whose isFinished is 2.
            if(allBean.isFinished==finishedCode){
                displayBeans.add(allBean)
            }
        }
        adapter.notify(displayBeans)
    }


    /**
     * Reverse of typeCodeToName for the three single names; any other text gives 7, the same value
     * as the activeType default.
     */
    private fun typeNameToCode(typeName:String):Int{
        return when (typeName) {
            "自评" -> 1
            "互评" -> 2
            "主评" -> 4
            else -> 7
        }
    }

    /**
     * Used only for the export file name. Any code other than 1, 2 or 4 yields an empty string, so
     * the name then ends with a bare dash.
     */
    private fun typeCodeToName(type:Int):String{
        return when (type) {
            1 -> "自评"
            2 -> "互评"
            4 -> "主评"
            else -> ""
        }
    }

    /**
     * Inflated without a parent and handed to the adapter in initView.
     */
    private fun createEmptyView():View = layoutInflater.inflate(R.layout.view_empty_record,null)


    /**
     * Builds a two-line tab label from the stage's kssj and jssj. initView and the stage popup
     * both use it, so the tab text keeps the same format.
     */
    private fun formatStageRange(entity: ActiveStageEntity?):String{
        return "${DateFormatHelper.format(entity?.kssj)}至\n${DateFormatHelper.format(entity?.jssj)}"
    }


    /**
     * Groups the shared reply by the parent org of each row's class, filling className from the
     * global org lookup as a side effect. For each grade in orgs, in picker order, it builds the
     * same expanded rows as showStatistics into one sheet named after that grade. These rows are
     * not passed through filterBeans.
     */
    private fun exportExcel(list: List<EvaluateAnalysisByStageBean>?) {
        val classDatas = list?.groupBy {
            val org = Commons.instance.getOrgEntityById(it.classId)
            it.className = org?.name
            org?.parentId
        }

        val dataGroups = mutableListOf<SampleExcelCell<EvaluateAnalysisByStageBean>>()

        orgs.forEach { org ->
            val dataList = classDatas?.get(org.id)
            dataList?.run {
                val finalDataList = mutableListOf<EvaluateAnalysisByStageBean>()
                this.forEach {
                    // One row per class for each course that has an id and that hasRoleCourse
                    // allows for the current gradeNumber; the counts come from the detail whose
                    // xkid equals that course id.
                    if(hasCourse) {
                        courses.forEach { course ->
                            if (!course.courseId.isNullOrEmpty() && hasRoleCourse(course.courseId)) {
                                val finalBean = EvaluateAnalysisByStageBean()
                                finalBean.classId = it.classId
                                finalBean.className = it.className
                                finalBean.courseId = course.courseId
                                finalBean.courseName = course.courseName
                                finalBean.evaCount = it.evaCount
                                val singleBean = it.detailed.find { it.xkid == course.courseId }
                                singleBean?.let {
                                    finalBean.notEvaCount = it.wps
                                    finalBean.isFinished = it.sfwc
                                }
                                finalDataList.add(finalBean)
                            }
                        }
                    }else{
                        // Without courses each class yields a single row, taken from its first
                        // detail entry only.
                        val finalBean = EvaluateAnalysisByStageBean()
                        finalBean.classId = it.classId
                        finalBean.className = it.className
                        finalBean.evaCount = it.evaCount
                        val singleBean = it.detailed.firstOrNull()
                        singleBean?.let {
                            finalBean.notEvaCount = it.wps
                            finalBean.isFinished = it.sfwc
                        }
                        finalDataList.add(finalBean)
                    }
                }
                // A grade whose classes produced no rows gets no sheet.
                if(finalDataList.isNotEmpty())
                dataGroups.add(SampleExcelCell( org.name, finalDataList))
            }
        }

        // Each column pairs a header with the bean field to read; the course column appears only
        // when hasCourse is set.
        val columns = ArrayList<ExcelColumn>()
        columns.add(ExcelColumn("班级", "className", true))
        if (hasCourse) {
            columns.add(ExcelColumn("课程", "courseName", true))
        }
        columns.add(ExcelColumn("是否完成", "finishStaus", true))
        columns.add(ExcelColumn("应评数", "evaCount", true))
        columns.add(ExcelColumn("未评数", "notEvaCount", true))
        // The progress dialog opened by shareStatistics must be closed here, because exportHandler
        // will not be reached.
        if (dataGroups.isEmpty()) {
            ToastUtils.showShort("没有数据可导出!")
            progressDialog?.dismiss()
            return
        }
        // Example file name: activeName "A", grade label "G", start "s", end "e" and
        // activeTypeCode 2 give "A-G-s~e-互评".
        val orgName=filterView?.text?.toString()
        ExcelExporter.exportWithPermission(dataGroups, columns,
                "$activeName-$orgName-$startTime~$endTime-${typeCodeToName(activeTypeCode)}", exportHandler, this)
    }

    /**
     * Keeps entries with no course id, such as "全部", plus those hasRoleCourse allows for the
     * current gradeNumber. The grade picker calls it again, so the course choices follow the
     * selected grade.
     */
    private fun filterCourses() {
        filteredCourses.clear()
        for (course in courses) {
            if(!course.courseId.isNullOrEmpty()){
                if(hasRoleCourse(course.courseId)) {
                    filteredCourses.add(course)
                }
            }else{
                filteredCourses.add(course)
            }
        }
    }

    /**
     * True as soon as any permission object lists the current gradeNumber and has a roleOrCourse
     * entry whose roleCourseId equals the id. The return inside forEach exits the whole method,
     * because the lambda is inlined.
     */
    private fun hasRoleCourse(courseId: String?):Boolean{
        userEObjects.forEach {
            if(it.gradeNumbers.contains(gradeNumber.toString())&&it.roleOrCourse.any { it.roleCourseId==courseId }){
                return true
            }
        }
        return false
    }

    /**
     * Sends every current filter value to the presenter. shareStatistics sends the same values
     * plus a true flag, which routes the reply to exportExcel.
     */
    private fun loadStatistics() {
        mPresenter.loadStatisticsGroupByStage(orgId, gradeNumber, activeId, courseId, activeTypeCode, finishedCode,
           startTime,endTime, stageId, hasCourse)
    }

    override fun getLayoutId(): Int = R.layout.activity_evaluate_analysis_by_stage

    /**
     * Missing list extras leave the collections empty. hasCourse defaults to false, and activeType
     * defaults to 7, which allows all three types.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.run {
            getParcelableArrayListExtra<ActiveStageEntity>("stageList")?.let { stages.addAll(it) }
            getStringArrayListExtra("courseIds")?.let { courseIds.addAll(it) }
            getStringArrayListExtra("gradeNums")?.let { gradeNums.addAll(it) }
            getParcelableArrayListExtra<UserEObjectEntity>("userEObjectList")?.let { userEObjects.addAll(it) }
            activeId = getStringExtra("activeId")
            activeName = getStringExtra("activeName")
            hasCourse = getBooleanExtra("hasCourse",false)
            activeType = getIntExtra("activeType",7)
        }
    }

    /**
     * The first stage supplies the default date range and stage id; with no stages these stay
     * null. The tab count and order set here must match the position mapping in initListener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        title = activeName
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
        requireViewById<LinearLayout>(R.id.linearLayout).setBackgroundColor(ThemeManager.getInstance().getThemeColor())
        val recyclerView = requireViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DiyDecoration(this@EvaluateAnalysisByStageActivity,
                1,R.color.lineColor))
        adapter = EvaluateAnalysisByStageAdapter(displayBeans).apply {
            setHasCourse(hasCourse)
            setEmptyView(createEmptyView())
        }
        recyclerView.adapter = adapter
        requireViewById<DropTabView>(R.id.dropView).setMinEms(4)
        val stage = stages.firstOrNull()
        startTime = stage?.kssj
        endTime = stage?.jssj
        stageId = stage?.id
        // activeTypes must be filled before first() reads it.
        initActiveTypes()
        val activeTypeName = activeTypes.first()
        activeTypeCode= typeNameToCode(activeTypeName)
        // With courses there are four tabs: course, stage, type and status. Without courses the
        // course tab is dropped and the rest shift left by one.
        if(hasCourse){
            requireViewById<AppCompatTextView>(R.id.tvCourseName).visibility = View.VISIBLE
            requireViewById<DropTabView>(R.id.dropView).setTextSize(12)
            requireViewById<DropTabView>(R.id.dropView).setPadding(12)
            requireViewById<DropTabView>(R.id.dropView).setTabs(4, arrayOf("全部", formatStageRange(stage), activeTypeName, "未完成"))
        }else{
            requireViewById<AppCompatTextView>(R.id.tvCourseName).visibility = View.GONE
            requireViewById<DropTabView>(R.id.dropView).setTabs(3, arrayOf(formatStageRange(stage), activeTypeName, "未完成"))
        }
        addFilterTextView()
    }

    /**
     * loadGrades runs first so orgId and gradeNumber are set before any request. With courses,
     * statistics wait for onCoursesLoaded, so courses exist before rows are expanded.
     */
    override fun initData() {
        loadGrades()
        if(hasCourse){
            mPresenter.loadCourses()
        }else{
            loadStatistics()
        }
    }

    /**
     * Tab positions follow the layout chosen in initView. Position 3 exists only in the four-tab
     * layout used when hasCourse is set.
     */
    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
        filterView?.run { setOnClick(this) }
        setOnClick(requireViewById<AppCompatTextView>(R.id.orderClassName))
        setOnClick(requireViewById<AppCompatTextView>(R.id.tvCourseName))
        requireViewById<DropTabView>(R.id.dropView).setOnTabClickListener { view, position ->
            when(position){
                0->{
                    if(hasCourse){
                        showCourseFilter(view)
                    }else {
                        showStageFilter(view)
                    }
                }
                1->{
                    if(hasCourse){
                        showStageFilter(view)
                    }else {
                        showActiveTypeFilter(view)
                    }
                }
                2->{
                    if(hasCourse){
                        showActiveTypeFilter(view)
                    }else {
                        showOrderFilter(view)
                    }
                }
                3->{
                    showOrderFilter(view)
                }
            }
        }
    }

    /**
     * Dims the status bar to match the open picker; applyStatusBarColor restores it when the
     * picker is dismissed.
     */
    private fun applyStatusBarColorWithAlpha() {
        BarUtils.setColorBar(this, ThemeManager.getInstance().getThemeColor(), 95, false)
    }

    private fun applyStatusBarColor(){
        BarUtils.setColorBar(this, ThemeManager.getInstance().getThemeColor(), false)
    }

    /**
     * Sort targets are looked up again on each click and compared to the clicked view.
     */
    override fun processClick(v: View) {
        if (v == filterView) {
            showOrgPicker()
        }else if(v==requireViewById<AppCompatTextView>(R.id.orderClassName)){
            sortByClassId()
        }else if(v==requireViewById<AppCompatTextView>(R.id.tvCourseName)){
            sortByCourseName()
        }
    }

    /**
     * Does nothing when no grade matched. Picking a grade refilters the courses before reloading,
     * so the rows built in showStatistics use the new grade's permissions. The chosen index points
     * into orgs, the same list given to setPicker.
     */
    private fun showOrgPicker(){
        if(orgs.isEmpty()){
            return
        }
        if (orgPicker == null) {
            orgPicker = OptionsPickerBuilder(this) { options1: Int, option2: Int, options3: Int, v: View? ->
                val orgEntity = orgs[options1]
                filterView?.text = orgEntity.name
                orgId = orgEntity.id
                gradeNumber=orgEntity.gradeNumber
                filterCourses()
                loadStatistics()
            }.setTitleText("选择年级")
                    .setContentTextSize(20)
                    .build()
            orgPicker?.setPicker(orgs)
            orgPicker?.setOnDismissListener {
                //关闭后恢复状态栏颜色
                applyStatusBarColor()
            }
        }
        orgPicker?.let {
            it.show()
        }
        applyStatusBarColorWithAlpha()

    }

    /**
     * Picking a course only refilters the rows already loaded; it does not call the presenter.
     */
    private fun showCourseFilter(view:View){
        if(filteredCourses.isEmpty()){
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if(courseFilter==null){
            courseFilter = PopupListView(this)
            courseFilter?.setOnItemClickListener { _, position ->
                val courseEntity = filteredCourses[position]
                requireViewById<DropTabView>(R.id.dropView).setTabText(0, courseEntity.courseName)
                courseId = courseEntity.courseId
                filterBeans()
            }
        }
        courseFilter?.setData(filteredCourses)
        courseFilter?.show(view)
    }

    /**
     * Stage id and date range are request parameters, so picking a stage reloads. Its tab index is
     * 1 with courses and 0 without.
     */
    private fun showStageFilter(view:View){
        if(stages.isEmpty()){
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if(stageFilter==null){
            stageFilter = PopupListView(this)
            stageFilter?.run {
                setData(stages)
                this.setOnItemClickListener { _, position ->
                    val stage= stages[position]
                    val stageRange=formatStageRange(stage)
                    if(hasCourse) {
                        requireViewById<DropTabView>(R.id.dropView).setTabText(1, stageRange)
                    }else{
                        requireViewById<DropTabView>(R.id.dropView).setTabText(0, stageRange)
                    }
                    stageId = stage.id
                    startTime = stage.kssj
                    endTime = stage.jssj
                    loadStatistics()
                }
            }
        }
        stageFilter?.show(view)
    }

    /**
     * Picking a type sends that single code as the new request parameter.
     */
    private fun showActiveTypeFilter(view: View) {
        if (activeTypes.isEmpty()) {
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if (activeTypeFilter == null) {
            activeTypeFilter = PopupListView(this)
            activeTypeFilter?.run {
                setData(activeTypes)
                this.setOnItemClickListener { _, position ->
                    val typeName=activeTypes[position]
                    if(hasCourse) {
                        requireViewById<DropTabView>(R.id.dropView).setTabText(2, typeName)
                    }else{
                        requireViewById<DropTabView>(R.id.dropView).setTabText(1, typeName)
                    }
                    activeTypeCode = typeNameToCode(typeName)
                    loadStatistics()
                }
            }
        }
        activeTypeFilter?.show(view)
    }

    /**
     * Picking a finish status only refilters locally. Position 0 ("未完成") sets finishedCode to 2,
     * and position 1 sets it to 1.
     */
    private fun showOrderFilter(view:View){
        if(finishStatuses.isEmpty()){
            ToastUtils.showShort("无可筛选条件!")
            return
        }
        if(orderFilter==null){
            orderFilter = PopupListView(this)
            orderFilter?.run {
                setData(finishStatuses)
                this.setOnItemClickListener { _, position ->
                    val orderName=finishStatuses[position]
                    if(hasCourse) {
                        requireViewById<DropTabView>(R.id.dropView).setTabText(3, orderName)
                    }else{
                        requireViewById<DropTabView>(R.id.dropView).setTabText(2, orderName)
                    }
                    finishedCode=if(position==0) 2 else 1
                    filterBeans()
                }
            }
        }
        orderFilter?.show(view)
    }


    /**
     * Adds the share menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Shows progress, then repeats the current request for the given grade with the shared flag
     * set; the reply goes to exportExcel.
     */
    private fun shareStatistics(gradeId: String?, gradeNum: Int) {
        showProgress()
        mPresenter.loadStatisticsGroupByStage(gradeId, gradeNum, activeId, courseId, activeTypeCode, finishedCode,
            startTime,endTime, stageId, hasCourse, true)
    }

    /**
     * Every menu item starts a share, whatever its id, always for the grade currently selected.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        shareStatistics(orgId, gradeNumber)
        return super.onOptionsItemSelected(item)
    }

    /**
     * A shared reply only triggers the export and leaves allBeans unchanged. Otherwise missing
     * class names are filled from the children of the selected grade org, and each class is
     * expanded as in exportExcel. Example: 2 classes and 3 permitted courses give 6 rows. If no
     * detail matches a course, that row's notEvaCount and isFinished keep the bean's defaults.
     */
    override fun showStatistics(tips: String?, list: MutableList<EvaluateAnalysisByStageBean>?, isShared: Boolean) {
        if(isShared){
            exportExcel(list)
            return
        }
        allBeans.clear()
        requireViewById<AppCompatTextView>(R.id.tvTips).text = tips
        val org = Commons.instance.getOrgEntityById(orgId)
        val clazzes= org?.chidOrgList
        list?.run {
            this.forEach {
                if(it.className.isNullOrEmpty()){
                    it.className= clazzes?.find {next-> next.id==it.classId }?.name
                }
                if(hasCourse) {
                    courses.forEach { course ->
                        if (!course.courseId.isNullOrEmpty() && hasRoleCourse(course.courseId)) {
                            val finalBean = EvaluateAnalysisByStageBean()
                            finalBean.classId = it.classId
                            finalBean.className = it.className
                            finalBean.courseId = course.courseId
                            finalBean.courseName = course.courseName
                            finalBean.evaCount = it.evaCount
                            val singleBean = it.detailed.find { it.xkid == course.courseId }
                            singleBean?.let {
                                finalBean.notEvaCount = it.wps
                                finalBean.isFinished = it.sfwc
                            }
                            allBeans.add(finalBean)
                        }
                    }
                }else{
                    val finalBean = EvaluateAnalysisByStageBean()
                    finalBean.classId = it.classId
                    finalBean.className = it.className
                    finalBean.evaCount = it.evaCount
                    val singleBean = it.detailed.firstOrNull()
                    singleBean?.let {
                        finalBean.notEvaCount = it.wps
                        finalBean.isFinished = it.sfwc
                    }
                    allBeans.add(finalBean)
                }
            }
        }
        filterBeans()
    }

    /**
     * Reuses one dialog for every share request.
     */
    private fun showProgress() {
        if(progressDialog==null){
            progressDialog= CustomProgressDialog(this)
        }
        progressDialog?.show()
    }

    /**
     * compareValues orders null before any value; used only by sortByClassId.
     */
    class ClassIdComparator : Comparator<EvaluateAnalysisByStageBean> {
        override fun compare(o1: EvaluateAnalysisByStageBean?, o2: EvaluateAnalysisByStageBean?): Int {
            return compareValues(o1?.classId, o2?.classId)
        }
    }

    /**
     * Same null-first rule, applied to courseName for sortByCourseName.
     */
    class CourseNameComparator : Comparator<EvaluateAnalysisByStageBean> {
        override fun compare(o1: EvaluateAnalysisByStageBean?, o2: EvaluateAnalysisByStageBean?): Int {
            return compareValues(o1?.courseName, o2?.courseName)
        }
    }

}
