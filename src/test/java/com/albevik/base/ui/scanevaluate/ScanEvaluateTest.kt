/*
 * Tests the screens a scan opens, as teacher01 against a StubServer started for each test.
 * ActiveScanActivity is opened through ARouter with a student found by face and must list the scan
 * menus and hand the student on. ScanEvaluateSecondToLastActivity is started with a
 * comma-separated code in its value extra, lists the code's indexes and stores the tapped one as a
 * scan evaluation. Lists are read by laying out their RecyclerView at a fixed size and reading
 * each row's TextView, with findText used for rows that have no id to look up.
 */
package com.albevik.base.ui.scanevaluate

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.DataCache
import com.albevik.base.R
import com.albevik.base.entity.StudentEntity
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.evaluate.ui.scan.ActiveScanActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.Duration

/** Scan to evaluate, signed in as teacher01: the screens opened with what a scan gives them. */
@RunWith(RobolectricTestRunner::class)
class ScanEvaluateTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = StubServer.start(0)
        val home = StartWalk.home(server, "teacher", "teacher01", "123456")
        assertEquals("MainActivity", home.javaClass.simpleName)
        // The scan menus are read from the menus the home tab stores.
        StartWalk.waitFor("the home menus") { (home.requireViewById<RecyclerView>(R.id.rvMenus).adapter?.itemCount ?: 0) > 0 }
    }

    @After
    fun stop() {
        // runCatching covers the test that has already stopped the server itself.
        runCatching { server.stop() }
    }

    @Test
    fun aScannedStudentGetsTheScanMenusAndAMenuOpensItsEvaluationForThem() {
        // What the face search does with the student it found.
        val student = StudentEntity().apply { id = "ST001"; name = "李明"; classId = "C101" }
        // DataCache holds the same student; after the menu tap it must still return that student.
        DataCache.getInstance().put("studentInfo", student)
        ARouter.getInstance().build("/evaluate/ActiveScanActivity")
            .withParcelable("studentInfo", student).withBoolean("isFace", true).navigation()
        val scan = StartWalk.follow() as ActiveScanActivity
        val grid = scan.requireViewById<RecyclerView>(R.id.recyclerView)
        StartWalk.waitFor("the scan menus") { grid.adapter!!.itemCount > 0 }
        assertEquals(listOf("活动评价", "课堂评价"), texts(grid, R.id.item_menu_text))
        // The title joins the student's name with the class in brackets.
        assertEquals("李明(一年级(1)班)", scan.title.toString())

        item(grid, 0).performClick()
        val next = StartWalk.nextStarted()!!
        assertEquals("com.albevik.growthcompass4.evaluate.ui.active.ActiveActivity", next.component!!.className)
        assertTrue(next.getBooleanExtra("isFace", false))
        // T001 is the same id saved as PJR in the next test.
        assertEquals("T001", next.getStringExtra("userId"))
        assertEquals(student, DataCache.getInstance().get("studentInfo"))
    }

    @Test
    fun tappingAnIndexOfAClassroomCodeStoresItsEvaluationForTheStudent() {
        // The fourth field, I10, reappears below as the stored index's FZBId; a code with I99
        // there lists no indexes.
        val screen = openCode("ST001,E01,S001,I10,TM2601")
        val grid = screen.requireViewById<RecyclerView>(R.id.recyclerView)
        StartWalk.waitFor("the indexes") { grid.adapter!!.itemCount == 2 }
        assertEquals(listOf("主动问好", "乱扔垃圾"), texts(grid, R.id.item_index_name))
        assertEquals(listOf("+2分", "-1分"), texts(grid, R.id.item_index_score))

        item(grid, 0).performClick()
        StartWalk.waitFor("the evaluation stored") { server.table("scanEvaluations").size() == 1 }
        val saved = server.table("scanEvaluations")[0].asJsonObject
        assertEquals("ST001", saved["StudentId"].asString)
        assertEquals("T001", saved["PJR"].asString)
        // single() also asserts that exactly one index was stored.
        val index = saved["ZBList"].asJsonArray.single().asJsonObject
        assertEquals("I11", index["Id"].asString)
        // DF 2.0 matches the "+2分" shown for the first row.
        assertEquals(2.0, index["DF"].asDouble, 0.0)
        assertEquals("I10", index["FZBId"].asString)
        assertEquals("主动问好", index["ZBMC"].asString)
        // The tip closes the screen; a second tap meanwhile stores nothing more.
        item(grid, 1).performClick()
        // The tip stays a moment, then closes the screen.
        StartWalk.waitFor("the screen to close") {
            // Each poll moves the main looper 300 ms on, so the delayed close gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            screen.isFinishing
        }
        assertEquals(1, server.table("scanEvaluations").size())
    }

    @Test
    fun aCodeWithoutIndexesShowsTheEmptyTextAndAFailedSaveLetsTheTeacherTapAgain() {
        val empty = openCode("ST001,E01,S001,I99,TM2601")
        val list = empty.requireViewById<RecyclerView>(R.id.recyclerView)
        StartWalk.settle()
        // The empty text has no known id, so texts() is given -1 and findText finds it.
        assertEquals(listOf("没有指标可评价"), texts(list, -1))

        val screen = openCode("ST001,E01,S001,I10,TM2601")
        val grid = screen.requireViewById<RecyclerView>(R.id.recyclerView)
        StartWalk.waitFor("the indexes") { grid.adapter!!.itemCount == 2 }
        // With the server stopped the save fails: a toast appears, the screen stays open for
        // another tap and nothing is stored.
        server.stop()
        item(grid, 1).performClick()
        StartWalk.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(screen.isFinishing)
        assertEquals(0, server.table("scanEvaluations").size())
    }

    private fun openCode(value: String): Activity = StartWalk.start(
        Intent(RuntimeEnvironment.getApplication(), ScanEvaluateSecondToLastActivity::class.java).putExtra("value", value)
    )

    private fun texts(list: RecyclerView, id: Int) = (0 until list.adapter!!.itemCount).map {
        // id -1 picks the first TextView found; any other id must exist in every row or !! throws.
        val view = item(list, it)
        (if (id == -1) findText(view) else view.findViewById<TextView>(id)!!).text.toString()
    }

    private fun findText(view: View): TextView =
        view as? TextView ?: (view as android.view.ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { findText(g.getChildAt(it)) }.getOrNull() } }

    private fun item(list: RecyclerView, position: Int): View {
        // A 1080 by 1920 layout pass makes the list create holders for the rows that fit; a
        // position outside it has no holder and !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
