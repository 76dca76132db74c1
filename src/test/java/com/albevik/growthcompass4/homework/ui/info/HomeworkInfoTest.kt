/*
 * Covers the teacher's homework detail screen, reached from home through 作业检查 and the list row
 * whose content matches. The rule supplies the stub server. The helpers open a homework and fetch
 * the unfinished-students list. Each test then checks the screen, the stub's homeworkStudents
 * table and the result code that the detail screen sets for the list it came from.
 */
package com.albevik.growthcompass4.homework.ui.info

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.homework.ui.list.HomeworkListByTeacherActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import com.albevik.growthcompass4.StubRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Teacher: 作业检查 → a homework → its unfinished students are marked finished, and the server keeps it. */
@RunWith(RobolectricTestRunner::class)
class HomeworkInfoTest {
    @get:Rule
    val stub = StubRule()
    /**
     * A getter, so each use reads the server the rule currently holds.
     */
    private val server get() = stub.server

    private fun openHomework(content: String): HomeworkInfoActivity {
        val list = FromHome.openMenu(FromHome.teacher(server), "作业检查") as HomeworkListByTeacherActivity
        StartWalk.waitFor("the homework list") { list.items.size == 3 }
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)!!
        // indexOfFirst gives −1 when no homework has this content, and the row lookup would then
        // fail.
        FromHome.row(rows, list.items.indexOfFirst { it.getZynr() == content }).performClick()
        return StartWalk.follow() as HomeworkInfoActivity
    }

    private fun unfinished(info: Activity) = info.findViewById<RecyclerView>(R.id.recyclerView)!!

    @Test
    fun selectedUnfinishedStudentsAreStoredAsFinished() {
        val info = openHomework("背诵《静夜思》")
        // Two of the homework's three students are unfinished, which matches the 1/3 title.
        StartWalk.waitFor("the students") { unfinished(info).adapter!!.itemCount == 2 }
        assertEquals(listOf("李明", "赵小雨"), FromHome.texts(unfinished(info), R.id.studentName))
        assertEquals("已完成 1/3", info.findViewById<TextView>(R.id.finishedTitle)!!.text.toString())

        // 全选 selects every unfinished row, and the next click submits them all as finished.
        info.findViewById<TextView>(R.id.checkAll)!!.performClick()
        info.findViewById<TextView>(R.id.finishedAll)!!.performClick()
        // The finished list refills from the server's answer, so reaching 3 shows the change was
        // stored and read back.
        StartWalk.waitFor("the server's list read back") { info.finishedAdapter.itemCount == 3 }

        assertEquals(0, unfinished(info).adapter!!.itemCount)
        assertEquals("已完成 3/3", info.findViewById<TextView>(R.id.finishedTitle)!!.text.toString())
        // Only the rows for this homework: course K01 at its creation time.
        val stored = server.table("homeworkStudents").map { it.asJsonObject }
            .filter { it["KCId"].asString == "K01" && it["cjsj"].asString == "2026-09-10 08:00:00" }
        // Two rows now hold 2 and one holds 3, in table order.
        assertEquals(listOf(2, 2, 3), stored.map { it["zywcqk"].asInt })
        // No one is left: the list gets the row's position back to drop it.
        assertEquals(Activity.RESULT_OK, shadowOf(info).resultCode)
    }

    @Test
    fun finishingNothingIsRefusedAndOnlyTheTappedStudentIsStored() {
        val info = openHomework("背诵《静夜思》")
        StartWalk.waitFor("the students") { unfinished(info).adapter!!.itemCount == 2 }
        // Nothing is selected yet, so the submit is refused with a toast.
        info.findViewById<TextView>(R.id.finishedAll)!!.performClick()
        assertEquals("无可完成学生!", ShadowToast.getTextOfLatestToast())

        // Position 1 is 赵小雨, so only she is submitted and 李明 stays unfinished.
        FromHome.row(unfinished(info), 1).performClick()
        info.findViewById<TextView>(R.id.finishedAll)!!.performClick()
        StartWalk.waitFor("the server's list read back") { info.finishedAdapter.itemCount == 2 }
        assertEquals(listOf("李明"), FromHome.texts(unfinished(info), R.id.studentName))
        val finished = server.table("homeworkStudents").map { it.asJsonObject }.filter { it["zywcqk"].asInt == 2 }
        // ST001 with K02 belongs to another homework, not this one, while ST002 with K01 is the
        // student just finished. The pairs are sorted by student id, so table order does not
        // matter.
        assertEquals(listOf("ST001" to "K02", "ST002" to "K01"), finished.map { it["XSId"].asString to it["KCId"].asString }.sortedBy { it.first })
        // Someone is still unfinished: the list keeps the row.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(info).resultCode)
    }
}
