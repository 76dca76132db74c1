package com.albevik.growthcompass4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.common.GrowthDbManager
import app.common.MenuStore
import app.common.ServerConfig
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserBean
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.Utils
import com.zenlavex.rxhttp.HttpManager
import com.albevik.base.entity.MenuEntity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File

/**
 * The start command (see the README): starts the stub server and the app from its launcher, picks
 * the first area and school, signs in with -Daccount/-Dpassword as -Drole (teacher or parent), and
 * for every screen reached prints its visible text and saves a screenshot to target/start/.
 * Also the steps the start test takes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartWalk {
    @Test
    fun run() {
        val server = StubServer.start(0)
        prefs("BaseUrl").edit().putString("server", server.baseUrl()).commit()
        prefs("AppRole").edit().putString("role", System.getProperty("role", "teacher")).commit()
        var screen = launchAndFollow()
        for (step in 1..10) {
            show(step, screen)
            screen = when (screen.javaClass.simpleName) {
                "AreaActivity", "AreaSchoolActivity" -> {
                    val list = screen.requireViewById<ListView>(R.id.areaList)
                    waitFor("the list") { items(list).isNotEmpty() }
                    choose(screen, items(list).first())
                    follow()
                }
                "LoginActivity" -> {
                    val login = screen
                    signIn(login, System.getProperty("account", "teacher01"), System.getProperty("password", "123456"))
                    waitFor("home or a refusal") { ShadowToast.getTextOfLatestToast() != null || login.isFinishing }
                    val next = nextStarted()
                    if (next == null) {
                        println("refused: " + ShadowToast.getTextOfLatestToast())
                        break
                    }
                    start(next)
                }
                else -> {
                    screen.requireViewById<BottomNavigationView>(R.id.bottomTabs).selectedItemId = R.id.tab_mine
                    show(step + 1, screen, "mine")
                    break
                }
            }
        }
        server.stop()
    }

    companion object {
        /** teacher01 as a sign-in leaves him (user stored, client on [server]), for a screen opened directly. */
        fun signedInTeacher(server: StubServer) {
            val app = RuntimeEnvironment.getApplication()
            Utils.init(app)
            SPUtils.getInstance(ServerConfig.PREFS).put(ServerConfig.KEY_SERVER, server.baseUrl())
            HttpManager.init(app, "token")
            HttpManager.baseUrl(server.baseUrl()).build()
            GrowthDbManager.init(app)
            GrowthDbManager.getInstance().session.userBeanDao.insert(UserBean().apply { dlm = "teacher01"; userId = "T001"; orgId = "S001"; userType = 1 })
            SPUtils.getInstance("Account").put("username", "teacher01")
            Commons.instance.reset()
        }

        private val app get() = RuntimeEnvironment.getApplication()
        private val out = File("target/start").apply { mkdirs() }

        fun prefs(name: String): SharedPreferences = app.getSharedPreferences(name, Context.MODE_PRIVATE)

        /** Starts the activity the manifest names as launcher, as a fresh process would. */
        fun launcher(): Activity {
            freshProcess()
            return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        }

        /**
         * Statics outlive a test in this JVM, unlike in a new process: screens of earlier tests stay
         * resumed and their observers would take the menus' single event first, and ARouter keeps
         * the first Application's context (routes would start screens there).
         */
        @Suppress("UNCHECKED_CAST")
        fun freshProcess() {
            val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
            for (live in listOf(MenuStore.menusLiveData, MenuStore.otherMenusLiveData)) {
                (observers.get(live) as Iterable<*>).map { (it as Map.Entry<*, *>).key }
                    .forEach { live.removeObserver(it as Observer<in List<MenuEntity>>) }
            }
            for (holder in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter")) {
                Class.forName(holder).getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
            }
        }

        /** A fresh start signed in as [account] of [role] against [server] (area, school, log-in): the screen after log-in. */
        fun home(server: StubServer, role: String, account: String, password: String): Activity {
            // No menus or user kept from an earlier test in this JVM (launcher resets the rest).
            MenuStore.clear()
            Commons.instance.reset()
            prefs("BaseUrl").edit().putString("server", server.baseUrl()).commit()
            prefs("AppRole").edit().putString("role", role).commit()
            choose(launchAndFollow(), "东城区")
            choose(follow(), "阳光实验小学")
            signIn(follow(), account, password)
            return follow()
        }

        /** The launcher only forwards: the screen it opens. */
        fun launchAndFollow(): Activity = launcher().let { follow() }

        @Suppress("UNCHECKED_CAST")
        fun start(intent: Intent): Activity {
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(cls, intent).setup().get()
        }

        fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

        /** Waits for the screen the last one opened and starts it. */
        fun follow(): Activity {
            var next: Intent? = null
            waitFor("the next screen") { next = nextStarted(); next != null }
            return start(next!!)
        }

        fun waitFor(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                Thread.sleep(20)
            }
        }

        /** Lets answers that are on their way arrive. */
        fun settle() = repeat(25) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        fun items(list: ListView): List<String> =
            (0 until (list.adapter?.count ?: 0)).map { list.adapter.getItem(it).toString() }

        /** Taps the row of the screen's list that reads [text], once the list shows it. */
        fun choose(screen: Activity, text: String) {
            val list = screen.requireViewById<ListView>(R.id.areaList)
            waitFor("'$text' in the list") { text in items(list) }
            val i = items(list).indexOf(text)
            list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
        }

        fun signIn(login: Activity, name: String, password: String) {
            login.requireViewById<EditText>(R.id.etUserName).setText(name)
            login.requireViewById<EditText>(R.id.etPassword).setText(password)
            login.requireViewById<View>(R.id.btnLogin).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Prints the screen's visible text and saves its picture as target/start/<step>-<screen>.png. */
        fun show(step: Int, screen: Activity, part: String = "") {
            settle()
            val root = screen.window.decorView
            val metrics = screen.resources.displayMetrics
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            val file = File(out, "$step-${screen.javaClass.simpleName}$part.png")
            val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== ${screen.javaClass.simpleName} (${file.path})")
            texts(root).forEach { println("   $it") }
        }

        private fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
