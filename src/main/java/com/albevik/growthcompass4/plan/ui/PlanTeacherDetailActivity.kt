/*
 * Shows a teacher's view of how students are completing one plan: completion records for a chosen
 * day or week, split into three status tabs with counts and a pie chart, plus bulk praise and
 * remind actions. The plan comes from the intent in handleIntent, and both initView and initData
 * read it, so it must be set first. initData takes the user, term and class from Commons and
 * builds the plan's weeks. Plans in mode 2 then pick a week; all other plans load a month of
 * attendance days and pick one day. Every selection sets rangeStart and rangeEnd and calls
 * loadCompletions. The presenter answers through onCompletionsLoaded, which fills
 * completionsByStatus, and updateForTab shows the bucket for the selected tab. Results from praise
 * and remind come back through onStudentsSubmitted and onRemindSaved.
 */
package com.albevik.growthcompass4.plan.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.ChartColors
import app.common.DateFormatHelper
import app.common.PieChartStyler
import app.common.ThemeManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.TimeUtils
import com.zenlavex.lib.utils.ToastUtils
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.google.android.material.tabs.TabLayout
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.WeekEntity
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.plan.R
import com.albevik.growthcompass4.plan.adapter.PlanTeacherDetailAdapter
import com.albevik.growthcompass4.plan.bean.AttendanceBean
import com.albevik.growthcompass4.plan.bean.PlanCompletionBean
import com.albevik.growthcompass4.plan.bean.PlanInfo
import com.albevik.growthcompass4.plan.widget.DatePopupWindow

import com.albevik.growthcompass4.plan.contract.PlanTeacherDetailView
import com.albevik.growthcompass4.plan.presenter.PlanTeacherDetailPresenter
import com.albevik.growthcompass4.plan.utils.CalendarUtils
import com.albevik.growthcompass4.plan.utils.DateFormats
import pickerview.OptionsPickerBuilder
import com.alibaba.android.arouter.launcher.ARouter
import pickerview.OptionsPicker as OptionsPickerView
import com.albevik.growthcompass4.plan.widget.StateLayoutManager

import java.util.Calendar
import java.util.Date

import kotlin.math.min

/**
 * @description 成长计划老师端详情
 */
@Route(path = "/plan/PlanParentDetailActivity")
class PlanTeacherDetailActivity : BaseActivity<PlanTeacherDetailView, PlanTeacherDetailPresenter, ViewDataBinding>(), PlanTeacherDetailView {
    /**
     * Created in initView over the completions list. updateForTab pushes status buckets into it,
     * and collectStudentIds reads the rows it currently holds.
     */
    var adapter: PlanTeacherDetailAdapter? = null
    /**
     * Attendance days keyed by month string in DateFormats.monthFormat. It is built only for plans
     * not in mode 2, so in mode 2 it stays null and findMonthAttendance returns null.
     */
    private var monthAttendance: Map<String, List<AttendanceBean>>? = null
    /**
     * Filled by countAttendance and passed on to the statistics screen. countWeeklyAttendance only
     * increments these counters, so it relies on them starting at zero.
     */
    private var totalCount = 0
    private var weekTotalCount = 0
    /**
     * Switches the recycler between its rows and the text view from createEmptyView.
     */
    var stateLayout: StateLayoutManager? = null

    private var planInfo: PlanInfo? = null
    /**
     * In month mode this holds one attendance day, and rangeStart and rangeEnd are set equal to
     * it. In mode 2 it is never assigned and stays null, while the range spans the chosen week.
     */
    private var selectedDate: String? = null
    private var rangeStart: String? = null
    private var rangeEnd: String? = null
    /**
     * Snapshots taken from Commons in initData. Each request method passes their ids along, using
     * null-safe access.
     */
    private var user: UserBean? = null
    private var term: TermEntity? = null
    private var linkedClass: LinkedClassEntity? = null

    override fun getLayoutId(): Int = R.layout.activity_plan_teacher_detail

    /**
     * A missing planInfo extra leaves the field null. Later steps then skip their work through ?.
     * or fall back to defaults such as mode 1.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            planInfo = it.getParcelableExtra("planInfo")
        }
    }

    /**
     * Restores the opaque status bar when the week picker closes. setStatusBarColorAlpha is the
     * variant used while the picker is open.
     */
    fun setStatusBarColor() {
        BarUtils.setColorBar(this, ThemeManager.getInstance().primaryColor, false)
    }

    override fun initData() {
        val commons = Commons.instance
        user = commons.getUserBean()
        term = commons.getTermEntity()
        linkedClass = commons.getLinkedClass()
        buildWeeks()

        // Any mode other than 2 takes the month path, and so does a null planInfo.
        if (planInfo?.mode != 2) {
            planInfo?.let {
                monthAttendance = CalendarUtils.buildMonthAttendance(it)
            }

            // isEnd true starts on the last day of the month. If today's month has no key,
            // findMonthAttendance falls back to the map's last month.
            val todayMonth = DateFormats.monthFormat().format(Date())
            loadMonth(todayMonth, true)

            // Moves the selection to today if today is one of the loaded days. Otherwise it stays
            // on the month's last day.
            defaultCurrentSelectDate()
            rangeEnd = selectedDate
            rangeStart = selectedDate

            findViewById<TextView>(R.id.calendarDay).text = selectedDate
            loadCompletions()
        } else {
            // buildWeeks sorts weeks by weekNumber in descending order, so this is the
            // highest-numbered week kept. If the list is empty, no request is made and the list
            // stays empty.
            val currentWeek = weeks.firstOrNull()
            currentWeek?.let {
                findViewById<TextView>(R.id.tvWeek).text = "第${it.weekNumber}周(${DateFormatHelper.formatDisplay(it.beginTime)}~${DateFormatHelper.formatDisplay(it.endTime)})"
                applyWeekRange(it)
            }
        }
        // This runs after buildWeeks because both counting methods iterate weeks.
        countAttendance()
    }

    /**
     * Clicks on the registered views are handled in processClick.
     */
    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
        setOnClick(findViewById<TextView>(R.id.tvWeek))
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Switching tabs only re-filters the buckets already held. It sends no new request.
            override fun onTabSelected(tab: TabLayout.Tab) = updateForTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        setOnClick(findViewById<TextView>(R.id.calendarDay))
        setOnClick(findViewById<ImageView>(R.id.img_up))
        setOnClick(findViewById<TextView>(R.id.viewDetail))
        setOnClick(findViewById<ImageView>(R.id.img_next))
        setOnClick(findViewById<Button>(R.id.btnOption))
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = planInfo?.planName
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
        PieChartStyler.stylePieChart(findViewById<PieChart>(R.id.planPie))
        findViewById<TabLayout>(R.id.tabLayout).also {
            it.addTab(it.newTab().setText("按时完成"))
            it.addTab(it.newTab().setText("延时完成"))
            it.addTab(it.newTab().setText("未完成"))
        }
        ThemeManager.getInstance().applyTabLayoutStyle(findViewById(R.id.tabLayout))
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DiyDecoration(context, LinearLayoutManager.VERTICAL, R.color.color_f2))
            // The adapter holds the same list instance that onCompletionsLoaded refills. The plan
            // mode is copied onto it, and an adapter with no plan keeps its default mode.
            adapter = PlanTeacherDetailAdapter(completions).also {
                planInfo?.let { plan -> it.mode = plan.mode }
                this@PlanTeacherDetailActivity.adapter = it
            }
        }

        // Mode 2 shows the week selector and hides the day stepper. Every other mode does the
        // reverse.
        if (planInfo?.mode == 2) {
            findViewById<LinearLayout>(R.id.llMonth).visibility = View.GONE
            findViewById<FrameLayout>(R.id.llWeek).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llMonth).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.llWeek).visibility = View.GONE
        }
        // The empty view replaces the recycler whenever updateForTab finds no rows.
        stateLayout = StateLayoutManager.Builder(this).setTarget(findViewById<RecyclerView>(R.id.recyclerView))
                .setEmptyView(createEmptyView())
                .build()
        stateLayout?.attach(this)
        // Styles the button from the stored remind flag before any tab has been chosen.
        updateOptionButton()
        ThemeManager.getInstance().applyButtonTextColor(findViewById(R.id.btnOption), Color.WHITE)
    }

    fun setStatusBarColorAlpha() {
        BarUtils.setColorBar(this, ThemeManager.getInstance().primaryColor, 95, false)
    }

    /**
     * The key joins today's date and the plan id. The flag therefore applies to one plan for one
     * day.
     */
    fun isRemindedToday(): Boolean = SPUtils.getInstance(REMIND_SP_NAME).getBoolean(buildRemindKey(), false)

    /**
     * Replaces the loaded days with a month's list. If there is no list, attendances ends up empty
     * and selectedDate is left as it was. isEnd picks the last day, otherwise the first, so
     * stepping back from a month lands on its final day and stepping forward lands on its first.
     */
    fun loadMonth(month: String, isEnd: Boolean) {
        attendances.clear()
        val source = findMonthAttendance(month)
        source?.let {
            attendances.addAll(it)
            selectedDate = if (isEnd) attendances.last().time else attendances.first().time
        }
    }

    override fun processClick(v: View) {
        when (v) {
            // shiftSelectedDay returns true only when the step would leave the loaded month, and
            // only then is the neighbouring month loaded. For example, pressing previous on the
            // first day gives index -1, which returns true, and shiftMonth(-1) then opens the
            // previous month on its last day.
            findViewById<ImageView>(R.id.img_up) -> if (shiftSelectedDay(-1)) shiftMonth(-1)
            findViewById<ImageView>(R.id.img_next) -> if (shiftSelectedDay(1)) shiftMonth(1)
            findViewById<TextView>(R.id.calendarDay) -> showDatePicker()
            // Passes along the totals that countAttendance computed in initData.
            findViewById<TextView>(R.id.viewDetail) -> ARouter.getInstance().build("/plan/PlanStatisticsActivity")
                    .withString("activeName", planInfo?.planName)
                    .withString("activeId", planInfo?.id)
                    .withInt("totalCount", totalCount)
                    .withInt("weekTotalCount", weekTotalCount)
                    .navigation()
            // The selected tab index chooses both the action and which rows supply student ids.
            findViewById<Button>(R.id.btnOption) -> submitOption(findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition
                    , collectStudentIds(findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition))
            findViewById<TextView>(R.id.tvWeek) -> showWeekPicker()
        }
    }

    /**
     * Clearing the whole preference file first means only the latest plan-and-day key is ever
     * stored. Flags from other days and other plans are removed.
     */
    fun saveRemindToday() {
        SPUtils.getInstance(REMIND_SP_NAME).apply {
            clear()
            put(buildRemindKey(), true)
        }
    }

    /**
     * Called after a remind succeeds. It stores today's flag and turns the button grey through
     * updateOptionButton.
     */
    override fun onRemindSaved() {
        saveRemindToday()
        updateOptionButton()
    }

    /**
     * Tab 0 sends praise for the current date range. Tab 2 sends a remind, at most once per plan
     * per day. Index 1 has no action.
     */
    fun submitOption(tabIndex: Int, studentIds: List<String>?) {
        when (tabIndex) {
            0 -> {
                if (studentIds.isNullOrEmpty()) {
                    ToastUtils.showShort("无可点赞学生!")
                    return
                }
                mPresenter.submitPraise(user?.orgId, term?.id, user?.userId, planInfo?.id, planInfo?.planName, studentIds, rangeStart, rangeEnd)
            }
            1 -> {
            }
            2 -> {
                // The daily-limit check runs before the empty check, so its message wins even when
                // no students are listed.
                if (isRemindedToday()) {
                    ToastUtils.showShort("今日已提醒!")
                    return
                }
                if (studentIds.isNullOrEmpty()) {
                    ToastUtils.showShort("无可提醒学生!")
                    return
                }
                // Unlike praise, the remind request carries no date range.
                mPresenter.submitRemind(user?.orgId, term?.id, user?.userId, planInfo?.id, planInfo?.planName, studentIds)
            }
        }
    }

    /**
     * On tab 2 every row's xsId is collected. On other tabs, rows whose jshd equals 1 are skipped.
     * For example, rows with jshd 1, 0 and null yield the last two ids.
     */
    private fun collectStudentIds(tabPosition: Int): MutableList<String> {
        val studentIds = mutableListOf<String>()
        adapter?.datas?.forEach {
            if (tabPosition == 2) {
                studentIds.add(it.xsId)
            } else if (it.jshd != 1) {
                studentIds.add(it.xsId)
            }
        }
        return studentIds
    }

    /**
     * Marks the matching rows in bucket 1 by setting jsId to the current user and jshd to 1. A
     * later collectStudentIds on tab 0 then skips them. Finally the adapter is refreshed with the
     * bucket for the selected tab, which is its position plus 1.
     */
    override fun onStudentsSubmitted(studentIds: List<String>) {
        val teacherCompletes = completionsByStatus.get(1)
        teacherCompletes?.forEach {
            if (studentIds.contains(it.xsId)) {
                it.jsId = user?.userId
                it.jshd = 1
            }
        }
        teacherCompletes?.let {
            completionsByStatus.set(1, it)
            val status = findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition + 1
            completionsByStatus.get(status)?.let {
                adapter?.notify(it)
            }
        }
    }

    /**
     * Cached popup. shiftMonth sets it to null, so the next showDatePicker builds a new one over
     * the reloaded month.
     */
    private var selectPop: DatePopupWindow? = null
    private var weekPicker: OptionsPickerView<WeekEntity>? = null

    /**
     * 显示日期选择
     */
    private fun showDatePicker() {
        // Built only once, over the shared attendances list. The clicked position is therefore
        // read against the current contents of that list.
        if (selectPop == null) {
            selectPop = DatePopupWindow(this).setItems(attendances).setOnItemClickListener { _, position ->
                val date = attendances[position]
                selectedDate = date.time
                rangeStart = date.time
                rangeEnd = date.time
                findViewById<TextView>(R.id.calendarDay).text = selectedDate
                // Hidden until the reload finishes. Then updateForTab decides whether it shows
                // again.
                findViewById<Button>(R.id.btnOption).visibility = View.GONE
                loadCompletions()
            }
        }
        // Marks the current day each time the popup opens, because the cached popup may have been
        // built for an earlier selection.
        selectPop?.setSelectedDate(selectedDate)
        selectPop?.show(mBaseLayout, findViewById<TextView>(R.id.calendarDay))
    }

    /**
     * 显示周次选择
     */
    @SuppressLint("SetTextI18n")
    private fun showWeekPicker() {
        // With exactly one week there is nothing to switch to, so a message is shown instead of
        // the picker.
        if (weeks.size == 1) {
            ToastUtils.showShort("没有更多周次!")
            return
        }
        if (weekPicker == null) {
            // The position indexes weeks, which is the same list handed to setPicker below.
            weekPicker = OptionsPickerBuilder(this) { position, _, _, _ ->
                val currentWeek = weeks[position]
                findViewById<TextView>(R.id.tvWeek).text = "第${currentWeek.weekNumber}周(${DateFormatHelper.formatDisplay(currentWeek.beginTime)}~${DateFormatHelper.formatDisplay(currentWeek.endTime)})"
                applyWeekRange(currentWeek)
                weekPicker?.dismiss()
                setStatusBarColor()
            }.setTitleText("选择周次")
                    .setContentTextSize(20)
                    .build()
            weekPicker?.setPicker(weeks)
        }
        weekPicker?.show()
        // Dims the status bar while the picker is open. The picker's callback restores the opaque
        // color.
        setStatusBarColorAlpha()
    }

    fun createEmptyView(): View {
        return TextView(context).also {
            it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.gravity = Gravity.CENTER
            it.setTextColor(Color.GRAY)
            it.textSize = 12f
            it.setBackgroundColor(Color.WHITE)
            it.text = "无数据"
        }
    }

    /**
     * Converts the week's display times to the stored format before requesting, so the range
     * always covers the whole week.
     */
    private fun applyWeekRange(week: WeekEntity) {
        rangeStart = DateFormatHelper.toStoreFormat(week.beginTime)
        rangeEnd = DateFormatHelper.toStoreFormat(week.endTime)
        loadCompletions()
    }

    /**
     * 月模式选择日期
     * @param num 移动的天数
     */
    private fun shiftSelectedDay(num: Int): Boolean {
        // If selectedDate is not found, index is -1, and a step of +1 lands on the first day. With
        // 5 days, index 4 and num 1 give 5, which is at least the size, so the method returns true
        // and the month changes instead. A successful step is debounced through scheduleRefresh
        // rather than requested at once.
        val index = attendances.indexOfFirst { it.time == selectedDate }
        val currentIndex = index + num
        if (currentIndex < 0 || currentIndex >= attendances.size) {
            return true
        } else {
            selectedDate = attendances[currentIndex].time
            rangeStart = selectedDate
            rangeEnd = selectedDate
            findViewById<TextView>(R.id.calendarDay).text = selectedDate
            scheduleRefresh()
            return false
        }
    }

    /**
     * 移动的月份
     * @param num 移动的月份
     */
    private fun shiftMonth(num: Int) {
        // Parses the selected day, moves it by num months and formats the month key. Nothing
        // happens unless that month exists in monthAttendance, so pressing past the first or last
        // month does nothing.
        if (selectedDate.isNullOrEmpty()) return
        val date = DateFormats.parser().parse(selectedDate)
        val moveCalendar = Calendar.getInstance().also {
            it.time = date
            it.add(Calendar.MONTH, num)
        }

        val tempDate = DateFormats.monthFormat().format(moveCalendar.time)
        if (monthAttendance?.containsKey(tempDate) == true) {
            loadMonth(tempDate, num < 0)
            findViewById<TextView>(R.id.calendarDay).text = selectedDate
            rangeEnd = selectedDate
            rangeStart = selectedDate
            selectPop = null
            loadCompletions()
        }
    }

    /**
     * Message code that scheduleRefresh posts and handleMessage reacts to. The Handler is created
     * while the activity is constructed, so it runs on that thread's looper.
     */
    val messageWhat = 1
    val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == messageWhat) {
                loadCompletions()
            }
        }
    }

    // 延迟刷新，连续切换日期时只请求最后一次
    fun scheduleRefresh() {
        // Removing the pending message first restarts the 500 ms wait on every step. Three taps
        // 200 ms apart produce one request, 500 ms after the last tap.
        handler.removeMessages(messageWhat)
        val message = handler.obtainMessage()
        message.what = messageWhat
        handler.sendMessageDelayed(message, 500)
    }

    /**
     * The same instance is given to the adapter in initView, so it is cleared and refilled rather
     * than replaced.
     */
    private var completions: MutableList<PlanCompletionBean> = mutableListOf()
    /**
     * Keyed by wczt. Keys 1, 2 and 3 belong to tabs 0, 1 and 2.
     */
    private var completionsByStatus: MutableMap<Int, MutableList<PlanCompletionBean>> = mutableMapOf()

    /**
     * A null result is ignored, and the previous records and buckets stay on screen.
     */
    override fun onCompletionsLoaded(completions: List<PlanCompletionBean>?) {
        completions?.let {
            updateCompletionStats(it)
            this@PlanTeacherDetailActivity.completions.clear()
            this@PlanTeacherDetailActivity.completions.addAll(it)
            updateForTab(findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
        }
    }

    /**
     * Resets the three tab buckets, then appends each record under its wczt. A wczt outside 1 to 3
     * gets its own bucket, which still appears in the pie under the label from the else branch.
     */
    private fun updateCompletionStats(completions: List<PlanCompletionBean>) {
        completionsByStatus[1] = mutableListOf()
        completionsByStatus[2] = mutableListOf()
        completionsByStatus[3] = mutableListOf()
        completions.forEach {
            val status = it.wczt
            if (completionsByStatus.containsKey(status)) {
                val list = completionsByStatus[status]
                list?.add(it)
                completionsByStatus[status] = list!!
            } else {
                completionsByStatus[status] = mutableListOf(it)
            }
        }
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.text = "按时完成(${completionsByStatus[1]?.size})"
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.text = "延时完成(${completionsByStatus[2]?.size})"
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)?.text = "未完成(${completionsByStatus[3]?.size})"

        val entries = mutableListOf<PieEntry>()
        for ((status, list) in completionsByStatus) {
            val label = when (status) {
                1 -> "按时完成"
                2 -> "延时完成"
                else -> "未完成"
            }
            val value = list.size
            // Integer division truncates the percent. For example, 1 of 3 gives 33, so the labels
            // can add up to less than 100.
            val percent = if (completions.isEmpty()) 0 else (value * 100) / completions.size
            entries.add(PieEntry(value.toFloat(), "$label$percent%"))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.colors = ChartColors.getColors()
        val pieData = PieData(dataSet)
        pieData.setValueFormatter(PercentFormatter())
        pieData.setValueTextSize(11f)
        pieData.setValueTextColor(Color.WHITE)
        findViewById<PieChart>(R.id.planPie).animateXY(1000, 1000)

        findViewById<PieChart>(R.id.planPie).data = pieData
        findViewById<PieChart>(R.id.planPie).invalidate()

    }

    /**
     * termType and mode default to 1. The last argument is the plan's count only in mode 2, and 1
     * otherwise.
     */
    private fun loadCompletions() {
        mPresenter.queryCompletions(user?.orgId, user?.schoolCode, term?.id, term?.termYear, term?.termType
                ?: 1, planInfo?.id, linkedClass?.teacherClass, selectedDate, planInfo?.mode
                ?: 1, rangeStart, rangeEnd,
                if (planInfo?.mode == 2) planInfo?.count ?: 1 else 1)
    }

    /**
     * If the bucket for the tab does not exist yet, the adapter keeps whatever rows it already
     * had. An empty list hides the button. On tab 2 the button shows only when selectedDate equals
     * the last loaded day, and in mode 2 both values are null, so it shows. On tab 0 it always
     * shows, and on tab 1 it is hidden.
     */
    private fun updateForTab(tabIndex: Int) {
        adapter?.statusFilter = tabIndex
        completionsByStatus[tabIndex + 1]?.let { adapter?.notify(it) }
        if (adapter?.datas.isNullOrEmpty()) {
            stateLayout?.showEmpty()
            findViewById<Button>(R.id.btnOption).visibility = View.GONE
        } else {
            stateLayout?.showContent()
            when (tabIndex) {
                2 -> {
                    if (selectedDate == attendances.lastOrNull()?.time) {
                        findViewById<Button>(R.id.btnOption).visibility = View.VISIBLE
                    } else {
                        findViewById<Button>(R.id.btnOption).visibility = View.GONE
                    }
                    findViewById<Button>(R.id.btnOption).text = "一键提醒"
                    findViewById<Button>(R.id.btnOption).setCompoundDrawables(ResHelper.getDrawable(context, R.drawable.ic_remind), null, null, null)
                }
                0 -> {
                    findViewById<Button>(R.id.btnOption).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnOption).text = "一键点赞"
                    findViewById<Button>(R.id.btnOption).setCompoundDrawables(ResHelper.getDrawable(context, R.drawable.ic_praise), null, null, null)
                }
                else -> findViewById<Button>(R.id.btnOption).visibility = View.GONE
            }
        }
        updateOptionButton()
    }

    companion object {
        /**
         * Name of the preference file that holds the daily remind flag.
         */
        private const val REMIND_SP_NAME = "plan_remind"
    }

    /**
     * 计算总次数
     */
    private fun countWeeklyAttendance() {
        val currentDay = CalendarUtils.dayOfWeek(Date()) - 1
        val mode = planInfo?.frequency?.toCharArray()
        val startDate = weeks.firstOrNull()?.beginTime
        weeks.forEach {
            val beginTime = CalendarUtils.dayOfWeek(TimeUtils.string2Date(it.beginTime)) - 1
            val endTime = CalendarUtils.dayOfWeek(TimeUtils.string2Date(it.endTime)) - 1
            if (mode != null) {
                for ((day, flag) in mode.withIndex()) {
                    if (flag.toString() != "1") continue

                    if (it.inWeek()) {
                        if (day in beginTime..currentDay) {
                            weekTotalCount++
                            totalCount++
                        }
                    } else {
                        if (day in beginTime..endTime) {
                            totalCount++
                        }
                    }
                }
            }
        }
    }


    /**
     * 计算总次数
     */
    private fun countDailyAttendance() {
        // Each week counts its days from begin to end, or from begin to today for the current
        // week, and caps that count at the plan's count, which defaults to 1. With count 3, a full
        // week spanning weekdays 2 to 6 gives 5 days, capped to 3. Unlike the weekly method, the
        // sum replaces totalCount.
        val currentWeekDay = CalendarUtils.dayOfWeek(Date())
        val startWeekDay = weeks.firstOrNull()?.beginTime
        val mode = planInfo?.count ?: 1
        var result = 0
        weeks.forEach { week ->
            val dayOfBegin = CalendarUtils.parseDayOfWeek(week.beginTime, DateFormatHelper.FORMAT_FROM)
            val dayOfEnd = CalendarUtils.parseDayOfWeek(week.endTime, DateFormatHelper.FORMAT_FROM)
            val dayCount = if (week.inWeek()) ((currentWeekDay - dayOfBegin) + 1).also {
                weekTotalCount = min(it, mode)
            } else (dayOfEnd - dayOfBegin) + 1

            result += min(dayCount, mode)
        }
        totalCount = result

    }

    /**
     * Mode 1 counts by frequency flags. Every other mode, including mode 2, counts days capped by
     * count.
     */
    private fun countAttendance() {
        if (planInfo?.mode == 1) {
            countWeeklyAttendance()
        } else {
            countDailyAttendance()
        }
    }

    /**
     * If the month is missing, the method falls back to the list under the last key in the map's
     * iteration order. It returns null when monthAttendance is null or empty.
     */
    fun findMonthAttendance(month: String): List<AttendanceBean>? {
        var attendanceBeans = monthAttendance?.get(month)
        if (attendanceBeans == null) {
            attendanceBeans = monthAttendance?.get(monthAttendance?.keys?.lastOrNull())
        }
        return attendanceBeans
    }

    fun defaultCurrentSelectDate() {
        // Leaves selectedDate unchanged when today is not one of the loaded days.
        attendances.firstOrNull { it.time == DateFormatHelper.today() }?.let {
            selectedDate = it.time
        }
    }

    /**
     * Days of the currently loaded month. The date popup, the day stepper and the remind-button
     * check in updateForTab all share this list.
     */
    var attendances: MutableList<AttendanceBean> = mutableListOf()

    private fun buildRemindKey(): String = "${DateFormatHelper.today()}-${planInfo?.id}"

    /**
     * Plan weeks from buildWeeks, in descending weekNumber order.
     */
    private var weeks: MutableList<WeekEntity> = mutableListOf()

    /**
     * 解析周次
     */
    private fun buildWeeks() {
        // The two sorts use the same key, so termWeeks ends up in ascending weekNumber order. Each
        // week is then clipped to the plan. A week that holds both plan ends becomes the whole
        // plan. A week with both ends inside the plan is kept as is. A week with only its end
        // inside starts at the plan start. A week with only its begin inside ends at the plan end.
        // Any other week is dropped.
        val termWeeks = Commons.instance.getWeeks()?.sortedWith(WeekNumberAscComparator())?.sortedWith(WeekNumberSortComparator())
        val planStartDate = planInfo?.startDate
        val planEndDate = planInfo?.endDate
        val finalWeeks = mutableListOf<WeekEntity>()
        termWeeks?.let { tw ->
            for (week in tw) {
                if (week.inWeek(planStartDate) && week.inWeek(planEndDate)) {
                    // Copies into new entities, so the weeks taken from Commons keep their
                    // original times.
                    val newWeek = WeekEntity().also {
                        it.beginTime = planStartDate
                        it.endTime = planEndDate
                        it.id = week.id
                        it.weekNumber = week.weekNumber
                        it.termId = week.termId
                        it.isShowTime = true
                    }
                    finalWeeks.add(newWeek)
                } else if (week.beginTime.isInPlanRange() && week.endTime.isInPlanRange()) {
                    val newWeek = WeekEntity().also {
                        it.beginTime = week.beginTime
                        it.endTime = week.endTime
                        it.id = week.id
                        it.weekNumber = week.weekNumber
                        it.termId = week.termId
                        it.isShowTime = true
                    }
                    finalWeeks.add(newWeek)
                } else if (!week.beginTime.isInPlanRange() && week.endTime.isInPlanRange()) {
                    val newWeek = WeekEntity().also {
                        it.beginTime = planStartDate
                        it.endTime = week.endTime
                        it.id = week.id
                        it.weekNumber = week.weekNumber
                        it.termId = week.termId
                        it.isShowTime = true
                    }
                    finalWeeks.add(newWeek)
                } else if (week.beginTime.isInPlanRange() && !week.endTime.isInPlanRange()) {
                    val newWeek = WeekEntity().also {
                        it.beginTime = week.beginTime
                        it.endTime = planEndDate
                        it.id = week.id
                        it.weekNumber = week.weekNumber
                        it.termId = week.termId
                        it.isShowTime = true
                    }
                    finalWeeks.add(newWeek)
                }
            }
            if (finalWeeks.size > 1) {
                finalWeeks.sortWith(WeekNumberDescComparator())
            }
            // Only weeks for which isAfter() or inWeek() is true are kept. That is why weeks can
            // be empty or hold a single entry.
            finalWeeks.forEach {
                if (it.isAfter() || it.inWeek()) {
                    weeks.add(it)
                }
            }
        }
    }

    /**
     * Null or empty text, or a null planInfo, is never in range. Otherwise both compareTime
     * results must be above -1, with both bounds compared against the plan's start and end dates.
     */
    private fun String?.isInPlanRange(): Boolean {
        return !this.isNullOrEmpty()
                && planInfo != null
                && TimeUtils.compareTime(this, planInfo!!.startDate, DateFormatHelper.FORMAT_FROM) > -1
                && TimeUtils.compareTime(planInfo!!.endDate, this, DateFormatHelper.FORMAT_FROM) > -1
    }

    private fun updateOptionButton() {
        // The grey fill applies only on tab 2 after today's remind. Every other case gets the
        // normal rounded style.
        if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 2 && isRemindedToday()) {
            ThemeManager.getInstance().applyButtonFill(findViewById<Button>(R.id.btnOption), resources.getColor(R.color.gray), 6f)
        } else {
            ThemeManager.getInstance().applyButtonRadius(findViewById<Button>(R.id.btnOption), 6f)
        }
    }

    /**
     * This comparator and WeekNumberAscComparator both order by ascending weekNumber.
     * WeekNumberDescComparator swaps the arguments to give descending order.
     */
    private class WeekNumberSortComparator : Comparator<WeekEntity> {
        override fun compare(p0: WeekEntity, p1: WeekEntity): Int = compareValues(p0.weekNumber, p1.weekNumber)
    }

    private class WeekNumberAscComparator : Comparator<WeekEntity> {
        override fun compare(p0: WeekEntity, p1: WeekEntity): Int = compareValues(p0.weekNumber, p1.weekNumber)
    }

    private class WeekNumberDescComparator : Comparator<WeekEntity> {
        override fun compare(p0: WeekEntity, p1: WeekEntity): Int = compareValues(p1.weekNumber, p0.weekNumber)
    }
}
