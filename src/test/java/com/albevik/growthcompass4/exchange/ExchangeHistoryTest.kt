/*
 * Checks the points shop's balance history for a parent and the revoke list for a teacher, all
 * against the rule's stub server. shop signs parent01 in and opens 积分兑换. balanceHistory taps the
 * balance and returns the filled record list, so a test can make an exchange first and then read
 * the history from the same shop screen.
 */
package com.albevik.growthcompass4.exchange

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.exchange.ui.ExchangeBlanceRecordActivity
import com.albevik.growthcompass4.exchange.ui.transaction.ExchangeRevokeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import com.albevik.growthcompass4.StubRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * parent01: 积分兑换 → the balance → 余额明细 (the child's balance changes, newest first, an exchange
 * as a minus); teacher01: 兑换中心 → 撤销兑换 lists the school's exchanges.
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeHistoryTest {
    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server

    @Test
    fun theBalanceOpensTheChildsBalanceHistory() {
        // The two credits are listed in this order, each shown with a plus sign.
        val history = balanceHistory(shop())
        assertEquals(listOf("文明礼仪", "课堂表现"), FromHome.texts(history, R.id.tv_title))
        assertEquals(listOf("+10.0", "+20.0"), FromHome.texts(history, R.id.tv_score))
    }

    @Test
    fun anExchangeComesFirstInTheHistoryAsAMinus() {
        val shop = shop()
        // The shop screen is kept because the history is opened from it after the exchange.
        val grid = shop.requireViewById<RecyclerView>(R.id.recyclerView)
        StartWalk.waitFor("笔记本 in the shop") { "笔记本" in FromHome.texts(grid, R.id.tv_name) }
        FromHome.row(grid, FromHome.texts(grid, R.id.tv_name).indexOf("笔记本")).performClick()
        val detail = StartWalk.follow()
        // Toasts are cleared first, so the wait passes only on this exchange's toast and not on an
        // older one.
        ShadowToast.reset()
        detail.requireViewById<View>(R.id.btn_exchange).performClick()
        StartWalk.waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() == "兑换成功" }
        // The detail screen is closed before the balance is tapped again.
        detail.finish()

        val history = balanceHistory(shop)
        // The exchange comes first, as 兑换笔记本, with the earlier credits after it.
        assertEquals(listOf("兑换笔记本", "文明礼仪", "课堂表现"), FromHome.texts(history, R.id.tv_title))
        assertEquals("-10.0", FromHome.texts(history, R.id.tv_score)[0])
    }

    @Test
    fun theManagersRevokeMenuListsTheSchoolsExchanges() {
        // openChild opens the 撤销兑换 entry inside 兑换中心; the cast fails if a different screen opens.
        val revoke = FromHome.openChild(FromHome.openMenu(FromHome.teacher(server), "兑换中心"), "撤销兑换") as ExchangeRevokeActivity
        val list = revoke.requireViewById<RecyclerView>(R.id.recyclerView)
        StartWalk.waitFor("the exchanges") { FromHome.texts(list, R.id.tv_name).isNotEmpty() }
        // Each row pairs a pupil with the item taken and its price, in this order.
        assertEquals(listOf("赵小雨", "李明"), FromHome.texts(list, R.id.tv_student))
        assertEquals(listOf("铅笔", "笔记本"), FromHome.texts(list, R.id.tv_name))
        assertEquals(listOf("10.0", "10.0"), FromHome.texts(list, R.id.tv_price))
    }

    private fun shop(): Activity {
        val home = FromHome.signIn(server, "parent", "parent01", "654321")
        return FromHome.openMenu(home, "积分兑换")
    }

    private fun balanceHistory(shop: Activity): RecyclerView {
        shop.requireViewById<View>(R.id.tv_balance).performClick()
        val history = StartWalk.follow() as ExchangeBlanceRecordActivity
        val list = history.requireViewById<RecyclerView>(R.id.recyclerView)
        // The records load after the screen opens, so the wait ends at the first title.
        StartWalk.waitFor("the balance changes") { FromHome.texts(list, R.id.tv_title).isNotEmpty() }
        return list
    }
}
