/*
 * Opens the growth-tendency screen from the parent's growth report, using a stub server that
 * StubRule provides for each test. openTendency signs in, waits for the child's name and taps the
 * tendency link, then checks that the tendency screen opened. One test reads the line chart's four
 * series, built from the seeded activities. The other removes EvaDataList from every report and
 * expects a chart with no data.
 */
package com.albevik.growthcompass4.quarerix.ui

import android.app.Activity
import android.widget.TextView
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.grwothreport.R
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import com.albevik.growthcompass4.StubRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The parent: menu 成长报告 → 成长趋势, the child's report figures summed over its activities, grade by grade. */
@RunWith(RobolectricTestRunner::class)
class GrowthTendencyTest {
    @get:Rule
    val stub = StubRule()
    /**
     * The server is read through the rule on each access, so it is always the running test's
     * server.
     */
    private val server get() = stub.server

    private fun openTendency(): Activity {
        val report = FromHome.openMenu(FromHome.signIn(server, "parent", "parent01", "654321"), "成长报告")
        StartWalk.waitFor("the child") { report.requireViewById<TextView>(R.id.tvName).text.toString() == "李明" }
        report.requireViewById<TextView>(R.id.tvGrwothTendency).performClick()
        return StartWalk.follow().also { assertEquals("GrowthTendencyActivity", it.javaClass.simpleName) }
    }

    private fun active(screen: Activity) = screen.requireViewById<TextView>(R.id.tvActive).text.toString()

    @Test
    fun theTendencySumsTheReportsActivitiesPerGrade() {
        val screen = openTendency()
        // Seed: 李明's report holds HD10 (6, 4.5, 1, 0.5) and HD11 (3, 2.5, 0, 1) for 一年级.
        StartWalk.waitFor("the activities") { active(screen) == "全部活动（2个）" }
        val data = screen.requireViewById<LineChart>(R.id.lineChart).data
        assertEquals(listOf("JS", "JS平均", "JX", "JX平均"), data.dataSets.map { it.label })
        // Each series' first point sums both activities: 6+3 = 9, 4.5+2.5 = 7, 1+0 = 1 and 0.5+1 =
        // 1.5.
        assertEquals(listOf(9f, 7f, 1f, 1.5f), data.dataSets.map { it.getEntryForIndex(0).y })
        assertEquals("一年级", data.getDataSetByIndex(0).getEntryForIndex(0).data)
        // Every series also has a second point, and each of those points is 0.
        assertEquals(listOf(0f, 0f, 0f, 0f), data.dataSets.map { it.getEntryForIndex(1).y })
    }

    @Test
    fun aReportWithoutTendencyDrawsNoChart() {
        // The tendency data is stripped from every stored report before the screen requests it.
        server.table("reports").forEach { it.asJsonObject.remove("EvaDataList") }
        val screen = openTendency()
        StartWalk.waitFor("no activity") { active(screen) == "全部活动（0个）" }
        assertNull(screen.requireViewById<LineChart>(R.id.lineChart).data)
    }
}
