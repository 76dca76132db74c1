/*
 * Walks the app from the launcher into AIChatActivity as a signed-in teacher against a StubServer,
 * then uses the chat through its views. It creates sessions in the add dialog, opens the history
 * drawer, sends a message and waits for the streamed reply, and deletes a session from its
 * long-press popup. Lists are measured and laid out by hand before their view holders are read.
 * waitFor keeps idling the main looper while server replies arrive.
 */
package com.albevik.aichat.ui

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.albevik.aichat.R
import com.albevik.growthcompass4.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import com.albevik.base.widget.SystemMessageDialog
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** teacher01 opens AI助手 from the home menu; the chat stand-in streams its reply and keeps the history. */
@RunWith(RobolectricTestRunner::class)
class AIChatActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        // The chat's fixed address is pointed at the stub by the server setting.
        StartWalk.prefs("BaseUrl").edit().putString("server", server.baseUrl()).commit()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aNewSessionAnswersAMessageWithAStreamedReplyAndKeepsTheHistory() {
        val activity = openFromHome()
        val sessionList = activity.findViewById<RecyclerView>(R.id.sessionRecyclerView)!!
        val chatList = activity.findViewById<RecyclerView>(R.id.chatRecyclerView)!!

        // A RoboMenuItem carrying the menu_added id calls the handler directly, with no real menu
        // on screen.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_added))
        // A SystemMessageDialog may also be showing, so it is skipped and the newest remaining
        // dialog is taken.
        val dialog = ShadowDialog.getShownDialogs().last { it !is SystemMessageDialog } as AlertDialog
        dialog.findViewById<AppCompatEditText>(R.id.et_input)!!.setText("作文辅导")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new session appears in the list only after the server answers.
        waitFor { sessionList.adapter!!.itemCount == 1 }
        // 历史对话 on the toolbar opens the drawer of sessions.
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_history, 0)
        val drawer = activity.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawerLayout)!!
        // Each step advances the looper by 50 ms and lets the drawer move one animation frame,
        // about one second in total.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); drawer.computeScroll() } // it slides in
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals("作文辅导", itemText(sessionList, 0, R.id.sessionNameView))

        itemView(sessionList, 0).performClick()
        settle() // the session is picked and its (empty) history loaded before typing
        activity.findViewById<TextView>(R.id.chatEditText)!!.text = "怎样写好开头？"
        activity.findViewById<android.view.View>(R.id.btnSend)!!.performClick()
        // The expected reply echoes the message and counts its characters: 怎样写好开头？ is 7.
        val reply = "收到你的消息：「怎样写好开头？」，共 7 个字。"
        // The reply is streamed into the second row, so the check waits until that row begins with
        // the full expected text.
        waitFor { chatList.adapter!!.itemCount == 2 && itemText(chatList, 1, R.id.messageTextView).startsWith(reply) }
        // The second activity below is only opened once sending has been enabled again.
        waitFor { activity.findViewById<android.view.View>(R.id.btnSend)!!.isEnabled }

        // The session's history, loaded again from the server, holds the question and the reply.
        val record = Robolectric.buildActivity(AIChatActivity::class.java).setup().get()
        // A second AIChatActivity keeps nothing of the first one's state, so its history has to
        // come from the server.
        val records = record.findViewById<RecyclerView>(R.id.chatRecyclerView)!!
        // The session list of the new activity loads on its own before a session can be picked.
        waitFor { record.findViewById<RecyclerView>(R.id.sessionRecyclerView)!!.adapter!!.itemCount == 1 }
        itemView(record.findViewById<RecyclerView>(R.id.sessionRecyclerView)!!, 0).performClick()
        waitFor { records.adapter!!.itemCount == 2 }
        // The question is the first record and the reply the second.
        assertEquals("怎样写好开头？", itemText(records, 0, R.id.messageTextView))
        assertTrue(itemText(records, 1, R.id.messageTextView).startsWith(reply))
    }

    @Test
    fun aMessageSentWithNoSessionShowsTheServersErrorAndOffersARetry() {
        val activity = openFromHome()
        val chatList = activity.findViewById<RecyclerView>(R.id.chatRecyclerView)!!
        activity.findViewById<TextView>(R.id.chatEditText)!!.text = "你好"
        activity.findViewById<android.view.View>(R.id.btnSend)!!.performClick()

        // The error text is appended directly to the sent text, with no separator.
        waitFor { itemText(chatList, 0, R.id.messageTextView) == "你好请先选择或创建会话" }
        // Only the sent message's row exists; no reply row is added.
        assertEquals(1, chatList.adapter!!.itemCount)
        // The retry icon on that row is visible.
        assertEquals(android.view.View.VISIBLE, itemView(chatList, 0).findViewById<android.view.View>(R.id.retryImageView)!!.visibility)
    }

    @Test
    fun deletingALongPressedSessionRemovesThatSessionAndNoOther() {
        val activity = openFromHome()
        val sessionList = activity.findViewById<RecyclerView>(R.id.sessionRecyclerView)!!
        // Three sessions are created one at a time. Waiting for each row fixes their order and
        // makes sure the next dialog found is the new one.
        listOf("语文", "数学", "英语").forEachIndexed { i, name ->
            activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_added))
            val dialog = ShadowDialog.getShownDialogs().last { it !is SystemMessageDialog } as AlertDialog
            dialog.findViewById<AppCompatEditText>(R.id.et_input)!!.setText(name)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor { sessionList.adapter!!.itemCount == i + 1 }
        }

        // Long-press 英语, then pick 删除会话, the popup's first entry.
        itemView(sessionList, 2).performLongClick()
        // The long press opens a popup window, which Robolectric records on the application
        // shadow.
        val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        itemView(popup.contentView.findViewById<RecyclerView>(R.id.recyclerView)!!, 0).performClick()

        waitFor { sessionList.adapter!!.itemCount == 2 }
        // The two remaining sessions keep their creation order.
        assertEquals(listOf("语文", "数学"), (0..1).map { itemText(sessionList, it, R.id.sessionNameView) })
    }

    /** From the launcher: area → school → log-in as teacher01 → home tab → the AI助手 menu item. */
    private fun openFromHome(): AIChatActivity {
        // The app role is stored before launch so the launcher follows the teacher path.
        StartWalk.prefs("AppRole").edit().putString("role", "teacher").commit()
        StartWalk.choose(StartWalk.launchAndFollow(), "东城区")
        StartWalk.choose(StartWalk.follow(), "阳光实验小学")
        StartWalk.signIn(StartWalk.follow(), "teacher01", "123456")
        val menus = StartWalk.follow().findViewById<RecyclerView>(R.id.rvMenus)!!
        // The home menus load asynchronously, so the click waits until AI助手 is among them.
        StartWalk.waitFor("the menus") { "AI助手" in menuNames(menus) }
        StartWalk.settle()
        // The position of AI助手 in the grid is found by name, not fixed.
        menus.findViewHolderForAdapterPosition(menuNames(menus).indexOf("AI助手"))!!.itemView.performClick()
        return StartWalk.follow() as AIChatActivity
    }

    /** The home grid's menu names (the grid laid out tall enough to hold them all). */
    private fun menuNames(grid: RecyclerView): List<String?> {
        // The grid is laid out 1080 by 4000 so that every menu gets a view holder. Any position
        // without one reads as null.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 4000)
        return (0 until (grid.adapter?.itemCount ?: 0)).map {
            grid.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.item_menu_text)?.text?.toString()
        }
    }

    /**
     * Only laid-out positions have a view holder, so the list is laid out 1080 by 1920 first. The
     * !! fails for a position beyond that area.
     */
    private fun itemView(list: RecyclerView, position: Int): android.view.View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun itemText(list: RecyclerView, position: Int, id: Int) =
        itemView(list, position).findViewById<TextView>(id)!!.text.toString()

    /**
     * This gives the looper about 25 rounds, roughly half a second of sleeps, with no condition to
     * wait for.
     */
    private fun settle() = repeat(25) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // An exception from the condition, such as a null adapter or a row not laid out yet,
            // counts as not ready yet.
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
