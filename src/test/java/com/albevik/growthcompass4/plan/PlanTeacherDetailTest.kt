/*
 * Signs in as teacher01 and starts the plan detail screen directly with a PlanInfo extra built by
 * open(). The tabs, with their counts, and the rows come from the stub's planCompletions table.
 * The option button praises the first tab and reminds the third. Praise is checked through jshd in
 * the table and by reopening the screen. Remind is checked through the planReminds table and a
 * per-day preference key that refuses a second reminder on the same day.
 */
package com.albevik.growthcompass4.plan

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.DateFormatHelper
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.plan.bean.PlanInfo
import com.albevik.growthcompass4.plan.ui.PlanTeacherDetailActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The teacher's view of a growth plan (/plan/PlanParentDetailActivity; no plan list in the tree
 * opens it, so the signed-in teacher starts it with the plan): completions by tab, praise all on
 * time, remind all not done once a day.
 */
@RunWith(RobolectricTestRunner::class)
class PlanTeacherDetailTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = StubServer.start(0)
        assertEquals("MainActivity", StartWalk.home(server, "teacher", "teacher01", "123456").javaClass.simpleName)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun praiseMarksTheOnTimeStudentsAndIsReadBack() {
        val screen = open()
        // Two on time, one late and two not done. The first tab's rows are the on-time students.
        assertEquals(listOf("按时完成(2)", "延时完成(1)", "未完成(2)"), tabs(screen))
        assertEquals(listOf("李明 按时完成", "赵小雨 按时完成"), rows(screen))

        ShadowToast.reset()
        // On the first tab the button praises every on-time student who is not yet praised.
        screen.requireViewById<View>(R.id.btnOption).performClick()
        StartWalk.waitFor("the praise") { rows(screen) == listOf("李明 已点赞", "赵小雨 已点赞") }
        // Praised rows carry jshd 1 and the teacher's id T001.
        val praised = server.table("planCompletions").map { it.asJsonObject }.filter { it["jshd"].asInt == 1 }
        assertEquals(listOf("ST001", "ST002"), praised.map { it["xsId"].asString })
        assertEquals("T001", praised[0]["jsId"].asString)
        // Everyone on time is praised: nothing is left to praise.
        screen.requireViewById<View>(R.id.btnOption).performClick()
        // No on-time student is left unpraised, so the second tap is refused.
        assertEquals("无可点赞学生!", ShadowToast.getTextOfLatestToast())

        // A fresh screen reads the praise back from the server.
        assertEquals(listOf("李明 已点赞", "赵小雨 已点赞"), rows(open()))
    }

    @Test
    fun remindGoesOutOnceADay() {
        val screen = open()
        val tabs = screen.requireViewById<TabLayout>(R.id.tabLayout)
        // Tab 2 is 未完成, and selecting it switches the button to reminding.
        tabs.getTabAt(2)!!.select()
        StartWalk.settle()
        assertEquals(listOf("周小红 未完成", "吴小刚 未完成"), rows(screen))
        val button = screen.requireViewById<TextView>(R.id.btnOption)
        assertEquals("一键提醒", button.text.toString())

        button.performClick()
        StartWalk.waitFor("the reminder") { server.table("planReminds").size() == 1 }
        // One reminder carrying both unfinished students' ids.
        assertEquals(listOf("ST005", "ST006"), server.table("planReminds")[0].asJsonObject["studentIds"].asJsonArray.map { it.asString })
        StartWalk.settle()
        // The key is today's date joined with the plan id. The reminder sets it, and the next tap
        // checks it.
        assertTrue(StartWalk.prefs("plan_remind").getBoolean("${DateFormatHelper.today()}-PL01", false))

        ShadowToast.reset()
        button.performClick()
        // The key is already set, so the tap is refused and no second row is stored.
        assertEquals("今日已提醒!", ShadowToast.getTextOfLatestToast())
        StartWalk.settle()
        assertEquals(1, server.table("planReminds").size())
    }

    /** The plan PL01, due every day from a week ago to a month ahead. */
    private fun open(): Activity {
        // Formats dates as midnight timestamps in Locale.CHINA.
        val day = SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA)
        // Seven days back and thirty ahead, so today falls inside the plan.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }.time
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 30) }.time
        val plan = PlanInfo().apply {
            id = "PL01"; planName = "每日阅读"; mode = 1; count = 1; frequency = "1111111"
            startDate = day.format(start); endDate = day.format(end)
        }
        val screen = StartWalk.start(Intent(RuntimeEnvironment.getApplication(), PlanTeacherDetailActivity::class.java).putExtra("planInfo", plan))
        // Tab labels gain counts once completions load, so the wait ends when the first label
        // changes from bare 按时完成.
        StartWalk.waitFor("the completions") { tabs(screen)[0] != "按时完成" }
        StartWalk.settle()
        return screen
    }

    private fun tabs(screen: Activity) = screen.requireViewById<TabLayout>(R.id.tabLayout).let { t ->
        (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() }
    }

    /**
     * Each row is read as "name status" after an exact 720×1280 layout, which binds the rows so
     * their view holders exist for the !!.
     */
    private fun rows(screen: Activity): List<String> {
        val list = screen.requireViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return (0 until list.adapter!!.itemCount).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            row.findViewById<TextView>(R.id.tvName)!!.text.toString() + " " + row.findViewById<TextView>(R.id.tvStatus)!!.text
        }
    }
}
