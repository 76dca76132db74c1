package com.albevik.growthcompass4

import android.app.Activity
import android.widget.TextView
import app.evaluation.CacheSyncModel
import com.albevik.base.widget.SystemMessageDialog
import com.zenlavex.lib.utils.SPUtils
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The system notice the home tab shows after log-in: the newest unread one of the area in effect, read once it is confirmed. */
@RunWith(RobolectricTestRunner::class)
class SystemNoticeTest {
    @get:Rule
    val stub = StubRule(pointed = true)
    private val server get() = stub.server

    @Test
    fun aNoticeConfirmedAfterLogInIsNotShownAgain() {
        MineTabTest.home("teacher")
        assertEquals(seedText("SN03"), confirm(notice()))

        // The next start shows the next unread notice; once it is read too, the one left has ended.
        assertEquals(seedText("SN02"), confirm(notice(restart())))
        restart()
        StartWalk.settle()
        assertEquals(emptyList<String>(), shown().drop(2).map { text(it) })
    }

    @Test
    fun aClosedNoticeComesBackAndARefetchKeepsTheReadMark() {
        MineTabTest.home("parent")
        val first = notice()
        first.requireViewById<android.view.View>(R.id.ivClose).performClick()
        assertEquals("closing does not read it", seedText("SN03"), text(notice(restart())))
        confirm(shown().last() as SystemMessageDialog)

        // The server publishes a new notice under a new cache version: the app fetches the list again.
        server.table("systemNotices").add(JsonObject().apply {
            addProperty("ID", "SN04"); addProperty("XXNR", "新学期报名通知"); addProperty("SFTZ", 0)
            addProperty("FSSJ", "2024-12-10 08:00:00"); addProperty("JZSJ", "2099-12-31 23:59:59"); addProperty("schoolId", "A01")
        })
        server.table("cacheSeries").add(JsonObject().apply { addProperty("schoolId", "S001"); addProperty("cacheMode", 36); addProperty("version", "2") })
        // The app's cache sync (run on a request once its ten minutes are up) brings the new series.
        SPUtils.getInstance("cache_load_time").clear()
        CacheSyncModel().syncCacheIfExpired("S001", "token")
        assertEquals("新学期报名通知", confirm(notice(restart())))
        assertEquals("the read notice stays read", seedText("SN02"), text(notice(restart())))
    }

    private fun seedText(id: String) = server.table("systemNotices").map { it.asJsonObject }.first { it["ID"].asString == id }["XXNR"].asString

    /** Starts the app again as a signed-in user does: launcher → home. */
    private fun restart(): Int {
        val before = shown().size
        MineTabTest.closeAll()
        val app = RuntimeEnvironment.getApplication()
        MineTabTest.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        MineTabTest.follow()
        return before
    }

    private fun shown(): List<android.app.Dialog> = ShadowDialog.getShownDialogs().filterIsInstance<SystemMessageDialog>()

    /** The notice dialog shown after the [before] ones. */
    private fun notice(before: Int = 0): SystemMessageDialog {
        StartWalk.waitFor("the system notice") { shown().size > before && shown().last().isShowing }
        return shown().last() as SystemMessageDialog
    }

    private fun text(dialog: android.app.Dialog) = dialog.requireViewById<TextView>(R.id.tvContent).text.toString()

    private fun confirm(dialog: SystemMessageDialog): String {
        val text = text(dialog)
        dialog.requireViewById<android.view.View>(R.id.btnSure).performClick()
        assertEquals(false, dialog.isShowing)
        return text
    }
}
