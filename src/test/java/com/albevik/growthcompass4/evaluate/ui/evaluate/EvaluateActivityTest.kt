/*
 * Tests EvaluateActivity on its own. It is started from an intent carrying the activity,
 * evaluation, class and pupil ids instead of by walking from home. A new StubServer is started
 * before each test and stopped after it, with a signed-in teacher set up against it.
 * openEvaluation waits until the one index group shows two children, check ticks a child by its
 * position, submit sends the fragment's commit, and each test then reads the new row of
 * "evaluations".
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import com.albevik.growthcompass4.StartWalk
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.evaluate.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class EvaluateActivityTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = StubServer.start(0)
        StartWalk.signedInTeacher(server)
    }

    @After
    fun stop() = server.stop()

    /**
     * Ticking the first child stores index I11 with a score of 2.0.
     */
    @Test
    fun aStudentScoredOnAnIndexIsStoredByTheServer() {
        val activity = openEvaluation()
        val before = server.table("evaluations").size()
        check(activity, 0)
        submit(activity)

        waitFor { server.table("evaluations").size() == before + 1 }
        val saved = server.table("evaluations")[before].asJsonObject
        assertEquals("E01", saved["EvationId"].asString)
        assertEquals("T001", saved["PJR"].asString)
        assertEquals("ST001", saved["CollegePeopleList"].asJsonArray[0].asJsonObject["CollegePeopleId"].asString)
        val indexes = saved["EalvtionindexList"].asJsonArray
        assertEquals(1, indexes.size())
        assertEquals("I11", indexes[0].asJsonObject["Id"].asString)
        assertEquals(2.0, indexes[0].asJsonObject["Score"].asDouble, 0.0)
    }

    /**
     * Submitting with nothing ticked is refused. The second child, ticked next, is stored with a
     * negative score of -1.0.
     */
    @Test
    fun nothingCheckedIsRefusedAndADeductionIsStoredBelowZero() {
        val activity = openEvaluation()
        val before = server.table("evaluations").size()
        submit(activity)
        assertEquals("请至少勾选一项!", ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.table("evaluations").size())

        check(activity, 1)
        submit(activity)
        waitFor { server.table("evaluations").size() == before + 1 }
        val index = server.table("evaluations")[before].asJsonObject["EalvtionindexList"].asJsonArray[0].asJsonObject
        assertEquals("I12", index["Id"].asString)
        assertEquals(-1.0, index["Score"].asDouble, 0.0)
    }

    private fun openEvaluation(): EvaluateActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EvaluateActivity::class.java)
            .putExtra("activeId", "A01").putExtra("evationId", "E01").putExtra("classId", "C101")
            .putExtra("collegePeopleId", "ST001").putExtra("peopleName", "李明")
        val activity = Robolectric.buildActivity(EvaluateActivity::class.java, intent).setup().get()
        // The indexes arrive after setup, so this waits for both children before handing the
        // screen back.
        waitFor { childList(activity).adapter!!.itemCount == 2 }
        return activity
    }

    /** The children of the one index group, listed under it. */
    private fun childList(activity: EvaluateActivity): RecyclerView {
        val groups = activity.findViewById<RecyclerView>(R.id.indexRecycler)!!
        // Every lookup asserts that the single group is 行为习惯, so a different first group fails
        // right here.
        assertEquals("行为习惯", itemView(groups, 0).findViewById<TextView>(R.id.tvNode)!!.text.toString())
        return itemView(groups, 0).findViewById<RecyclerView>(R.id.expandRecyclerView)!!
    }

    private fun check(activity: EvaluateActivity, position: Int) {
        itemView(childList(activity), position).findViewById<AppCompatCheckBox>(R.id.item_name)!!.performClick()
    }

    private fun submit(activity: EvaluateActivity) {
        activity.supportFragmentManager.findFragmentById(R.id.evaluateContainer)!!
            .onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        // Runs the posted main-thread work that the commit started.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun itemView(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        // The list is measured and laid out at 1080×1920 so that it binds its rows. Without a
        // layout pass no view holder exists, and findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls every 20 ms for up to ten seconds and then fails with "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // The main looper is idled before each check, so the work posted to the UI thread can
            // run.
            shadowOf(Looper.getMainLooper()).idle()
            // An exception inside the condition counts as false, so looking up views that do not
            // exist yet simply retries.
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
