/*
 * Hosts the home fragment in a bare FragmentActivity as a signed-in teacher and checks its menu
 * grid and its row of common menus. Setup signs in through StartWalk against a stub server, saves
 * school S001 and resets Commons so that school is current, then calls StartWalk.freshProcess and
 * clears MenuStore. The test opens the edit screen from the fragment, clicks one menu cell there
 * and saves, then checks the database row. It resumes the home activity and expects the common row
 * to show that menu. Lists fill after the calls that start them, so each count is read through
 * waitFor.
 */
package com.albevik.grwothcompass4.home.ui.home

import com.albevik.growthcompass4.StartWalk
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.GrowthDbManager
import app.common.MenuStore
import com.albevik.base.common.Commons
import com.albevik.base.entity.SchoolEntity
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.ui.used.CommonUsedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

// The app's start (MyApplication, log-in) is set up by hand below, so a plain Application hosts it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = StubServer.start(0)
        StartWalk.signedInTeacher(server)
        GrowthDbManager.getInstance().saveSchool(SchoolEntity().apply { schoolId = "S001" }, "S001")
        Commons.instance.reset()
        // The school is read at log-in; the screens take it from Commons.
        assertEquals("S001", Commons.instance.getSchoolEntity()?.schoolId)
        StartWalk.freshProcess()
        MenuStore.clear()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theHomeGridShowsTheTeachersMenusAndAMenuMadeCommonIsKept() {
        // The controller is kept, not only the activity, so the home activity can be paused,
        // stopped and later started and resumed around the edit screen.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = home.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        val menus = activity.findViewById<RecyclerView>(R.id.rvMenus)!!
        waitFor { menus.adapter!!.itemCount == 14 }
        assertEquals(listOf("活动评价", "扫描评价", "报告中心", "兑换中心", "作业检查", "AI助手", "班级管理", "考勤报表", "评语管理", "选课报表", "选课考勤", "通知公告", "我的课表", "消息中心"), names(menus))
        // The common row starts empty for this teacher before anything is saved.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvUsedMenus)!!.adapter!!.itemCount)

        activity.findViewById<View>(R.id.tvUsedEdit)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CommonUsedActivity::class.java.name, intent.component!!.className)
        // Home is moved to stopped while the edit screen is in front, so the later start() and
        // resume() are legal lifecycle steps.
        home.pause().stop()
        val edit = Robolectric.buildActivity(CommonUsedActivity::class.java, intent).setup().get()
        val all = edit.findViewById<RecyclerView>(R.id.rvMenus)!!
        waitFor { all.adapter!!.itemCount == 14 }
        // The same cell at position 3 is clicked twice before saving; the stored result checked
        // below is M04, the fourth menu of the grid.
        itemView(all, 3).performClick()
        itemView(all, 3).performClick()
        edit.findViewById<View>(R.id.btnSave)!!.performClick()

        // Used menus are stored per user and school, here teacher T001 at S001.
        val stored = GrowthDbManager.getInstance().queryUsedMenus("T001", "S001")
        assertEquals(listOf("M04"), stored.map { it.menuId })

        // Back on the home tab the common row is read back from what was stored.
        home.start().resume()
        val used = activity.findViewById<RecyclerView>(R.id.rvUsedMenus)!!
        waitFor { used.adapter!!.itemCount == 1 }
        assertEquals(listOf("兑换中心"), names(used))
    }

    private fun names(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { itemView(list, it).findViewById<TextView>(R.id.item_menu_text)!!.text.toString() }

    private fun itemView(list: RecyclerView, position: Int): View {
        // measure(0, 0) passes unspecified specs, and layout then gives the list a 1080 by 1920
        // area so holders for visible positions are bound; a position that gets no holder fails on
        // the !! below.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // A condition that throws, for example on a null adapter before the fragment sets one,
            // counts as not yet true and is tried again on the next pass.
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
