/*
 * Tests the tiles and the sport and reading card on the parent's growth-report home, and the
 * screens they open, against a stub server started for each test. Each test signs in as a parent
 * and opens 成长报告. openTile then waits for a tile by name, checks its count and clicks its card.
 * The assertions read list texts and chart datasets on the screen that opens. The last test
 * removes ZHSY, XYCZ and QTHD from every report and expects neither tiles nor the card.
 */
package com.albevik.growthcompass4.quarerix.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.grwothreport.R
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.data.DataSet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The parent's growth report home → its dimension and study tiles → the child screens they open. */
@RunWith(RobolectricTestRunner::class)
class ReportChildTest {
    private lateinit var server: StubServer
    /**
     * Set by openReport; the tests read the report home through this field.
     */
    private lateinit var report: Activity

    @Before
    fun start() {
        StartWalk.freshProcess()
        server = StubServer.start(0)
    }

    private fun openReport() {
        report = FromHome.openMenu(FromHome.signIn(server, "parent", "parent01", "654321"), "成长报告")
    }

    @After
    fun stop() {
        // Screens are closed first, while the server they talk to is still running.
        FromHome.closeAll()
        server.stop()
    }

    @Test
    fun theDimensionTileListsTheReportsDimensionsWithTheirActivesScoresAndNames() {
        openReport()
        // The tile's count "2" matches the two dimensions the opened list shows.
        val dimension = openTile("基础维度", "2")
        assertEquals("ReportChartChildDimensionActivity", dimension.javaClass.simpleName)
        assertEquals("李明", dimension.requireViewById<TextView>(R.id.tvStudentName).text.toString())
        val list = dimension.requireViewById<RecyclerView>(R.id.recyclerView)
        StartWalk.waitFor("the dimensions") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("自理", "合作"), FromHome.texts(list, R.id.tvDimensionName))
        assertEquals(listOf("优秀", "良好"), FromHome.texts(list, R.id.tvLevel))
        // Child mode 1 draws a radar valued by the sum of each dimension's active scores: 5+4, -1+4.
        StartWalk.settle()
        val radar = find(dimension.requireViewById(R.id.chartContainer), RadarChart::class.java)
        assertEquals(listOf(9f, 3f), values(radar, 0))

        // Row 1 is the second dimension, whose active scores, -1 and +4, sum to the radar's 3.
        FromHome.row(list, 1).performClick()
        val detail = StartWalk.follow()
        assertEquals("ReportChartChildDimensionDetailActivity", detail.javaClass.simpleName)
        val actives = detail.requireViewById<RecyclerView>(R.id.recyclerView)
        // Names come from the school's active cache, matched by the active's id.
        StartWalk.waitFor("the active names") { FromHome.texts(actives, R.id.tvActive) == listOf("教学问卷", "阅读之星") }
        // Scores show one decimal, and positive values carry a plus sign.
        assertEquals(listOf("-1.0", "+4.0"), FromHome.texts(actives, R.id.tvScore))
    }

    @Test
    fun theStudyTileShowsTheCoursesByTheSchoolsNamesInRadarBarsAndLevels() {
        openReport()
        val special = openTile("学业成长", "3")
        assertEquals("ReportChartChildSpecialActivity", special.javaClass.simpleName)
        val composite = special.requireViewById<RecyclerView>(R.id.compositeRecycler)
        StartWalk.waitFor("the courses") { composite.adapter!!.itemCount == 3 }
        // Named by the school's course list (K03 is 体育 there, 体能 in the report); level = ZDJ.
        assertEquals(listOf("语文", "数学", "体育"), FromHome.texts(composite, R.id.tvCourseName))
        assertEquals(listOf("优", "良", "优"), FromHome.texts(composite, R.id.tvLevel))
        // The term list leaves out the course scored -2 and shows -1 as absent.
        val term = special.requireViewById<RecyclerView>(R.id.termRecycler)
        assertEquals(listOf("语文", "数学"), FromHome.texts(term, R.id.tvCourseName))
        assertEquals(listOf("A", "缺考"), FromHome.texts(term, R.id.tvLevel))
        // Radar: the student's negative score drawn as 0, the class's as its absolute value.
        val radar = special.requireViewById<RadarChart>(R.id.radarChart)
        // There is one value per course, in the composite list's order.
        assertEquals(listOf(8f, 0f, 7f), values(radar, 0))
        assertEquals(listOf(6f, 4f, 5f), values(radar, 1))
        // Grouped bars: term scores vs class averages; composite scores vs class composites.
        assertEquals(listOf(92f, -1f), values(special.requireViewById(R.id.termBar), 0))
        assertEquals(listOf(86f, 84f), values(special.requireViewById(R.id.termBar), 1))
        // Dataset 1 of the composite bar, the class composites, is not checked here.
        assertEquals(listOf(90f, 70f, 95f), values(special.requireViewById(R.id.compositeBar), 0))
    }

    @Test
    fun theSportAndReadingCardSumsTheTermsMinutesOfTheLinkedActives() {
        openReport()
        StartWalk.waitFor("the sport card") { report.findViewById<TextView>(R.id.report_tv_sports) != null }
        // The card's text is set after the card view appears, so pending work runs before it is
        // read.
        StartWalk.settle()
        // Sport: 跳绳打卡 120 + 晨跑 60 minutes; reading: 每日阅读 300; the first active of each kind names it.
        assertEquals("180分钟\n运动达人", report.requireViewById<TextView>(R.id.report_tv_sports).text.toString())
        assertEquals("跳绳打卡", report.requireViewById<TextView>(R.id.tv2).text.toString())
        assertEquals("300分钟\n阅读之星", report.requireViewById<TextView>(R.id.report_tv_read).text.toString())
        assertEquals("每日阅读", report.requireViewById<TextView>(R.id.tv1).text.toString())
    }

    @Test
    fun aReportWithoutDimensionsCoursesOrSportAndReadingShowsNeitherTilesNorTheCard() {
        // All three fields are removed from every stored report before the report loads.
        server.table("reports").forEach { it.asJsonObject.apply { remove("ZHSY"); remove("XYCZ"); remove("QTHD") } }
        openReport()
        // The tree level shows that the report has loaded, so the missing tiles below are not just
        // a load still in progress.
        StartWalk.waitFor("the report") { report.requireViewById<TextView>(R.id.tvTreeLevel).text.toString() == "茁壮成长树" }
        StartWalk.settle()
        assertEquals(emptyList<String>(), tiles().map { it.first })
        // findViewById returns null because the card was never added to the screen.
        assertEquals(null, report.findViewById<View>(R.id.report_tv_sports))
    }

    /**
     * Scans the direct children of llContainer and keeps only those with a tvCount, paired as
     * (tile name, tile view). Other children of the container are skipped. Both lookups use the
     * same child index i.
     */
    private fun tiles(): List<Pair<String, View>> {
        val container = report.requireViewById<ViewGroup>(R.id.llContainer)
        return (0 until container.childCount).mapNotNull { i ->
            container.getChildAt(i).findViewById<TextView>(R.id.tvCount)?.let {
                container.getChildAt(i).findViewById<TextView>(R.id.tvName)!!.text.toString() to container.getChildAt(i)
            }
        }
    }

    private fun openTile(name: String, count: String): Activity {
        StartWalk.waitFor("the tile $name") { tiles().any { it.first == name } }
        val tile = tiles().first { it.first == name }.second
        // The count is checked before the click, on the tile that will be clicked.
        assertEquals(count, tile.findViewById<TextView>(R.id.tvCount)!!.text.toString())
        tile.findViewById<View>(R.id.card)!!.performClick()
        return StartWalk.follow()
    }

    /**
     * Reads the y values of dataset [set] in entry order. The !! fails when the chart has no data
     * yet.
     */
    private fun values(chart: Chart<*>, set: Int): List<Float> =
        (chart.data!!.dataSets[set] as DataSet<*>).values.map { it.y }

    /**
     * Depth-first search that returns the first view of [type]. A branch with no match throws,
     * runCatching discards that failure and the loop tries the next child; once all children have
     * failed, the search throws.
     */
    private fun <T : View> find(view: View, type: Class<T>): T {
        if (type.isInstance(view)) return type.cast(view)!!
        // The return inside runCatching leaves find itself, because runCatching is inline.
        if (view is ViewGroup) for (i in 0 until view.childCount) runCatching { return find(view.getChildAt(i), type) }
        throw AssertionError("no ${type.simpleName}")
    }
}
