/*
 * The parent signs in, a push for class C101 is added to the stub's pushMessages table, and a
 * JPush notification with that title and content is opened. That starts PushActivity, which lists
 * the class's pushes read from the server. The second test also loads page two through a
 * PushPresenter attached to that screen, and the list is replaced by the remaining pushes.
 */
package com.albevik.growthcompass4.message

import androidx.recyclerview.widget.RecyclerView
import app.message.PushPresenter
import app.message.PushView
import cn.jpush.android.api.JPushInterface
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import com.albevik.growthcompass4.StubRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Parent: a push to the child's class arrives through JPush; tapping it opens the class's pushes, read from the server. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server

    @Test
    fun aTappedPushOpensTheClasssPushes() {
        FromHome.signIn(server, "parent", "parent01", "654321")
        // Added before the notification is opened, so the screen's fetch includes it.
        server.table("pushMessages").add(JsonParser.parseString(
            """{"id":"PM04","classId":"C101","title":"明日降温","content":"请添衣。","createTime":"2026-12-15 18:00:00"}"""))
        // Opens a notification with this title and content. StartWalk.follow() then picks up the
        // screen it starts.
        JPushInterface.openNotification(RuntimeEnvironment.getApplication(), "明日降温", "请添衣。")

        val pushes = StartWalk.follow()
        assertEquals("PushActivity", pushes.javaClass.simpleName)
        val list = pushes.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Two pushes already stored for C101 plus PM04 give three rows.
        StartWalk.waitFor("the pushes") { list.adapter!!.itemCount == 3 }
        // The child's class only: another class's push is not listed.
        assertEquals(listOf("放学时间调整 本周五15:30放学。", "流感预防 请注意孩子的体温。", "明日降温 请添衣。"), FromHome.texts(list, R.id.tvName))
    }

    @Test
    fun pageTwoShowsThePushesAfterTheFirstTen() {
        FromHome.signIn(server, "parent", "parent01", "654321")
        // Adds PM4 to PM13, ten pushes for C101, making twelve for the class with the two already
        // stored.
        for (i in 4..13) server.table("pushMessages").add(JsonParser.parseString(
            """{"id":"PM$i","classId":"C101","title":"通知$i","content":"内容$i","createTime":"2026-12-15 18:00:00"}"""))
        JPushInterface.openNotification(RuntimeEnvironment.getApplication(), "通知13", "内容13")
        val pushes = StartWalk.follow()
        val list = pushes.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The first page holds ten of the twelve.
        StartWalk.waitFor("the first page") { list.adapter!!.itemCount == 10 }

        // A new presenter attached to the shown screen as its view loads page 2 into that same
        // list.
        PushPresenter().apply { attachView(pushes as PushView) }.loadPushMessages(2)
        // Twelve minus the first page's ten leaves two, and the list is replaced rather than
        // extended.
        StartWalk.waitFor("the second page") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("通知12 内容12", "通知13 内容13"), FromHome.texts(list, R.id.tvName))
    }
}
