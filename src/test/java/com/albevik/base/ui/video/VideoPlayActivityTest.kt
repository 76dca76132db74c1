/*
 * Drives the teacher app from the launcher to the homework list and checks that tapping a
 * homework's video tile starts VideoPlayActivity on a file of the stub server. Before each test a
 * stub server starts and its base URL goes into the BaseUrl preferences, so the walk's requests
 * reach it; it is stopped after each test. Each StartWalk.follow starts the screen the one before
 * asked for. The helpers lay a list out before reading it, because only rows that are laid out
 * have view holders.
 */
package com.albevik.base.ui.video

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A homework's video attachment, tapped in the teacher's homework list, plays in VideoPlayActivity. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        // Written before any screen starts, so the launcher and sign-in already read this server
        // address.
        StartWalk.prefs("BaseUrl").edit().putString("server", server.baseUrl()).commit()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aVideoAttachmentOpensThePlayerOnItsAddress() {
        // Stored before the launcher starts, so the whole walk runs with the teacher role.
        StartWalk.prefs("AppRole").edit().putString("role", "teacher").commit()
        StartWalk.choose(StartWalk.launchAndFollow(), "东城区")
        StartWalk.choose(StartWalk.follow(), "阳光实验小学")
        StartWalk.signIn(StartWalk.follow(), "teacher01", "123456")
        val home = StartWalk.follow()
        val menus = home.requireViewById<RecyclerView>(R.id.rvMenus)
        // The menus come from the server after the home screen starts, so this polls until the
        // name appears.
        StartWalk.waitFor("the menus") { "作业检查" in names(menus) }
        StartWalk.settle()
        row(menus, names(menus).indexOf("作业检查")).performClick()
        val homework = StartWalk.follow()
        val list = homework.requireViewById<RecyclerView>(R.id.recyclerView)
        StartWalk.waitFor("the homework") { (list.adapter?.itemCount ?: 0) > 0 }
        StartWalk.settle()

        val attachments = row(list, 0).findViewById<RecyclerView>(R.id.mediaRecyclerView)!!
        val tile = row(attachments, 0) as ViewGroup
        // The tile's second child holds its type label; checking it makes sure the click below
        // opens a video attachment.
        assertEquals("视频", (tile.getChildAt(1) as TextView).text.toString())
        tile.performClick()

        val player = StartWalk.follow()
        assertEquals(VideoPlayActivity::class.java, player.javaClass)
        // The path is appended with no separator, so the expected value relies on baseUrl() ending
        // in a slash.
        val address = server.baseUrl() + "video/jingyesi.mp4"
        assertEquals(address, shadowOf(player.requireViewById<VideoView>(R.id.videoView)).videoURIString)
    }

    private fun names(list: RecyclerView): List<String?> {
        layOut(list)
        // A row with no view holder maps to null instead of failing, so the waitFor above simply
        // polls again.
        return (0 until (list.adapter?.itemCount ?: 0)).map {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.item_menu_text)?.text?.toString()
        }
    }

    private fun row(list: RecyclerView, position: Int): View {
        layOut(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Lays the list out tall enough to hold all its rows. */
    private fun layOut(list: RecyclerView) {
        // measure(0, 0) passes UNSPECIFIED specs; the layout that follows fixes the bounds at 1080
        // by 4000 so every row the test reads gets bound.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
    }
}
