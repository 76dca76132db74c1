/*
 * Tests ScanHandleActivity started with a device code (codeType 0) as teacher01. Confirming stores
 * one binding of the teacher's class to the device and closes the screen; cancelling closes it at
 * once and stores nothing.
 */
package com.albevik.base.ui.scanhandle

import android.content.Intent
import android.widget.TextView
import com.albevik.base.R
import com.albevik.growthcompass4.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** Scan to bind a device: signed in as teacher01, the screen opened with what a device's code gives. */
@RunWith(RobolectricTestRunner::class)
class ScanHandleActivityTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = StubServer.start(0)
        assertEquals("MainActivity", StartWalk.home(server, "teacher", "teacher01", "123456").javaClass.simpleName)
    }

    @After
    fun stop() = server.stop()

    private fun scanDevice(device: String) = StartWalk.start(
        Intent(RuntimeEnvironment.getApplication(), ScanHandleActivity::class.java)
            .putExtra("codeValue", device).putExtra("codeType", 0)
    ).also { screen ->
        val message = screen.requireViewById<TextView>(R.id.tvMessage)
        // The message fills in once the teacher's class is loaded, so the screen is waited on
        // before any tap.
        StartWalk.waitFor("the teacher's class") { message.text.isNotEmpty() }
    }

    @Test
    fun confirmBindsTheTeachersClassToTheDeviceAndCancelLeavesIt() {
        val screen = scanDevice("DEV-01")
        assertEquals("是否将班级一年级(1)班与设备绑定?", screen.requireViewById<TextView>(R.id.tvMessage).text.toString())
        assertEquals("确认绑定", screen.requireViewById<TextView>(R.id.tvSure).text.toString())
        screen.requireViewById<TextView>(R.id.tvSure).performClick()
        StartWalk.waitFor("the binding") { server.table("deviceBindings").size() == 1 }
        val saved = server.table("deviceBindings")[0].asJsonObject
        // BJId holds the class id C101 and SBId the scanned code DEV-01.
        assertEquals("C101", saved["BJId"].asString)
        assertEquals("DEV-01", saved["SBId"].asString)
        StartWalk.waitFor("the screen to close") { screen.isFinishing }

        val other = scanDevice("DEV-02")
        other.requireViewById<TextView>(R.id.tvCancel).performClick()
        // Cancel finishes the screen synchronously; settle lets pending work run before the count
        // shows there is still one binding.
        assertTrue(other.isFinishing)
        StartWalk.settle()
        assertEquals(1, server.table("deviceBindings").size())
    }
}
