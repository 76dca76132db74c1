/*
 * Drives the app from its launcher through the area, school and log-in screens against a stub
 * server started on a free port for each test, using StartWalk's helpers, which all read and write
 * the same app SharedPreferences. Before each test, the server's URL is stored under the "server"
 * key of the "BaseUrl" prefs. The first test walks the whole start once per role, clearing the
 * stored school and account first so that each pass begins at the area choice. The second test
 * reaches log-in directly and checks its refusals through toasts. Because the empty fields are
 * refused without a request, the toast count shows whether any server answer came.
 */
package com.albevik.growthcompass4

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** The start, from the launcher against the stub server: area → school → log-in → home, and log-in's refusals. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A new server is started for every test in startServer and stopped in stopServer, so no test
     * sees another test's server.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        // Only the "server" key is written here, not "BaseUrl". StubRule writes both keys when it
        // skips the area choice.
        StartWalk.prefs("BaseUrl").edit().putString("server", server.baseUrl()).commit()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun teacherAndParentGoFromAreaToSchoolToLogInToHome() {
        for ((role, name, password) in listOf(Triple("teacher", "teacher01", "123456"), Triple("parent", "parent01", "654321"))) {
            // The first pass leaves a stored school and a signed-in user, and the launcher then
            // goes straight home. Removing "BaseUrl" and clearing "Account" sends the second pass
            // back to the area screen.
            StartWalk.prefs("BaseUrl").edit().remove("BaseUrl").commit()
            StartWalk.prefs("Account").edit().clear().commit()
            StartWalk.prefs("AppRole").edit().putString("role", role).commit()
            val area = StartWalk.launchAndFollow()
            assertEquals("AreaActivity", area.javaClass.simpleName)
            StartWalk.choose(area, "东城区")
            val school = StartWalk.follow()
            assertEquals(listOf("阳光实验小学", "东城第二小学"), StartWalk.items(school.requireViewById(R.id.areaList)))
            StartWalk.choose(school, "阳光实验小学")
            val login = StartWalk.follow()
            // Trailing slashes are trimmed on both sides, so a URL stored with or without a final
            // "/" still matches the server's.
            assertEquals(server.baseUrl().trimEnd('/'), StartWalk.prefs("BaseUrl").getString("BaseUrl", null)?.trimEnd('/'))
            StartWalk.signIn(login, name, password)
            assertEquals("$role reaches home", "MainActivity", StartWalk.follow().javaClass.simpleName)
            assertEquals(name, StartWalk.prefs("Account").getString("username", null))
            // Signed in: the launcher now goes straight home.
            assertEquals("MainActivity", StartWalk.launchAndFollow().javaClass.simpleName)
        }
    }

    @Test
    fun logInRefusesAWrongPasswordAnEmptyFieldAndTheOtherRole() {
        // loginScreen stores a school URL but no account, so the launcher skips the area and
        // school screens.
        val login = loginScreen("teacher")
        StartWalk.signIn(login, "teacher01", "000000")
        // The wrong password is refused only after the server's answer, which is asynchronous. The
        // test waits for the toast instead of reading it straight after signIn.
        StartWalk.waitFor("the server's answer") { ShadowToast.shownToastCount() > 0 }
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())

        // The reset zeroes the toast count, so the count of 2 checked below covers just the two
        // empty-field toasts.
        ShadowToast.reset()
        StartWalk.signIn(login, "", "123456")
        assertEquals("请输入用户名!", ShadowToast.getTextOfLatestToast())
        StartWalk.signIn(login, "teacher01", "")
        assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast())
        // settle gives any stray request time to answer. A third toast would show that the login
        // screen sent one.
        StartWalk.settle()
        assertEquals("no request, so no server answer", 2, ShadowToast.shownToastCount())

        ShadowToast.reset()
        // These credentials are valid for a parent, but the stored role is teacher. The refusal
        // comes after the server accepts them.
        StartWalk.signIn(login, "parent01", "654321")
        StartWalk.waitFor("the role check") { ShadowToast.shownToastCount() > 0 }
        assertEquals("请使用教师账号登陆", ShadowToast.getTextOfLatestToast())
        StartWalk.settle()
        // No screen is started and log-in stays open after the role refusal.
        assertEquals(null, StartWalk.nextStarted())
        assertFalse(login.isFinishing)
    }

    /** A school is stored and no one is signed in: the launcher opens log-in. */
    private fun loginScreen(role: String): Activity {
        StartWalk.prefs("AppRole").edit().putString("role", role).commit()
        StartWalk.prefs("BaseUrl").edit().putString("BaseUrl", server.baseUrl()).commit()
        return StartWalk.launchAndFollow().also { assertEquals("LoginActivity", it.javaClass.simpleName) }
    }
}
