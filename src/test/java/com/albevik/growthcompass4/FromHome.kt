package com.albevik.growthcompass4

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.common.MenuStore
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/** The way a user reaches a screen: launcher → area → school → log-in → home → a menu of the home grid. */
object FromHome {
    private val started = mutableListOf<ActivityController<out Activity>>()

    fun signIn(server: StubServer, role: String, account: String, password: String): Activity {
        StartWalk.prefs("BaseUrl").edit().putString("server", server.baseUrl()).commit()
        StartWalk.prefs("AppRole").edit().putString("role", role).commit()
        val app = RuntimeEnvironment.getApplication()
        // Robolectric keeps ARouter's statics from the test before, which hold that test's
        // Application: its init runs once per JVM, so it is let run again for this one.
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        ARouter.init(app)
        // Home screens of tests before (never destroyed) still observe the app's menu live data,
        // which hands each new list to one observer only: they are let go.
        for (data in listOf(MenuStore.menusLiveData, MenuStore.otherMenusLiveData)) {
            val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data) as Iterable<*>
            @Suppress("UNCHECKED_CAST")
            observers.map { (it as Map.Entry<*, *>).key as Observer<Any?> }.forEach { (data as LiveData<Any?>).removeObserver(it) }
        }
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        StartWalk.choose(follow(), "东城区")
        StartWalk.choose(follow(), "阳光实验小学")
        StartWalk.signIn(follow(), account, password)
        return follow()
    }

    /** Closes the screens signIn opened: the home screen's observers of the app's shared live data go with it. */
    fun closeAll() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { started.add(it) }.get()

    private fun follow(): Activity {
        var next: Intent? = null
        StartWalk.waitFor("the next screen") { next = StartWalk.nextStarted(); next != null }
        return start(next!!)
    }

    fun teacher(server: StubServer) = signIn(server, "teacher", "teacher01", "123456")

    /** Taps the home grid's menu [name] and starts the screen it opens. */
    fun openMenu(home: Activity, name: String): Activity {
        val menus = home.findViewById<RecyclerView>(R.id.rvMenus)!!
        fun names(): List<String> = runCatching {
            menus.measure(0, 0)
            menus.layout(0, 0, 1080, 4000)
            (0 until menus.adapter!!.itemCount).map {
                menus.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.item_menu_text)!!.text.toString()
            }
        }.getOrDefault(emptyList())
        StartWalk.waitFor("the menu $name") { name in names() }
        menus.findViewHolderForAdapterPosition(names().indexOf(name))!!.itemView.performClick()
        return StartWalk.follow()
    }

    /** Taps the child menu [name] of a menu's grid (the exchange centre) and starts the screen it opens. */
    fun openChild(center: Activity, name: String): Activity {
        val grid = center.requireViewById<RecyclerView>(R.id.recyclerView)
        StartWalk.waitFor("$name in the centre") { name in texts(grid, R.id.item_menu_text) }
        row(grid, texts(grid, R.id.item_menu_text).indexOf(name)).performClick()
        return StartWalk.follow()
    }

    /** The view of a list's row, the list laid out on a phone screen. */
    fun row(list: RecyclerView, position: Int): View {
        val lay = {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        lay()
        list.scrollToPosition(position)
        lay()
        return checkNotNull(list.findViewHolderForAdapterPosition(position)) { "no row $position of ${list.adapter?.itemCount}" }.itemView
    }

    fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).map { row(list, it).findViewById<TextView>(id)!!.text.toString() }
}
