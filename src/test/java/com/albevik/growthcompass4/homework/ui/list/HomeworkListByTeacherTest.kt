/*
 * Checks that the teacher's homework list shows what the server returns for an optional course
 * filter. Each call to rowsShown builds a new list screen with the filterCourse extra, polls until
 * the items arrive, and returns how many there are after checking that the adapter shows the same
 * number.
 */
package com.albevik.growthcompass4.homework.ui.list

import com.albevik.growthcompass4.StartWalk
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.homework.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The teacher's homework list comes from the server and keeps only the course it is filtered by. */
@RunWith(RobolectricTestRunner::class)
class HomeworkListByTeacherTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = StubServer.start(0)
        // The list screen needs a signed-in teacher, which is set up here before any screen is
        // built.
        StartWalk.signedInTeacher(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theServersHomeworkIsListedAndTheCourseFilterExcludesOthers() {
        // No filter gives all three rows: two for K01 and one for K02.
        assertEquals(3, rowsShown(null))
        assertEquals(2, rowsShown("K01"))
        assertEquals(1, rowsShown("K02"))
    }

    private fun rowsShown(course: String?): Int {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeworkListByTeacherActivity::class.java)
            .putExtra("filterCourse", course)
        val activity = Robolectric.buildActivity(HomeworkListByTeacherActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the main looper so posted results are applied and sleeping
        // 20 ms between passes. If nothing arrives, the loop just ends and the count checks fail.
        while (activity.items.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle, so the adapter has taken in the items before its count is compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.items.size, list.adapter!!.itemCount)
        return activity.items.size
    }
}
