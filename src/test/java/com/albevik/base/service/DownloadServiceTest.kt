/*
 * Walks the update flow against a StubServer. As a teacher, the first test opens 设置 from the Mine
 * tab, taps the version check and accepts the offer. It then binds DownloadService with the intent
 * the app started and expects the package file to appear in the app's external Downloads
 * directory. The second test binds the service straight away with a URL the server lacks and
 * expects a 下载失败 toast and no file. A new server is started before each test and its base URL is
 * written to the BaseUrl preferences; the server is stopped after each test.
 */
package com.albevik.base.service

import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.albevik.base.widget.SystemMessageDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File

/** The update check offers the server's newer version; 立即更新 binds DownloadService, which stores the package. */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        // commit() writes synchronously, so the server address is stored before the app first
        // reads it.
        StartWalk.prefs("BaseUrl").edit().putString("server", server.baseUrl()).commit()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aNewerVersionIsOfferedAndItsPackageIsDownloaded() {
        StartWalk.prefs("AppRole").edit().putString("role", "teacher").commit()
        StartWalk.choose(StartWalk.launchAndFollow(), "东城区")
        StartWalk.choose(StartWalk.follow(), "阳光实验小学")
        StartWalk.signIn(StartWalk.follow(), "teacher01", "123456")
        val home = StartWalk.follow()
        home.requireViewById<BottomNavigationView>(R.id.bottomTabs).selectedItemId = R.id.tab_mine
        StartWalk.settle()
        // rowNamed throws until the Mine list has bound its 设置 row, so runCatching turns each miss
        // into another wait.
        StartWalk.waitFor("the Mine tab") { runCatching { rowNamed(home.window.decorView, "设置") }.isSuccess }
        rowNamed(home.window.decorView, "设置").performClick()
        val setting = StartWalk.follow()
        assertEquals("SettingActivity", setting.javaClass.simpleName)

        setting.requireViewById<View>(R.id.tvCheckVersion).performClick()
        // The system notice shown after log-in is not the offer.
        StartWalk.waitFor("the offer") { ShadowDialog.getShownDialogs().lastOrNull { it !is SystemMessageDialog }?.isShowing == true }
        val offer = ShadowDialog.getShownDialogs().last { it !is SystemMessageDialog } as AlertDialog
        assertEquals("新增常用功能编辑", offer.requireViewById<TextView>(android.R.id.message).text.toString())
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var bound: Intent? = null
        // nextStartedService removes the intent it returns, so the intent is kept in bound the
        // first time it is non-null; a second read would give null.
        StartWalk.waitFor("the download service") { bound = shadowOf(app).nextStartedService; bound != null }
        assertEquals(DownloadService::class.java.name, bound!!.component!!.className)
        val url = server.baseUrl() + "app/teacher-4.1.0.apk"
        assertEquals(url, bound!!.getStringExtra(DownloadService.extraKey))
        // Robolectric does not run a started service by itself, so download() builds and binds it;
        // the file is then polled until it holds the expected text.
        val file = download(bound!!)
        StartWalk.waitFor("the package") { file.exists() && file.readText() == "stand-in update package teacher-4.1.0.apk" }
    }

    @Test
    fun aPackageTheServerLacksIsReportedAsAFailedDownload() {
        // The intent carries only the URL extra; no sign-in or offer comes before it.
        val intent = Intent(app, DownloadService::class.java)
            .putExtra(DownloadService.extraKey, server.baseUrl() + "app/none.apk")
        val file = download(intent)
        StartWalk.waitFor("the failure") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast())
        assertFalse(file.exists())
    }

    /** Binds the service as the system does for [intent]; the file it downloads to. */
    private fun download(intent: Intent): File {
        // create() then bind() runs onCreate and onBind in that order; get() returns the service
        // so its own external files directory can be asked.
        val service = Robolectric.buildService(DownloadService::class.java, intent).create().bind().get()
        val url = intent.getStringExtra(DownloadService.extraKey)!!
        // The file is named after the URL's last segment, e.g. …/app/teacher-4.1.0.apk gives
        // teacher-4.1.0.apk.
        return File(service.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), url.substringAfterLast('/'))
    }

    /** The Mine tab's row that reads [name]. */
    private fun rowNamed(root: View, name: String): View {
        val lists = mutableListOf<RecyclerView>()
        fun collect(v: View) {
            if (v is RecyclerView) lists.add(v)
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(root)
        // Only shown lists are searched, so rows in lists hidden on the screen are not matched.
        for (list in lists.filter { it.isShown }) {
            // A fixed 1080 by 4000 layout pass makes the list create view holders; without it
            // findViewHolderForAdapterPosition finds none, and rows past that height are skipped.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
                if (row.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name) return row
            }
        }
        // This AssertionError is what the runCatching in the Mine tab wait treats as not there
        // yet.
        throw AssertionError("no row $name")
    }
}
