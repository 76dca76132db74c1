/*
 * Each test drives the parent's shop screen against a StubServer that is started fresh and stopped
 * afterwards. The screen is opened straight onto the affordable items with a balance of 30 for
 * ST001. Each exchange goes grid row → detail screen → 兑换, and the toast text is taken as the
 * server's answer. After each step the test checks the stub's balance and record tables and the
 * stored preference.
 */
package com.albevik.growthcompass4.exchange

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.exchange.ui.ExchangeArticliesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** The parent's points shop: an exchange lowers the child's balance and is stored; one over the balance is refused. */
@RunWith(RobolectricTestRunner::class)
class ExchangeTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = StubServer.start(0)
        // Signing in as parent01 must land on MainActivity, or every later step would start from
        // the wrong screen.
        assertEquals("MainActivity", StartWalk.home(server, "parent", "parent01", "654321").javaClass.simpleName)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun exchangeLowersTheBalanceAndOneOverTheBalanceIsRefused() {
        // The balance, student id and name travel as intent extras. The screen filters the items
        // by the score extra.
        val shop = StartWalk.start(Intent(RuntimeEnvironment.getApplication(), ExchangeArticliesActivity::class.java)
            .putExtra("score", 30.0).putExtra("studentId", "ST001").putExtra("studentName", "李明"))
        val grid = shop.requireViewById<RecyclerView>(R.id.recyclerView)
        // Items up to the balance (30): 铅笔 (5), 笔记本 (10) and 跳绳 (25), not 书包 (50).
        StartWalk.waitFor("the items") { (grid.adapter?.itemCount ?: 0) == 3 }

        assertEquals("兑换成功", exchange(grid, 0))
        assertEquals(25.0, balance(), 0.0)
        // The stub already holds two exchange records, so index 2 is the first one this test adds.
        assertEquals("ST001", server.table("exchangeRecords")[2].asJsonObject["StudentId"].asString)
        assertEquals("25.0", StartWalk.prefs("exchangeScore").getString("score", null))

        // 25 − 10 leaves 15, and the next 10 leaves 5. The third 笔记本 costs 10 against a balance of
        // 5, so it is refused and the balance stays 5.0.
        assertEquals("兑换成功", exchange(grid, 1))
        assertEquals("兑换成功", exchange(grid, 1))
        assertEquals("余额不足", exchange(grid, 1))
        assertEquals(5.0, balance(), 0.0)
        // Two seeded records plus the three successful exchanges; the refused one adds nothing.
        assertEquals(2 + 3, server.table("exchangeRecords").size())
    }

    /** Opens the item's detail from the grid, taps 兑换 and answers the server's message. */
    private fun exchange(grid: RecyclerView, position: Int): String? {
        // Runs any pending main-thread work first, so the grid holds the adapter's latest rows.
        StartWalk.settle()
        // An exact 720×1280 layout binds the visible rows. findViewHolderForAdapterPosition
        // returns null for an unbound row, and the !! on the next line would then throw.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 720, 1280)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val detail = StartWalk.follow()
        // Clears the toast log, so the wait below can only be met by this exchange's toast and not
        // the previous one's.
        ShadowToast.reset()
        detail.requireViewById<View>(R.id.btn_exchange).performClick()
        StartWalk.waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() != null }
        // Closes the detail screen so the next exchange starts again from the grid.
        detail.finish()
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Reads the first row of the stub's balance table.
     */
    private fun balance() = server.table("exchangeBalances")[0].asJsonObject["Score"].asDouble
}
