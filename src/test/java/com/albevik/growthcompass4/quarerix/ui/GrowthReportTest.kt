/*
 * Drives the parent's path from sign-in to the growth report against a stub server started for
 * each test. Before the walk, observers left on the shared menu store are removed and ARouter's
 * context is pointed at this test's Application. The test then writes the server address and the
 * parent role to preferences and signs in through the district, school and account screens.
 * openMenu taps a home-grid menu by its visible text. One test reads the report header, systems
 * and plan summary and follows the plan card to the plan list; the other empties the reports table
 * first and expects the empty view.
 */
package com.albevik.growthcompass4.quarerix.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.MenuStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.grwothreport.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** The parent's growth report: menu 成长报告 → the child's report home → the plan list. */
@RunWith(RobolectricTestRunner::class)
class GrowthReportTest {
    private lateinit var server: StubServer
    private lateinit var home: Activity

    @Before
    fun signIn() {
        // Port 0 lets the stub take any free port, and baseUrl() then gives its actual address.
        server = StubServer.start(0)
        // Home screens of earlier tests in this JVM are still resumed and would take the menus
        // the store hands out once.
        listOf(MenuStore.menusLiveData, MenuStore.otherMenusLiveData).forEach { dropObservers(it) }
        // ARouter starts screens from the application it was first set up with: this test's.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // The server address and the role are committed before the app is launched, so the walk
        // below talks to this stub as a parent.
        StartWalk.prefs("BaseUrl").edit().putString("server", server.baseUrl()).commit()
        StartWalk.prefs("AppRole").edit().putString("role", "parent").commit()
        // Each step acts on the screen the previous one opened, and follow() returns the screen
        // that the step starts.
        StartWalk.choose(StartWalk.launchAndFollow(), "东城区")
        StartWalk.choose(StartWalk.follow(), "阳光实验小学")
        StartWalk.signIn(StartWalk.follow(), "parent01", "654321")
        home = StartWalk.follow()
        assertEquals("MainActivity", home.javaClass.simpleName)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theChildsReportShowsTheServersTreeSystemsAndPlansAndOpensThePlanList() {
        val report = openMenu("成长报告")
        assertEquals("QuareRixNewActivity", report.javaClass.simpleName)
        val systems = report.requireViewById<RecyclerView>(R.id.rvFeature)
        // The report loads asynchronously, so the test polls until the stub's three systems are in
        // the list.
        StartWalk.waitFor("the report") { systems.adapter!!.itemCount == 3 }
        StartWalk.waitFor("the child") { text(report, R.id.tvName) == "李明" }
        assertEquals("一年级(1)班", text(report, R.id.tvClass))
        assertEquals("茁壮成长树", text(report, R.id.tvTreeLevel))
        assertEquals(View.GONE, report.requireViewById<View>(R.id.llEmptyView).visibility)
        // The plan pie sums the two plans of the term: (12+8) on time, (3+1) late, (5+1) not done.
        StartWalk.waitFor("the plans") { report.findViewById<TextView>(R.id.planContent) != null }
        // The plan text view can exist before its summary is filled in, so pending work runs
        // before the text is read.
        StartWalk.settle()
        assertEquals("共2个计划，按时完成20次，延时完成4次，未完成6次", text(report, R.id.planContent))

        (report.requireViewById<TextView>(R.id.planContent).parent.parent as View).performClick()
        val plans = StartWalk.follow()
        assertEquals("ReportPlanActivity", plans.javaClass.simpleName)
        val list = plans.requireViewById<RecyclerView>(R.id.recyclerView)
        // There is one row for each of the term's two plans.
        StartWalk.waitFor("the plan list") { list.adapter!!.itemCount == 2 }
    }

    @Test
    fun aTermWithoutAReportShowsTheEmptyView() {
        // Rows are removed from the front until the table is empty, so the report request finds no
        // report.
        server.table("reports").apply { while (size() > 0) remove(0) }
        val report = openMenu("成长报告")
        StartWalk.waitFor("the empty view") { text(report, R.id.tvMessage) == "暂无成长报告" }
        assertEquals(View.VISIBLE, report.requireViewById<View>(R.id.llEmptyView).visibility)
        // Without a report the systems list holds no rows.
        assertEquals(0, report.requireViewById<RecyclerView>(R.id.rvFeature).adapter!!.itemCount)
    }

    @Suppress("UNCHECKED_CAST")
    private fun dropObservers(data: LiveData<*>) {
        // LiveData's private observer map is read by reflection. The keys are copied into a list
        // before any is removed, so the map is not changed while it is being iterated.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data)
        (observers as Iterable<Map.Entry<Observer<Any?>, *>>).map { it.key }.forEach { (data as LiveData<Any?>).removeObserver(it) }
    }

    private fun text(screen: Activity, id: Int) = screen.requireViewById<TextView>(id).text.toString()

    /** Taps the home grid's menu named [name] and starts the screen it opens. */
    private fun openMenu(name: String): Activity {
        // The grid id comes from the app module's R, not the report module's R.
        val menus = home.requireViewById<RecyclerView>(com.albevik.growthcompass4.R.id.rvMenus)
        // names() measures and lays out the grid at a fixed 720×1280 on every call, so holders are
        // bound for the visible positions. A position with no holder yields the text "null",
        // because toString() runs on a null text.
        fun names() = (0 until (menus.adapter?.itemCount ?: 0)).map { position ->
            menus.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            menus.layout(0, 0, 720, 1280)
            menus.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(com.albevik.base.R.id.item_menu_text)?.text.toString()
        }
        // If the wait fails, it is rethrown with the names and count the grid actually held.
        runCatching { StartWalk.waitFor("the menu $name") { name in names() } }
            .onFailure { throw AssertionError("menus: ${names()} count ${menus.adapter?.itemCount}", it) }
        // The index comes from a fresh names() call, so it matches the layout of the holder that
        // is clicked.
        menus.findViewHolderForAdapterPosition(names().indexOf(name))!!.itemView.performClick()
        return StartWalk.follow()
    }
}
