/*
 * Checks the Mine tab for each role and the Settings screens its rows open: version check,
 * clearing the cache, removing face data, resetting a password, binding a phone and signing out.
 * The companion object is shared with the other test classes: it signs in through the launcher,
 * keeps the controller of every screen it starts in one list, and follows each intent a screen
 * asks to start. Each home call destroys the screens of the call before, so tests in one JVM do
 * not leave old observers behind. Results are checked both on screen (toasts, dialogs, views) and
 * in the stub server's tables.
 */
package com.albevik.growthcompass4

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.albevik.base.common.Commons
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import com.albevik.base.widget.SystemMessageDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Mine tab per role and the screens its rows open (Settings: version check, bind a phone, sign out). */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @get:Rule
    val stub = StubRule(pointed = true)
    /**
     * Reads the rule's current server on each use.
     */
    private val server get() = stub.server

    @Test
    fun theMineTabListsTheRowsOfEachRole() {
        assertEquals(listOf("我的相册", "我的日志", "我的助手", "通讯录", "意见与反馈", "设置"), rows(mineTab("teacher")))
        // A parent's exchange-record row comes with the school's exchange menu.
        assertEquals("a parent has no assistant", listOf("我的相册", "我的日志", "通讯录", "意见与反馈", "设置"), rows(mineTab("parent")).filter { it != "兑换记录" })
    }

    @Test
    fun settingsChecksTheServersVersionOfEachAppAndSignsOut() {
        val teacherSettings = settings("teacher")
        teacherSettings.requireViewById<View>(R.id.tvCheckVersion).performClick()
        // The system notice shown after log-in is not the version dialog.
        StartWalk.waitFor("the version dialog") { ShadowDialog.getShownDialogs().lastOrNull { it !is SystemMessageDialog }?.isShowing == true }
        // Dialogs are matched by any text inside them, collected from the whole decor view, so the
        // check does not depend on the layout's ids.
        assertTrue(texts(ShadowDialog.getShownDialogs().last { it !is SystemMessageDialog }.window!!.decorView).containsAll(listOf("发现新版本 4.1.0", "新增常用功能编辑")))

        // The parent app's newest version is the one installed.
        ShadowDialog.reset()
        val parentSettings = settings("parent")
        parentSettings.requireViewById<View>(R.id.tvCheckVersion).performClick()
        StartWalk.waitFor("the answer") { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        // The parent check passes only if no dialog at all shows a new-version title; a toast
        // alone is not enough.
        assertTrue(ShadowDialog.getShownDialogs().none { d -> texts(d.window!!.decorView).any { it.startsWith("发现新版本") } })

        parentSettings.requireViewById<View>(R.id.tv_sign_out).performClick()
        StartWalk.waitFor("log-in") { StartWalk.nextStarted()?.component?.className?.endsWith("LoginActivity") == true }
        // Signing out must remove the stored username, which is why a fresh launch below goes to
        // log-in.
        assertEquals(null, StartWalk.prefs("Account").getString("username", null))
        start(RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! })
        assertEquals("signed out, the launcher opens log-in", "LoginActivity", follow().javaClass.simpleName)
    }

    @Test
    fun clearingTheCacheSignsInAgain() {
        val settings = settings("teacher")
        settings.requireViewById<View>(R.id.tv_clear_cache).performClick()
        StartWalk.waitFor("the cache cleared") { ShadowToast.getTextOfLatestToast() == "缓存清理成功" }
        // T001 is the teacher01 seed user; clearing the cache must sign in again with the stored
        // account and not close Settings.
        assertEquals("signed in again as the stored account", "T001", Commons.getInstance().userBean?.userId)
        assertFalse(settings.isFinishing)
    }

    /** The password was changed elsewhere: the sign-in of clearing the cache is refused. */
    @Test
    fun clearingTheCacheSaysWhyTheSignInIsRefused() {
        val settings = settings("teacher")
        // Changes the seed password in the server table after sign-in, so the cache clear's new
        // sign-in with the stored password is refused.
        server.table("accounts").map { it.asJsonObject }.first { it["DLM"].asString == "teacher01" }.addProperty("MM", "135790")
        settings.requireViewById<View>(R.id.tv_clear_cache).performClick()
        // Taken right after the click, so it is the dialog the clear opened; the test waits for it
        // to close before reading the toast.
        val progress = ShadowDialog.getLatestDialog()
        StartWalk.waitFor("the progress closed") { !progress.isShowing }
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
    }

    /** The server no longer knows the user the sign-in of clearing the cache looks up: the app goes on. */
    @Test
    fun clearingTheCacheOutlivesAFailedUserLookup() {
        val settings = settings("teacher")
        val crashes = mutableListOf<Throwable>()
        // Collects uncaught exceptions on this thread instead of letting them end the run, so the
        // assertion can report them.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // Drains the users table from the front until it is empty, so the lookup after the
            // clear finds no user.
            while (server.table("users").size() > 0) server.table("users").remove(0)
            settings.requireViewById<View>(R.id.tv_clear_cache).performClick()
            StartWalk.waitFor("the cache cleared") { ShadowToast.getTextOfLatestToast() == "缓存清理成功" }
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Restores the default handler even when an assertion fails, so later tests on this
            // thread crash normally.
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }

    @Test
    fun aParentRemovesTheChildsFaceDataWithTheAccountPassword() {
        val settings = settings("parent")
        val face = settings.requireViewById<View>(R.id.llFace)
        StartWalk.waitFor("the child's face row") { face.visibility == View.VISIBLE }
        settings.requireViewById<View>(R.id.tvRemoveFace).performClick()
        (ShadowDialog.getShownDialogs().last { it !is SystemMessageDialog } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartWalk.settle()
        // The password prompt is found by the input field it holds, not by its order among the
        // shown dialogs.
        val ask = ShadowDialog.getShownDialogs().last { it.window!!.decorView.findViewById<View>(R.id.et_input) != null } as AlertDialog
        ask.findViewById<EditText>(R.id.et_input)!!.setText("000000")
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartWalk.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "密码错误" }
        StartWalk.settle()
        // A wrong password must leave the face flag at 1; the same prompt is reused for the right
        // password below.
        assertEquals(1, student("ST001")["SFCJRL"].asInt)

        // 654321 is the parent01 password used at sign-in, so this try must succeed and hide the
        // face row.
        ask.findViewById<EditText>(R.id.et_input)!!.setText("654321")
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartWalk.waitFor("the face data removed") { face.visibility == View.GONE }
        assertEquals(0, student("ST001")["SFCJRL"].asInt)
    }

    /** Settings → 重置学生密码 is a parent's, for the child: a teacher, who has no child, is refused. */
    @Test
    fun aTeacherIsNotToldOfAResetThatNamesNoStudent() {
        settings("teacher").requireViewById<View>(R.id.tvResetPwd).performClick()
        val reset = follow()
        assertEquals("ResetPwdActivity", reset.javaClass.simpleName)
        reset.requireViewById<EditText>(R.id.etPwd).setText("kx2468")
        reset.requireViewById<EditText>(R.id.etPwdRepeat).setText("kx2468")
        reset.requireViewById<View>(R.id.btnSure).performClick()
        StartWalk.settle()
        assertEquals("当前账号没有关联学生，无法重置密码", ShadowToast.getTextOfLatestToast())
        // No reset request may reach the server when the account has no linked student.
        assertEquals(0, server.table("passwordResets").size())
    }

    private fun student(id: String) = server.table("students").map { it.asJsonObject }.first { it["Id"].asString == id }

    @Test
    fun bindingAPhoneNeedsTheCodeTheServerSent() {
        val settings = settings("teacher")
        settings.requireViewById<View>(R.id.tv_bind_phone).performClick()
        val bind = follow()
        assertEquals("BindPhoneActivity", bind.javaClass.simpleName)
        val phone = bind.requireViewById<EditText>(R.id.etPhone)
        val code = bind.requireViewById<EditText>(R.id.etCode)

        phone.setText("1380000")
        bind.requireViewById<View>(R.id.btnCode).performClick()
        // A seven-digit number is refused before any code is requested.
        assertEquals("请输入11位手机号", phone.error)
        phone.setText("13811112222")
        bind.requireViewById<View>(R.id.btnCode).performClick()
        // Exactly one code row must exist, so the sent code can be read from index 0.
        StartWalk.waitFor("the code") { server.table("verifyCodes").size() == 1 }
        val sent = server.table("verifyCodes")[0].asJsonObject["Code"].asString

        // Picks a code that surely differs from the one sent, so the bind below is always refused.
        code.setText(if (sent == "000000") "111111" else "000000")
        bind.requireViewById<View>(R.id.btnBind).performClick()
        StartWalk.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(bind.isFinishing)

        code.setText(sent)
        bind.requireViewById<View>(R.id.btnBind).performClick()
        StartWalk.waitFor("the binding") { bind.isFinishing }
        assertEquals("绑定成功!", ShadowToast.getTextOfLatestToast())
        val teacher = server.table("users").map { it.asJsonObject }.first { it["Id"].asString == "T001" }
        assertEquals("13811112222", teacher["Phone"].asString)
    }

    companion object {
        /**
         * The controllers of every screen the companion started, in order; closeAll empties it
         * after destroying them.
         */
        private val started = mutableListOf<ActivityController<out Activity>>()

        /**
         * Signs in with the seed account of [role] (launcher → log-in → home). ARouter's init runs
         * once a JVM and keeps the Application of the test before, so it is run again for this one;
         * screens of an earlier sign-in are closed first (their observers of the app's shared live data go with them).
         */
        fun home(role: String): FragmentActivity {
            // Destroys the screens of any sign-in before, so only this sign-in's screens observe
            // the app's shared menu data.
            closeAll()
            val app = RuntimeEnvironment.getApplication()
            ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
            ARouter.init(app)
            // Clearing the stored account makes the launcher open log-in, which the assertion
            // below requires.
            StartWalk.prefs("Account").edit().clear().commit()
            StartWalk.prefs("AppRole").edit().putString("role", role).commit()
            start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            val login = follow()
            assertEquals("LoginActivity", login.javaClass.simpleName)
            // Each role has one seed account: parent01 with 654321, any other role teacher01 with
            // 123456.
            if (role == "parent") StartWalk.signIn(login, "parent01", "654321") else StartWalk.signIn(login, "teacher01", "123456")
            return follow() as FragmentActivity
        }

        /** Puts the started screens in the background (their observers stop receiving). */
        fun stopAll() = started.forEach { runCatching { it.pause().stop() } }

        fun closeAll() {
            // Destroys in reverse order of starting; runCatching skips screens already finished or
            // in a state where a step throws.
            started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
            started.clear()
        }

        @Suppress("UNCHECKED_CAST")
        fun start(intent: Intent): Activity =
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { started.add(it) }.get()

        /** Starts the screen the last one opened. */
        fun follow(): Activity {
            var next: Intent? = null
            // Polls until StartWalk.nextStarted yields an intent, then starts that screen through
            // start so it joins the list.
            StartWalk.waitFor("the next screen") { next = StartWalk.nextStarted(); next != null }
            return start(next!!)
        }

        /** Signs in and opens the Mine tab. */
        fun mineTab(role: String): FragmentActivity {
            val main = home(role)
            // Selecting the tab item switches to the Mine tab; settle lets the switch and its
            // loading run before rows are read.
            main.requireViewById<BottomNavigationView>(R.id.bottomTabs).selectedItemId = R.id.tab_mine
            StartWalk.settle()
            return main
        }

        fun rows(main: Activity): List<String> {
            val list = main.requireViewById<RecyclerView>(R.id.recyclerView)
            list.measure(0, 0)
            // The 4000-pixel height gives room to bind every row the indexes below look up.
            list.layout(0, 0, 1080, 4000)
            return (0 until list.adapter!!.itemCount).map {
                list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name)!!.text.toString()
            }
        }

        /** Taps the Mine row that reads [title]. */
        fun tapRow(main: Activity, title: String) {
            // A missing title gives -1, so the !! below fails at the tap instead of tapping a
            // wrong row.
            val i = rows(main).indexOf(title)
            main.requireViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            StartWalk.settle()
        }

        /** Mine → 设置. */
        fun settings(role: String): Activity {
            val main = mineTab(role)
            tapRow(main, "设置")
            // Fails at once when the Settings row opens some other screen.
            return follow().also { assertEquals("SettingActivity", it.javaClass.simpleName) }
        }

        /**
         * Depth first: a TextView gives its text, a ViewGroup the texts of its children in child
         * order, any other view nothing.
         */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
