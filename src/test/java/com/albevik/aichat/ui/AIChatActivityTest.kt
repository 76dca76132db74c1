package com.albevik.aichat.ui

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.common.GrowthDbManager
import app.common.ServerConfig
import com.albevik.aichat.R
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserBean
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.Utils
import com.zenlavex.rxhttp.HttpManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AIChatActivityTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = StubServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        // The chat's fixed address is pointed at the stub by the server setting.
        SPUtils.getInstance(ServerConfig.PREFS).put(ServerConfig.KEY_SERVER, server.baseUrl())
        HttpManager.init(app, "token")
        HttpManager.baseUrl(server.baseUrl()).build()
        GrowthDbManager.init(app)
        // Signed in as log-in leaves it: the user's row and the "Account" user name.
        Commons.instance.reset()
        GrowthDbManager.getInstance().session.userBeanDao.insert(UserBean().apply { dlm = "teacher01"; userId = "T001"; orgId = "S001"; userType = 2 })
        SPUtils.getInstance("Account").put("username", "teacher01")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aNewSessionAnswersAMessageWithAStreamedReplyAndKeepsTheHistory() {
        val activity = Robolectric.buildActivity(AIChatActivity::class.java).setup().get()
        val sessionList = activity.findViewById<RecyclerView>(R.id.sessionRecyclerView)!!
        val chatList = activity.findViewById<RecyclerView>(R.id.chatRecyclerView)!!

        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_added))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<AppCompatEditText>(R.id.et_input)!!.setText("作文辅导")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { sessionList.adapter!!.itemCount == 1 }
        assertEquals("作文辅导", itemText(sessionList, 0, R.id.sessionNameView))

        itemView(sessionList, 0).performClick()
        settle() // the session is picked and its (empty) history loaded before typing
        activity.findViewById<TextView>(R.id.chatEditText)!!.text = "怎样写好开头？"
        activity.findViewById<android.view.View>(R.id.btnSend)!!.performClick()
        val reply = "收到你的消息：「怎样写好开头？」，共 7 个字。"
        waitFor { chatList.adapter!!.itemCount == 2 && itemText(chatList, 1, R.id.messageTextView).startsWith(reply) }
        waitFor { activity.findViewById<android.view.View>(R.id.btnSend)!!.isEnabled }

        // The session's history, loaded again from the server, holds the question and the reply.
        val record = Robolectric.buildActivity(AIChatActivity::class.java).setup().get()
        val records = record.findViewById<RecyclerView>(R.id.chatRecyclerView)!!
        waitFor { record.findViewById<RecyclerView>(R.id.sessionRecyclerView)!!.adapter!!.itemCount == 1 }
        itemView(record.findViewById<RecyclerView>(R.id.sessionRecyclerView)!!, 0).performClick()
        waitFor { records.adapter!!.itemCount == 2 }
        assertEquals("怎样写好开头？", itemText(records, 0, R.id.messageTextView))
        assertTrue(itemText(records, 1, R.id.messageTextView).startsWith(reply))
    }

    @Test
    fun aMessageSentWithNoSessionShowsTheServersErrorAndOffersARetry() {
        val activity = Robolectric.buildActivity(AIChatActivity::class.java).setup().get()
        val chatList = activity.findViewById<RecyclerView>(R.id.chatRecyclerView)!!
        activity.findViewById<TextView>(R.id.chatEditText)!!.text = "你好"
        activity.findViewById<android.view.View>(R.id.btnSend)!!.performClick()

        waitFor { itemText(chatList, 0, R.id.messageTextView) == "你好请先选择或创建会话" }
        assertEquals(1, chatList.adapter!!.itemCount)
        assertEquals(android.view.View.VISIBLE, itemView(chatList, 0).findViewById<android.view.View>(R.id.retryImageView)!!.visibility)
    }

    private fun itemView(list: RecyclerView, position: Int): android.view.View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun itemText(list: RecyclerView, position: Int, id: Int) =
        itemView(list, position).findViewById<TextView>(id)!!.text.toString()

    private fun settle() = repeat(25) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
