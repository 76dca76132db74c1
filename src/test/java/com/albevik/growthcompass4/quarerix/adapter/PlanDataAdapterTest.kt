/*
 * Checks that the plan adapter shows one plan's on-time, late and unfinished counts as
 * whole-percent shares of their sum. It also checks that a plan whose counts are all zero still
 * binds.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.FrameLayout
import android.widget.TextView
import app.common.ChartColors
import com.albevik.growthcompass4.grwothreport.R
import com.albevik.growthcompass4.quarerix.bean.PlanBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlanDataAdapterTest {

    /**
     * Builds an adapter holding a single plan and creates its row inside a bare Robolectric
     * parent. It binds position 0 and returns the three share labels in on-time, late and
     * unfinished order.
     */
    private fun bind(finished: Int, lagFinished: Int, notFinish: Int): List<String> {
        val bean = PlanBean().apply { HDMC = "阅读计划"; this.finished = finished; this.lagFinished = lagFinished; this.notFinish = notFinish }
        val adapter = PlanDataAdapter(listOf(bean)).apply { colors = ChartColors.pieColors() }
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 0)
        return listOf(R.id.tvOnTimeCount, R.id.tvDelayCount, R.id.tvUnfinish).map { holder.itemView.findViewById<TextView>(it)!!.text.toString() }
    }

    @Test
    fun sharesAreWholePercentsOfThePlansTotal() {
        // The counts sum to 6+3+1 = 10, so the shares are 6/10, 3/10 and 1/10, shown as 60%, 30%
        // and 10%.
        assertEquals(listOf("60%", "30%", "10%"), bind(6, 3, 1))
    }

    @Test
    fun aPlanWithNothingCountedShowsZeroPercent() {
        // With a total of zero the row must still bind, and each share reads 0%.
        assertEquals(listOf("0%", "0%", "0%"), bind(0, 0, 0))
    }
}
