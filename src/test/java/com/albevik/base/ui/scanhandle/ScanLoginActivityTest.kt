/*
 * Tests ScanLoginActivity started with a QRCodeBean as teacher01. Confirming stores one
 * qrCodeLogins row and closes with 登录成功; cancelling closes the screen and stores nothing.
 */
package com.albevik.base.ui.scanhandle

import android.content.Intent
import android.view.View
import com.albevik.base.R
import com.albevik.base.entity.QRCodeBean
import com.albevik.growthcompass4.StartWalk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** Scan log-in: signed in as teacher01, a computer's log-in code is confirmed or cancelled. */
@RunWith(RobolectricTestRunner::class)
class ScanLoginActivityTest {
    private lateinit var server: StubServer

    @Before
    fun signIn() {
        server = StubServer.start(0)
        assertEquals("MainActivity", StartWalk.home(server, "teacher", "teacher01", "123456").javaClass.simpleName)
    }

    @After
    fun stop() = server.stop()

    private fun scan(codeId: String) = StartWalk.start(
        Intent(RuntimeEnvironment.getApplication(), ScanLoginActivity::class.java)
            .putExtra("qrCode", QRCodeBean().apply { Id = codeId; Key = "login-$codeId" })
    )

    @Test
    fun confirmSignsTheComputerInAsTheTeacherAndCancelSendsNothing() {
        val screen = scan("PC-01")
        screen.requireViewById<View>(R.id.tvSure).performClick()
        StartWalk.waitFor("the log-in stored") { server.table("qrCodeLogins").size() == 1 }
        val saved = server.table("qrCodeLogins")[0].asJsonObject
        // The stored log-in pairs the scanned code's Id under RedisInfo with the Id T001 under
        // UserInfo.
        assertEquals("PC-01", saved["RedisInfo"].asJsonObject["Id"].asString)
        assertEquals("T001", saved["UserInfo"].asJsonObject["Id"].asString)
        StartWalk.waitFor("the screen to close") { screen.isFinishing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())

        val other = scan("PC-02")
        other.requireViewById<View>(R.id.tvCancel).performClick()
        // Cancel finishes synchronously; after settle the table still holds only the first log-in.
        assertTrue(other.isFinishing)
        StartWalk.settle()
        assertEquals(1, server.table("qrCodeLogins").size())
    }
}
