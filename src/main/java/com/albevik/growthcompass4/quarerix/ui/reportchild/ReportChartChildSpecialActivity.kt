/*
 * Shows the special-dimension report for one student: a radar chart and two grouped bar charts,
 * each comparing the student with class and grade values, plus a flexbox list of the same items
 * under each bar chart. Settings arrive as intent extras through handleIntent, and initView then
 * sets up the charts and adapters. initData starts a course request, and its callback
 * showSchoolCourses parses specialJson into termList and compositeList. refreshCharts then draws
 * all three charts from those two lists. When childMode is not 3, a dimension fragment is also
 * added into chartContainer from chartInfo.sData.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevik.base.base.BaseActivity
import androidx.databinding.ViewDataBinding
import com.albevik.base.chart.LabelAxisFormatter
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.base.entity.evaluate.ActiveEntity
import app.common.ActiveManager
import com.albevik.base.utils.ActiveSelector
import app.common.PieChartStyler as ChartUtils
import app.common.ChartColors as ColorUtils
import com.albevik.growthcompass4.quarerix.adapter.ReportChildSpecialFlexAdapter
import com.albevik.growthcompass4.quarerix.bean.ChartChildSpecialBean
import com.albevik.growthcompass4.quarerix.bean.ReportChartChildInfo
import com.albevik.growthcompass4.quarerix.bean.ReportChartInfo
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import quarerix.SchoolCourseView
import com.albevik.growthcompass4.quarerix.ui.reportchild.presenter.SpecialPresenter
import com.albevik.growthcompass4.grwothreport.R
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.RadarChart

/**
 * 特色维度
 */
class ReportChartChildSpecialActivity : BaseActivity<SchoolCourseView,
        SpecialPresenter, ViewDataBinding>(), SchoolCourseView {
    /**
     * Each view is looked up lazily on first use, so it can only be read once the layout from
     * getLayoutId is in place.
     */
    private val radarChart by lazy { findView<RadarChart>(R.id.radarChart) }
    private val termBar by lazy { findView<BarChart>(R.id.termBar) }
    private val compositeBar by lazy { findView<BarChart>(R.id.compositeBar) }
    private val chartContainer by lazy { findView<View>(R.id.chartContainer) }
    private val termRecycler by lazy { findView<RecyclerView>(R.id.termRecycler) }
    private val compositeRecycler by lazy { findView<RecyclerView>(R.id.compositeRecycler) }
    private val tv_detail by lazy { findView<View>(R.id.tv_detail) }
    private val cardLesson by lazy { findView<CardView>(R.id.cardLesson) }
    private val cardEndOfPeriod by lazy { findView<CardView>(R.id.cardEndOfPeriod) }
    private val cardComosite by lazy { findView<CardView>(R.id.cardComosite) }
    private val tvDescription by lazy { findView<TextView>(R.id.tvDescription) }

    private var userInfo: ReportUserInfo? = null
    private var dimensionId: String? = null
    private var dimensionName: String? = null
    /**
     * The defaults 1, 3 and 7 match the fallbacks used in handleIntent, so they also apply when
     * the intent is null.
     */
    private var reportType = 1
    private var childMode = 3
    private var chartInfo: ReportChartInfo? = null
    private var specialJson: String? = null
    private var specialRemark: String? = null
    private var specialActiveId: String? = null
    /**
     * Chooses which radar series are drawn; it is read from the "specialRadarType" extra, not from
     * an extra named specialMode.
     */
    private var specialMode: Int = 7
    private lateinit var termFlexAdapter: ReportChildSpecialFlexAdapter
    private lateinit var compositeFlexAdapter: ReportChildSpecialFlexAdapter
    /**
     * compositeList holds every parsed bean, while termList holds only those whose score is not
     * -2.00; both are filled only in showSchoolCourses.
     */
    private var compositeList: MutableList<ChartChildSpecialBean> = mutableListOf()
    private var termList: MutableList<ChartChildSpecialBean> = mutableListOf()

    /**
     * Copies every extra into fields before the rest of the activity reads them; a missing extra
     * leaves null or the default value.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            userInfo = it.getParcelableExtra("userInfo")
            dimensionId = it.getStringExtra("dimensionId")
            dimensionName = it.getStringExtra("dimensionName")
            reportType = it.getIntExtra("reportType", 1)
            childMode = it.getIntExtra("childMode", 3)
            chartInfo = it.getParcelableExtra("chartInfo")
            specialJson = it.getStringExtra("specialJson")
            specialRemark = it.getStringExtra("specialRemark")
            specialActiveId = it.getStringExtra("specialActiveId")
            specialMode = it.getIntExtra("specialRadarType", 7)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_chart_child_special
    }

    /**
     * Relies on dimensionName, reportType and childMode already being set by handleIntent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(dimensionName)
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        ChartUtils.setupChart(radarChart)
        ChartUtils.setupChart(termBar)
        // Left-axis labels are hidden on both bar charts, so values are read only from the bars
        // and the legend.
        termBar.axisLeft.setDrawLabels(false)
        ChartUtils.setupChart(compositeBar)
        compositeBar.axisLeft.setDrawLabels(false)
        // The container is shown only for reportType 2 with childMode other than 3; initData's
        // fragment check looks only at childMode.
        chartContainer.visibility = if (reportType == 2 && childMode != 3) View.VISIBLE else View.GONE
        // Both adapters are built over the same list objects that showSchoolCourses later appends
        // to.
        termFlexAdapter = ReportChildSpecialFlexAdapter(termList).apply {
            setLevelMode(false)
            termRecycler.run {
                layoutManager = FlexboxLayoutManager(context).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    alignItems = AlignItems.STRETCH
                    justifyContent = JustifyContent.FLEX_START
                }
                // Inside run the receiver is the RecyclerView, so this@apply is needed to refer to
                // the adapter being built.
                adapter = this@apply
            }
        }
        compositeFlexAdapter = ReportChildSpecialFlexAdapter(compositeList).apply {
            // The composite list uses level mode and the term list does not; this is the only
            // difference between the two adapter setups.
            setLevelMode(true)
            compositeRecycler.run {
                layoutManager = FlexboxLayoutManager(context).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    alignItems = AlignItems.STRETCH
                    justifyContent = JustifyContent.FLEX_START
                }
                adapter = this@apply
            }
        }
    }

    override fun initData() {
        // Any childMode other than 3 is rewritten to 2 before it is passed to the fragment. For
        // example, 1 becomes 2, and 3 skips the fragment.
        if (childMode != 3) {
            childMode = 2
            showDimensionFragment(chartInfo?.sData)
        }
        // The course list comes back through showSchoolCourses, and that is where the special JSON
        // is parsed and every chart is filled.
        mPresenter.loadCourses(userInfo?.classId, userInfo?.termId)
    }

    /**
     * Adds the fragment on each call and does not replace it, so one call per activity instance
     * keeps a single fragment in the container.
     */
    private fun showDimensionFragment(list: MutableList<ReportChartChildInfo>?) {
        val fragment = ReportChartChildDimensionFragment.newInstance(childMode, list)
        val trans = supportFragmentManager.beginTransaction().apply {
            add(R.id.chartContainer, fragment)
        }
        trans.commit()
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        setOnClick(tv_detail)
    }

    /**
     * tv_detail is the only view registered with setOnClick, so every click here opens the
     * selector for specialActiveId.
     */
    override fun processClick(v: View?) {
        showActiveDialog(specialActiveId)
    }

    /**
     * When an item is picked, the entity is saved under the student id and this activeId first,
     * and then the detail screen opens. hasCourse is true only when the entity's allCourse list is
     * non-empty.
     */
    private fun showActiveDialog(activeId: String?) {
        ActiveSelector.getInstance()
                .attach(this)
                .setListener(object : ActiveSelector.OnActiveSelectListener {
                    override fun onSelected(entity: ActiveEntity) {
                        Log.e("tag", Gson().toJson(entity))
                        ActiveManager.getInstance()
                                .save(userInfo?.studentId, activeId, entity)
                        ARouter.getInstance().build("/quarerix/ReportChartChildSetupDetailActivity")
                                .withParcelable("userInfo", userInfo)
                                .withString("activeId", activeId)
                                .withString("activeName", entity.name)
                                .withInt("format", entity.evalutionFormat)
                                .withBoolean("hasCourse", !entity.allCourse.isNullOrEmpty())
                                .navigation()
                    }
                })
                .show(activeId, userInfo?.termId, userInfo?.studentId, 2)
    }

    @SuppressLint("SetTextI18n")
    override fun showSchoolCourses(list: List<SchoolCourseEntity>?) {
        // Parse errors and view errors are caught and only printed. If parsing throws, the cards
        // keep their layout visibility and the description text is not set.
        try {
            // Gson returns null for a null specialJson, which leads to the branch that hides all
            // three cards.
            val beans = Gson().fromJson<List<ChartChildSpecialBean>>(specialJson,
                    object : TypeToken<List<ChartChildSpecialBean>>() {}.type)
            if (beans.isNullOrEmpty()) {
                cardLesson.visibility = View.GONE
                cardEndOfPeriod.visibility = View.GONE
                cardComosite.visibility = View.GONE
            } else {
                cardLesson.visibility = View.VISIBLE
                cardEndOfPeriod.visibility = View.VISIBLE
                cardComosite.visibility = View.VISIBLE
                for (bean in beans) {
                    // The course name from the loaded courses replaces the bean's own name only
                    // when the ids match. An unmatched bean keeps the name it had in the JSON.
                    list?.find { it.id == bean.courseId }?.run {
                        bean.courseName = name
                    }
                    // An exact score of -2.00 keeps the bean off the term chart and list, but it
                    // still appears on the radar and the composite chart.
                    if (bean.score != -2.00) {
                        termList.add(bean)
                    }
                    compositeList.add(bean)
                }
                refreshCharts()
            }
            // The two tab characters indent the remark; the text is set whether or not any beans
            // were parsed.
            tvDescription.text = "\t\t$specialRemark"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All three charts read the lists filled just before this call, so it must run after the parse
     * loop.
     */
    private fun refreshCharts() {
        buildRadarChart()
        refreshTermBar()
        refreshCompositeBar()
    }

    /**
     * Builds three parallel series from compositeList, one entry per bean, with the bean as entry
     * data. Axis labels come from courseName in the same order.
     */
    private fun buildRadarChart() {
        val xLabels = mutableListOf<String?>()
        val entries = mutableListOf<RadarEntry>()
        val classEntries = mutableListOf<RadarEntry>()
        val gradeEntries = mutableListOf<RadarEntry>()
        for (bean in compositeList) {
            val scoreInfo = bean
            // A negative student score is drawn as 0, while class and grade scores are drawn as
            // their absolute value. For example, -1.5 plots as 0 for the student and 1.5 for the
            // class.
            val myScore = if (scoreInfo.evaluateScore < 0) 0F else
                Math.abs(scoreInfo.evaluateScore.toFloat())
            val entry = RadarEntry(myScore, scoreInfo)
            entries.add(entry)

            val myClassScore = Math.abs(scoreInfo.classEvaluateScore.toFloat())
            val classEntry = RadarEntry(myClassScore, scoreInfo)
            classEntries.add(classEntry)

            val myGradeScore = Math.abs(scoreInfo.gradeEvaluateScore.toFloat())
            val gradeEntry = RadarEntry(myGradeScore, scoreInfo)
            gradeEntries.add(gradeEntry)
            xLabels.add(scoreInfo.courseName)
        }
        radarChart.xAxis.run {
            valueFormatter = LabelAxisFormatter(xLabels)
        }
        val set1 = RadarDataSet(entries, "个人表现").apply {

            // The student, class and grade series use palette indexes 0, 1 and 3; the bar charts
            // use 0, 1 and 2 instead.
            color = ColorUtils.colors()[0].toInt()
            fillColor = ColorUtils.colors()[0].toInt()
            setDrawFilled(true)
            fillAlpha = 85
            lineWidth = 1f
            setDrawHighlightCircleEnabled(true)
            setDrawHighlightIndicators(false)
        }
        val set2 = RadarDataSet(classEntries, "班级表现").apply {
            color = ColorUtils.colors()[1].toInt()
            fillColor = ColorUtils.colors()[1].toInt()
            setDrawFilled(true)
            fillAlpha = 85
            lineWidth = 1f
            setDrawHighlightCircleEnabled(true)
            setDrawHighlightIndicators(false)
        }
        val set3 = RadarDataSet(gradeEntries, "年级表现").apply {
            color = ColorUtils.colors()[3].toInt()
            fillColor = ColorUtils.colors()[3].toInt()
            setDrawFilled(true)
            fillAlpha = 85
            lineWidth = 1f
            setDrawHighlightCircleEnabled(true)
            setDrawHighlightIndicators(false)
        }
        val dataSets = mutableListOf<IRadarDataSet>()
        // The cases act like bit flags: 1 is the student, 2 is the class and 4 is the grade, and
        // 3, 5 and 6 are their sums. 7, which is the default, and any other value draw all three
        // series.
        when (specialMode) {
            1 -> {
                dataSets.add(set1)
            }
            2 -> {
                dataSets.add(set2)
            }
            3 -> {
                dataSets.add(set1)
                dataSets.add(set2)
            }
            4 -> {
                dataSets.add(set3)
            }
            5 -> {
                dataSets.add(set1)
                dataSets.add(set3)
            }
            6 -> {
                dataSets.add(set2)
                dataSets.add(set3)
            }
            else -> {
                dataSets.add(set1)
                dataSets.add(set2)
                dataSets.add(set3)
            }
        }
        RadarData(dataSets).apply {
            setValueTextSize(8f)
            // Value labels are turned off, so the text size and colour set here do not show.
            setDrawValues(false)
            setValueTextColor(Color.WHITE)
        }.let {
            radarChart.data = it
            radarChart.invalidate()
        }
    }

    private fun refreshTermBar() {
        // The adapter gets a copy of the list, so later changes to termList do not reach it until
        // the next notify.
        termFlexAdapter.notify(termList.toList())
        fillBarChart(termList, termBar, false)
    }

    private fun refreshCompositeBar() {
        compositeFlexAdapter.notify(compositeList.toList())
        fillBarChart(compositeList, compositeBar, true)
    }

    /**
     * Draws three bars per bean, for the student, class and grade. composite chooses between the
     * composite score fields and the score or average fields. An empty list leaves the chart
     * untouched.
     */
    private fun fillBarChart(list: List<ChartChildSpecialBean>, barChart: BarChart, composite: Boolean) {
        if (list.isNotEmpty()) {
            val groupCount = list.size
            val barSpace = 0.00f
            val groupSpace = 0.2f
            // With groupSpace 0.2 and barSpace 0, each bar is (1 - 0.2) / 3 ≈ 0.267 wide. Three
            // bars plus the gap make each group exactly 1.0 wide.
            val barWidth = (1f - groupSpace) / 3 - barSpace
            val xLabels = mutableListOf<String?>()
            val entries = mutableListOf<BarEntry>()
            val entries2 = mutableListOf<BarEntry>()
            val entries3 = mutableListOf<BarEntry>()
            for (index in list.indices) {
                val item = list[index]
                // All three entries use the list index as x; groupBars later moves them side by
                // side within each group.
                val entry = BarEntry(index.toFloat(), if (composite) item.compositeScore.toFloat()
                else item.score.toFloat(), item)
                entries.add(entry)

                val entry2 = BarEntry(index.toFloat(), if (composite) item.classCompositeScore.toFloat()
                else item.classAverage.toFloat(), item)
                entries2.add(entry2)

                val entry3 = BarEntry(index.toFloat(), if (composite) item.gradeCompositeScore.toFloat()
                else item.gradeAverage.toFloat(), item)
                entries3.add(entry3)

                xLabels.add(item.courseName)
            }

            val xAxis = barChart.xAxis.apply {
                setDrawGridLines(false)
                granularity = 1f
                // One label per group, centred; the formatter maps x positions back to courseName
                // in list order.
                labelCount = groupCount
                setCenterAxisLabels(true)
                setDrawLabels(true)
                valueFormatter = LabelAxisFormatter(xLabels)
            }
            val legend = barChart.legend
            legend.run {
                position = Legend.LegendPosition.ABOVE_CHART_LEFT
                form = Legend.LegendForm.CIRCLE
            }
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            barChart.xAxis.setDrawGridLines(false)
            val rightAxis = barChart.axisRight
            rightAxis.isEnabled = false
            barChart.axisLeft.setDrawGridLines(false)

            // On a redraw, only the entry lists of the existing data sets are replaced. The first
            // draw creates the three sets instead.
            if (barChart.data != null && barChart.data.dataSetCount > 0) {
                val dataSet = barChart.data.getDataSetByIndex(0) as BarDataSet
                val dataSet2 = barChart.data.getDataSetByIndex(1) as BarDataSet
                val dataSet3 = barChart.data.getDataSetByIndex(2) as BarDataSet
                dataSet.values = entries
                dataSet2.values = entries2
                dataSet3.values = entries3
                barChart.data.notifyDataChanged()
                barChart.notifyDataSetChanged()
            } else {
                val set = BarDataSet(entries, "个人").apply {
                    setColor(ColorUtils.colors()[0].toInt())
                }
                val set2 = BarDataSet(entries2, "班级").apply {
                    setColor(ColorUtils.colors()[1].toInt())
                }
                val set3 = BarDataSet(entries3, "年级").apply {
                    setColor(ColorUtils.colors()[2].toInt())
                }
                set.setDrawValues(false)
                set2.setDrawValues(false)
                set3.setDrawValues(false)
                val dataSets = listOf(set, set2, set3)
                val data = BarData(dataSets).apply {
                    setValueTextSize(10f)
                    // This 0.6 width is overwritten by barWidth right after this branch.
                    setBarWidth(0.6f)
                    setValueFormatter(DefaultValueFormatter(2))
                }
                barChart.data = data
            }
            barChart.barData.barWidth = barWidth
            xAxis.axisMinimum = 0F
            // The axis spans group width times groupCount. For example, 4 courses give 1.0 × 4 =
            // 4, so group i fills the range from i to i + 1.
            xAxis.axisMaximum = 0 + barChart.barData.getGroupWidth(groupSpace, barSpace) * groupCount
            barChart.xAxis.setCenterAxisLabels(true)
            // Must run after the bar width and axis range are set, because grouping starts at x =
            // 0 using the same groupSpace and barSpace.
            barChart.groupBars(0F, groupSpace, barSpace)
            barChart.invalidate()
            barChart.animateXY(500, 500)
        }
    }

}
