/*
 * Signs in a teacher against this test's own stub server and switches home to the Mine tab. It
 * then looks through every RecyclerView on screen for the one showing 我的助手, taps that row, and
 * checks that the assistant screen lists the two activities the server returns, with their classes
 * and date range.
 */
package com.albevik.growthcompass4.assistant

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import com.albevik.growthcompass4.StubRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Teacher: Mine tab → 我的助手 → the activities the server lists for this teacher only. */
@RunWith(RobolectricTestRunner::class)
class AssistantTest {
    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server

    /**
     * Collects every RecyclerView in the view tree, depth first, so the Mine tab's menu list can
     * be picked by the text it shows.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTeachersAssistedActivitiesAreListed() {
        val home = FromHome.teacher(server)
        home.findViewById<BottomNavigationView>(R.id.bottomTabs)!!.selectedItemId = R.id.tab_mine
        var mine: RecyclerView? = null
        StartWalk.waitFor("我的助手 in the Mine tab") {
            // A list on which FromHome.texts fails counts as not matching, so other lists in the
            // tree do not end the wait with an error.
            mine = lists(home.window.decorView).firstOrNull { "我的助手" in runCatching { FromHome.texts(it, R.id.tv_name) }.getOrDefault(emptyList()) }
            mine != null
        }
        FromHome.row(mine!!, FromHome.texts(mine!!, R.id.tv_name).indexOf("我的助手")).performClick()
        val assistant = StartWalk.follow()
        assertEquals("我的助手", assistant.title.toString())
        val list = assistant.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The activities arrive from the server asynchronously, so the test waits until exactly
        // two rows are present.
        StartWalk.waitFor("the activities") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("书法社 一年级(1)班、一年级(2)班", "阅读之星 一年级(1)班"), FromHome.texts(list, R.id.tvName))
        assertEquals("2026-09-01 ~ 2027-01-10", FromHome.row(list, 0).findViewById<TextView>(R.id.tvStatus)!!.text.toString())
    }
}
