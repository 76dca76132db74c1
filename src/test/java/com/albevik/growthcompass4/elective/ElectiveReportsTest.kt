package com.albevik.growthcompass4.elective

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.albevik.growthcompass4.StubRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Teacher: 选课考勤 (absences per elective, exported as .xls) and 选课报表 (scores per student of a class). */
@RunWith(RobolectricTestRunner::class)
class ElectiveReportsTest {
    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server

    /** Each row as "member elective class count" (the data report: "student class score"). */
    private fun rows(screen: Activity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        val ids = if (screen.javaClass.simpleName == "ElectiveReportListActivity") listOf(R.id.tvTeacherName, R.id.tvClass, R.id.tvCount)
        else listOf(R.id.tvTeacherName, R.id.tvName, R.id.tvClass, R.id.tvCount)
        // An empty list shows its empty view as the one row.
        return (0 until list.adapter!!.itemCount).map { FromHome.row(list, it) }.filter { it.findViewById<View>(R.id.tvCount) != null }
            .map { row -> ids.joinToString(" ") { row.findViewById<TextView>(it)!!.text } }
    }

    /** Taps the filter tab and picks [position] of the list it drops down. */
    private fun pickFromTab(tab: View, position: Int) {
        (tab as ViewGroup).getChildAt(0).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        FromHome.row(popup, position).performClick()
    }

    @Test
    fun absencesOfTheTermAreCountedPerElectiveAndExported() {
        val report = FromHome.openMenu(FromHome.teacher(server), "选课考勤")
        assertEquals("2026-09-01 00:00:00", report.findViewById<TextView>(R.id.tvStartDate)!!.text.toString())
        // 全部: every elective; the absence before the term is left out. The rows are named once the electives are in.
        val all = listOf("李明 书法社 一年级(1)班 2", "赵小雨 书法社 一年级(1)班 1", "孙悦 合唱团 二年级(1)班 1")
        StartWalk.waitFor("the absences") { rows(report) == all }

        pickFromTab(report.findViewById(R.id.popupTab)!!, 2)
        StartWalk.waitFor("合唱团's absences") { rows(report).size == 1 }
        assertEquals(listOf("孙悦 合唱团 二年级(1)班 1"), rows(report))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(report).clickMenuItem(R.id.menu_share)
        var opened: Intent? = null
        StartWalk.waitFor("the file opened") { opened = StartWalk.nextStarted(); opened != null }
        @Suppress("DEPRECATION")
        val view = opened!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(view.data.toString().endsWith(".xls"))
        // In the external files dir when storage is mounted, else in the app's files dir.
        val file = listOfNotNull(report.getExternalFilesDir("excel"), report.filesDir).map { File(it, "缺勤统计.xls") }.first { it.exists() }
        assertTrue(file.length() > 0)
    }

    @Test
    fun scoresAreSummedPerStudentOfTheChosenClass() {
        val report = FromHome.openMenu(FromHome.teacher(server), "选课报表") as FragmentActivity
        StartWalk.waitFor("书法社's scores of the first class") { rows(report).size == 2 }
        assertEquals(listOf("赵小雨 一年级(1)班 9.0", "李明 一年级(1)班 8.0"), rows(report))

        // The class filter: grade → class, from the grades the elective admits.
        report.findViewById<TextView>(R.id.tvFilter)!!.performClick()
        StartWalk.settle()
        val dialog = report.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val lists = (dialog.requireView() as ViewGroup).let { listOf((it.getChildAt(0) as ViewGroup).getChildAt(0), it.getChildAt(1)) }
        val orgs = lists[1] as RecyclerView
        FromHome.row(orgs, 0).performClick()
        StartWalk.settle()
        FromHome.row(orgs, 1).performClick()
        StartWalk.waitFor("一年级(2)班's scores") { rows(report).size == 1 }
        assertEquals(listOf("陈大伟 一年级(2)班 6.0"), rows(report))

        // Another elective: its own scores only.
        pickFromTab(report.findViewById(R.id.tabView)!!, 1)
        StartWalk.waitFor("合唱团's scores") { rows(report).firstOrNull() == "李明 一年级(1)班 7.0" }
        assertEquals(listOf("李明 一年级(1)班 7.0", "赵小雨 一年级(1)班 0.0"), rows(report))
    }

    @Test
    fun theElectiveChosenFirstNamesEveryRowOfItsReport() {
        val report = FromHome.openMenu(FromHome.teacher(server), "选课报表")
        StartWalk.waitFor("书法社's scores of the first class") { rows(report).size == 2 }
        assertEquals(listOf("书法社", "书法社"), FromHome.texts(report.findViewById(R.id.recyclerView)!!, R.id.tvName))
    }
}
