/*
 * Checks the home tab against the stub server's seed: each role's menu grid, the parent's pay
 * notice, the screen a menu opens, editing the common menus and signing back in. Sign-in and
 * screen starts go through MineTabTest's companion, so its list of started screens is shared
 * across these tests. The expected menus are read straight from the server's menus table, not
 * written into the test. Tapping a menu does not start its screen; the test reads the intent
 * StartWalk.nextStarted returns and checks its class and extras.
 */
package com.albevik.growthcompass4

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevik.base.entity.MenuEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab from the start: the server's menus for the user, a menu opening its screen by its code, the parent's pay notice. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule
    val stub = StubRule(pointed = true)
    /**
     * A getter, so each use reads the rule's current server and never a copy taken at
     * construction.
     */
    private val server get() = stub.server

    @Test
    fun theTeachersMenusOpenTheirScreensByCode() {
        val home = home("teacher")
        // Sorted on both sides, so only the set of names is compared, not the grid's order.
        assertEquals(seedMenus(1), menus(home).sorted())
        // takeIf turns a visible notice into a non-null value that fails assertNull; a hidden or
        // gone notice passes.
        assertNull("the teacher sees no pay notice", home.requireViewById<TextView>(R.id.tvPayNotice).takeIf { it.isShown })

        tap(home, "作业检查")
        assertEquals("com.albevik.growthcompass4.homework.ui.list.HomeworkListByTeacherActivity", StartWalk.nextStarted()?.component?.className)

        // A menu with child menus hands them to its screen.
        tap(home, "兑换中心")
        val exchange = StartWalk.nextStarted()!!
        assertEquals("com.albevik.growthcompass4.exchange.ui.ExchangeCenterActivity", exchange.component?.className)
        // Only the first two child codes are checked, so further children in the seed do not break
        // the test.
        val children = exchange.getParcelableArrayListExtra<MenuEntity>("childList")!!.map { it.codeOREId }
        assertEquals(listOf("ExchangeTransaction", "TransactionRecord"), children.take(2))
        assertEquals("ExchangeCenter", exchange.getStringExtra("code"))
    }

    @Test
    fun theParentSeesTheSchoolsPayNoticeAndTheParentsMenus() {
        val home = home("parent")
        // The notice arrives after the screen starts, so the test waits until it becomes visible
        // before reading its text.
        StartWalk.waitFor("the pay notice") { home.requireViewById<TextView>(R.id.tvPayNotice).visibility == View.VISIBLE }
        assertEquals("本学期课后服务费请于9月30日前缴纳", home.requireViewById<TextView>(R.id.tvPayNotice).text.toString())
        assertEquals(seedMenus(3), menus(home).sorted())
    }

    @Test
    fun aTeacherMakesMenusCommonAndTheHomeTabKeepsThem() {
        val home = home("teacher")
        home.requireViewById<View>(R.id.tvUsedEdit).performClick()
        // The home screen is stopped before the edit screen starts, so its observers stop
        // receiving while the edit screen loads the menus.
        MineTabTest.stopAll()
        val edit = MineTabTest.follow()
        // Waits until the edit grid lists every seeded teacher menu, so the indexes that tap uses
        // match the full list.
        StartWalk.waitFor("all menus") { grid(edit).adapter!!.itemCount == seedMenus(1).size }
        tap(edit, "作业检查")
        // 作业检查 is tapped twice, yet after saving it must appear exactly once, first in the common
        // list.
        tap(edit, "作业检查")
        tap(edit, "报告中心")
        edit.requireViewById<View>(R.id.btnSave).performClick()
        assertEquals(true, edit.isFinishing)

        // The stored choice is read back by the next start of the home tab.
        MineTabTest.closeAll()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        MineTabTest.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val again = MineTabTest.follow()
        val used = again.requireViewById<RecyclerView>(R.id.rvUsedMenus)
        StartWalk.waitFor("the common menus") { used.adapter!!.itemCount == 2 }
        assertEquals(listOf("作业检查", "报告中心"), names(used))
    }

    /** Names of the seed's menus of school S001 for a user type, sorted. */
    @Test
    fun aTeacherWhoSignsOutAndInAgainSeesTheMenus() {
        MineTabTest.settings("teacher").requireViewById<View>(R.id.tv_sign_out).performClick()
        // The sign-out only finishes the screens; closeAll destroys them so the next home screen
        // is the only observer left.
        MineTabTest.closeAll() // the screens sign-out finished go, with their observers of the menus
        val login = MineTabTest.follow()
        assertEquals("LoginActivity", login.javaClass.simpleName)
        StartWalk.signIn(login, "teacher01", "123456")
        val again = MineTabTest.follow()
        StartWalk.waitFor("the menus") { grid(again).adapter!!.itemCount > 0 }
        assertEquals(seedMenus(1), menus(again).sorted())
    }

    /**
     * Filters the seed to school S001 and one user type; these tests pass 1 for the teacher and 3
     * for the parent, and compare the sorted names.
     */
    private fun seedMenus(userType: Int) = server.table("menus").map { it.asJsonObject }
        .filter { it["schoolId"].asString == "S001" && it["userType"].asInt == userType }
        .map { it["Name"].asString }.sorted()

    private fun home(role: String): Activity {
        // The grid fills in asynchronously, so this waits until it has rows and then lets pending
        // work settle before returning.
        val main = MineTabTest.home(role)
        StartWalk.waitFor("the menus") { grid(main).adapter!!.itemCount > 0 }
        StartWalk.settle()
        return main
    }

    /**
     * Lays the grid out again on each call, so rows bound since the last read also have view
     * holders.
     */
    private fun grid(main: Activity) = main.requireViewById<RecyclerView>(R.id.rvMenus).apply {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
    }

    private fun menus(main: Activity): List<String> = names(grid(main))

    private fun names(grid: RecyclerView): List<String> {
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 4000)
        return (0 until grid.adapter!!.itemCount).map {
            grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.item_menu_text)!!.text.toString()
        }
    }

    private fun tap(main: Activity, name: String) {
        // indexOf returns -1 when the name is missing; findViewHolderForAdapterPosition then
        // returns null and the !! fails the test there.
        val i = menus(main).indexOf(name)
        grid(main).findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        StartWalk.settle()
    }
}
