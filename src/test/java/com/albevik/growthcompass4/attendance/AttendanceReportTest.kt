/*
 * Opens 考勤报表 as a teacher and reads each row as "name in-school leave" by zipping three text
 * columns of the list. It checks the default week, which has no seeded days, then the term's
 * counts. Finally it taps the three order headers one after another on the same term data.
 */
package com.albevik.growthcompass4.attendance

import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import org.junit.Assert.assertEquals
import org.junit.Rule
import com.albevik.growthcompass4.StubRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Teacher: 考勤报表 → the linked class's attendance counted by the server for the week or the term, sorted three ways. */
@RunWith(RobolectricTestRunner::class)
class AttendanceReportTest {
    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server

    @Test
    fun theTermCountsEachStudentsDaysAndTheOrdersSortThem() {
        val report = FromHome.openMenu(FromHome.teacher(server), "考勤报表")
        val list = report.findViewById<RecyclerView>(R.id.recyclerView)!!
        // zip stops at the shortest column, so a row whose columns are not all bound yet is left
        // out rather than paired wrongly.
        fun rows() = FromHome.texts(list, R.id.tv_name).zip(FromHome.texts(list, R.id.tv_in_school).zip(FromHome.texts(list, R.id.tv_leave_school)))
            .map { (name, counts) -> "$name ${counts.first} ${counts.second}" }
        // The week (the default) holds none of the seed's school days; only the class's students are listed.
        StartWalk.waitFor("the week's report") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("李明 在校 0/0 离校 0", "赵小雨 在校 0/0 离校 0"), rows())

        report.findViewById<RadioButton>(R.id.peroidTerm)!!.performClick()
        // In the term view, 李明 has one leave, while the week showed 0. A first row ending in "离校
        // 1" marks that the term's data has replaced the week's.
        StartWalk.waitFor("the term's report") { rows().first().endsWith("离校 1") }
        assertEquals(listOf("李明 在校 2/3 离校 1", "赵小雨 在校 3/3 离校 3"), rows())

        // With 赵小雨 at 3/3 in school and 3 leaves, and 李明 at 2/3 and 1, orders 1 and 3 put 赵小雨
        // first, and order 2 puts 李明 first.
        report.findViewById<TextView>(R.id.tv_order1)!!.performClick()
        assertEquals(listOf("赵小雨", "李明"), FromHome.texts(list, R.id.tv_name))
        report.findViewById<TextView>(R.id.tv_order2)!!.performClick()
        assertEquals(listOf("李明", "赵小雨"), FromHome.texts(list, R.id.tv_name))
        report.findViewById<TextView>(R.id.tv_order3)!!.performClick()
        assertEquals(listOf("赵小雨", "李明"), FromHome.texts(list, R.id.tv_name))
    }
}
