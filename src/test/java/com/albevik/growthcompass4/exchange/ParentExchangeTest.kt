/*
 * The parent's exchange flow, run from the signed-in home screen through the launcher menus rather
 * than by starting screens directly. The helpers row and names lay a RecyclerView out at an exact
 * size and read bound rows, and recyclerViews finds lists anywhere in a view tree. next() builds
 * the newly started screen through an ActivityController instead of StartWalk.follow(). The test
 * keeps those controllers so it can pause and resume the affordable list and the shop after an
 * exchange and check that both re-read the stored balance.
 */
package com.albevik.growthcompass4.exchange

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.exchange.ui.ExchangeActivity
import com.albevik.growthcompass4.exchange.ui.ExchangeArticliesActivity
import com.albevik.growthcompass4.exchange.ui.ExchangeRecordActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * parent01 from the launcher: home → 积分兑换 opens the child's shop with the child's balance, its
 * link 我能兑换的 lists what the balance affords, both following an exchange; Mine → 兑换记录 lists
 * the child's exchanges only.
 */
@RunWith(RobolectricTestRunner::class)
class ParentExchangeTest {
    private lateinit var server: StubServer
    /**
     * The MainActivity reached by signing in. Each test navigates from its menus.
     */
    private lateinit var home: Activity

    @Before
    fun signIn() {
        server = StubServer.start(0)
        home = StartWalk.home(server, "parent", "parent01", "654321")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theShopShowsTheChildAndEveryItem() {
        val menus = home.requireViewById<RecyclerView>(R.id.rvMenus)
        StartWalk.waitFor("积分兑换 on home") { names(menus, R.id.item_menu_text).contains("积分兑换") }
        // The wait above ensures 积分兑换 is present, so indexOf cannot return −1 here.
        row(menus, names(menus, R.id.item_menu_text).indexOf("积分兑换")).performClick()
        val shop = StartWalk.follow() as ExchangeActivity
        assertEquals("李明", shop.requireViewById<TextView>(R.id.tv_name).text.toString())
        val grid = shop.requireViewById<RecyclerView>(R.id.recyclerView)
        // The shop lists all four items, while the affordable screen lists three at the same
        // balance.
        StartWalk.waitFor("the items") { (grid.adapter?.itemCount ?: 0) == 4 }
        val link = shop.requireViewById<TextView>(R.id.tv_exchange_can)
        assertEquals("我能兑换的", link.text.toString())
        link.performClick()
        assertEquals("我能兑换的", (StartWalk.follow() as ExchangeArticliesActivity).title.toString())
    }

    @Test
    fun theShopAndWhatTheChildCanAffordFollowTheStoredBalance() {
        val menus = home.requireViewById<RecyclerView>(R.id.rvMenus)
        StartWalk.waitFor("积分兑换 on home") { names(menus, R.id.item_menu_text).contains("积分兑换") }
        row(menus, names(menus, R.id.item_menu_text).indexOf("积分兑换")).performClick()
        // Kept as a controller, unlike StartWalk.follow(), so the shop can be paused and resumed
        // once the exchange is done.
        val shop = next()
        val balance = shop.get().requireViewById<TextView>(R.id.tv_balance)
        // The balance label is filled after the server replies, so the test polls for the exact
        // text instead of reading it at once.
        StartWalk.waitFor("the stored balance") { balance.text.toString() == "余额:30.0" }
        shop.get().requireViewById<View>(R.id.tv_exchange_can).performClick()
        val affordable = next()
        val grid = affordable.get().requireViewById<RecyclerView>(R.id.recyclerView)
        StartWalk.waitFor("what 30 affords") { names(grid, R.id.tv_name) == listOf("铅笔", "笔记本", "跳绳") }

        // 笔记本 (10) exchanged: 20 left, which no longer affords 跳绳 (25).
        row(grid, 1).performClick()
        val detail = StartWalk.follow()
        detail.requireViewById<View>(R.id.btn_exchange).performClick()
        StartWalk.waitFor("the exchange") { ShadowToast.getTextOfLatestToast() == "兑换成功" }
        detail.finish()
        // Pause then resume runs the screen's resume path again. The wait below shows the list is
        // reloaded for the new balance: 20 still affords 铅笔 (5) and 笔记本 (10).
        affordable.pause().resume()
        StartWalk.waitFor("what 20 affords") { names(grid, R.id.tv_name) == listOf("铅笔", "笔记本") }
        // The affordable screen is torn down fully before the shop comes back to the front.
        affordable.pause().stop().destroy()
        shop.pause().resume()
        // Asserted at once after resume, with no wait, so the shop's label already shows 30 − 10.
        assertEquals("余额:20.0", balance.text.toString())
    }

    /** Starts the screen the last one opened, keeping its controller to bring it back to the front. */
    @Suppress("UNCHECKED_CAST")
    private fun next(): ActivityController<Activity> {
        // Captured from inside the polling lambda. waitFor keeps calling nextStarted() until it
        // returns an intent.
        var intent: Intent? = null
        StartWalk.waitFor("the next screen") { intent = StartWalk.nextStarted(); intent != null }
        // The class named in the intent is loaded by name, and the unchecked cast to
        // Class<Activity> is why the suppression is needed. setup() takes the screen through
        // create, start and resume.
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup()
    }

    @Test
    fun mineListsTheChildsExchangesOnly() {
        val menus = home.requireViewById<RecyclerView>(R.id.rvMenus)
        StartWalk.waitFor("the menus on home") { names(menus, R.id.item_menu_text).contains("积分兑换") }
        home.requireViewById<BottomNavigationView>(R.id.bottomTabs).selectedItemId = R.id.tab_mine
        StartWalk.settle()
        // The Mine tab's function list is told apart from other lists by its adapter's class name.
        // first() throws if no list in the window has that adapter.
        val functions = recyclerViews(home.window.decorView).first { it.adapter?.javaClass?.simpleName == "MinefunctionAdapter" }
        StartWalk.waitFor("兑换记录 on Mine") { names(functions, R.id.tv_name).contains("兑换记录") }
        row(functions, names(functions, R.id.tv_name).indexOf("兑换记录")).performClick()
        val records = StartWalk.follow() as ExchangeRecordActivity
        val list = records.requireViewById<RecyclerView>(R.id.recyclerView)
        StartWalk.waitFor("the records") { (list.adapter?.itemCount ?: 0) > 0 }
        StartWalk.settle()
        // Only 笔记本 at 10.0 is listed for the child.
        assertEquals(listOf("笔记本"), names(list, R.id.tv_name))
        assertEquals(listOf("10.0"), names(list, R.id.tv_price))
    }

    /**
     * Searches the tree depth first and stops at each RecyclerView without searching its children.
     */
    private fun recyclerViews(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclerViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads one text per adapter position. An empty or missing adapter gives an empty list.
     */
    private fun names(list: RecyclerView, id: Int) = (0 until (list.adapter?.itemCount ?: 0)).map {
        row(list, it).requireViewById<TextView>(id).text.toString()
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Runs posted adapter updates before layout, so the bound rows match the current data.
        shadowOf(Looper.getMainLooper()).idle()
        // A tall exact size, so the rows being read are laid out. A row outside it has no view
        // holder, and the !! below would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2560)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
