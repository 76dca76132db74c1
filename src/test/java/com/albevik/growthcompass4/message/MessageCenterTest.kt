/*
 * The teacher opens 消息中心 from home and sees two unread messages. Opening the second one shows its
 * content. A second instance of the same screen then fetches the list again, and only that opened
 * message shows as 已读. rows() pairs each row's title with its status.
 */
package com.albevik.growthcompass4.message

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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Teacher: 消息中心 → the server's messages → one opened is read, and the list read again shows it. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {
    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server

    @Test
    fun aMessageOpenedIsKeptRead() {
        val center = FromHome.openMenu(FromHome.teacher(server), "消息中心")
        val list = center.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Pairs title and status by position, so both lists must have the same rows in the same
        // order.
        fun rows(l: RecyclerView) = FromHome.texts(l, R.id.tvName).zip(FromHome.texts(l, R.id.tvStatus))
        StartWalk.waitFor("the messages") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("阅读之星活动开始了" to "未读", "期中家长会" to "未读"), rows(list))

        FromHome.row(list, 1).performClick()
        val detail = StartWalk.follow()
        // The content arrives from the server after the screen opens, so the test waits until it
        // is non-empty.
        StartWalk.waitFor("the message") { detail.findViewById<TextView>(R.id.tvContent)!!.text.isNotEmpty() }
        assertEquals("周五下午三点在各班教室。", detail.findViewById<TextView>(R.id.tvContent)!!.text.toString())

        // A new instance built from the first screen's class and intent fetches the list again
        // instead of reusing the old adapter.
        val again = Robolectric.buildActivity(center.javaClass, center.intent).setup().get()
        val list2 = again.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Waiting on the second row's status, not just the count, ensures the list shown is the
        // re-fetched one.
        StartWalk.waitFor("the list read again") { list2.adapter!!.itemCount == 2 && rows(list2)[1].second == "已读" }
        assertEquals(listOf("阅读之星活动开始了" to "未读", "期中家长会" to "已读"), rows(list2))
    }
}
