/*
 * Walks the class-management and exchange screens as teacher01, signed in from the launcher,
 * against a stub server whose tables hold students, groups, group members and exchange records.
 * Each test reaches its screen through open, which clicks a home menu and then a child in the grid
 * it opens; StartWalk.follow gives the activity each click opened. Writes reach the server
 * asynchronously, so tests poll its tables with StartWalk.waitFor and call StartWalk.settle before
 * reading the screen. Reopening a screen after finish checks that the change also shows on a fresh
 * load. Every row lookup goes through row, which idles the main looper and lays the list out first
 * so view holders exist.
 */
package com.albevik.manage

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.exchange.ui.transaction.TransactionStudentsActivity
import com.albevik.manage.ui.group.GroupsActivity
import com.albevik.manage.ui.member.StudentsActivity
import com.albevik.manage.ui.student.AccountNumberActivity
import com.albevik.manage.ui.student.StudentNumberActivity
import com.albevik.manage.ui.teacher.BindingTeachersActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/**
 * teacher01 from the launcher: home → 班级管理 → students, teachers, parent accounts, student
 * numbers, groups of the own class (C101); home → 兑换中心 → 兑换 → the class's students.
 */
@RunWith(RobolectricTestRunner::class)
class ManageTest {
    private lateinit var server: StubServer
    private lateinit var home: Activity

    @Before
    fun signIn() {
        server = StubServer.start(0)
        // Each test starts from the home activity returned after the teacher role logs in as
        // teacher01 with password 123456.
        home = StartWalk.home(server, "teacher", "teacher01", "123456")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun studentsOfTheOwnClass() {
        val screen = open("班级管理", "学生管理") as StudentsActivity
        assertEquals(listOf("李明", "赵小雨"), texts(screen, R.id.manageList, R.id.item_student_name))
    }

    @Test
    fun aTickedStudentIsRemoved() {
        val screen = open("班级管理", "学生管理") as StudentsActivity
        // Reading the names first waits until the list has rows, so the menu selections below act
        // on a filled list.
        texts(screen, R.id.manageList, R.id.item_student_name)
        // The commit item is selected once before and once after ticking the second row; after
        // that sequence student ST002 must be gone from the server.
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        row(screen.requireViewById(R.id.manageList), 1).requireViewById<View>(R.id.item_student_check).performClick()
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        // The server's thread may change the table while it is read here: a read that meets it is tried again.
        StartWalk.waitFor("the removal") { runCatching { server.table("students").none { it.asJsonObject["Id"].asString == "ST002" } }.getOrDefault(false) }
        StartWalk.settle()
        // After the removal only the first student remains, both on this screen and on the
        // reopened one below.
        assertEquals(listOf("李明"), texts(screen, R.id.manageList, R.id.item_student_name))

        screen.finish()
        val again = open("班级管理", "学生管理") as StudentsActivity
        assertEquals(listOf("李明"), texts(again, R.id.manageList, R.id.item_student_name))
    }

    @Test
    fun teachersOfTheSchool() {
        val screen = open("班级管理", "教师管理") as BindingTeachersActivity
        assertEquals(listOf("王老师", "张老师"), texts(screen, R.id.manageList, R.id.item_student_name))
    }

    @Test
    fun parentAccountsWithMaskedPhones() {
        val screen = open("班级管理", "家长账号") as AccountNumberActivity
        // Rows come back in the table's order; the second student has no parent account, so its
        // account text is empty and its phone shows the not-bound text, while a bound phone is
        // masked as 139****0001.
        assertEquals(listOf("parent01", ""), texts(screen, R.id.manageList, R.id.tvAccountNumber))
        assertEquals(listOf("139****0001", "暂未绑定"), texts(screen, R.id.manageList, R.id.tvPhone))
    }

    @Test
    fun studentNumbersAreSavedAndReadBack() {
        val screen = open("班级管理", "学号管理") as StudentNumberActivity
        assertEquals(listOf("1", "2"), texts(screen, R.id.manageList, R.id.etNumber))
        row(screen.requireViewById(R.id.manageList), 1).requireViewById<EditText>(R.id.etNumber).setText("12")
        // Old toasts are cleared so the wait below ends only on the toast from this save.
        ShadowToast.reset()
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        StartWalk.waitFor("the save") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Row 1 of the students table is ST002, and its BH field now holds the typed 12.
        assertEquals("12", server.table("students")[1].asJsonObject["BH"].asString)

        screen.finish()
        val again = open("班级管理", "学号管理") as StudentNumberActivity
        assertEquals(listOf("1", "12"), texts(again, R.id.manageList, R.id.etNumber))
    }

    @Test
    fun groupsAreListedAndOneIsDeleted() {
        val screen = open("班级管理", "班级小组") as GroupsActivity
        assertEquals(listOf("第1组", "第2组"), texts(screen, R.id.groupList, R.id.item_group_name))
        // GroupsActivity.EDIT is selected before a row's delete cell is clicked.
        screen.onOptionsItemSelected(RoboMenuItem(GroupsActivity.EDIT))
        row(screen.requireViewById(R.id.groupList), 0).requireViewById<View>(R.id.item_group_delete).performClick()
        StartWalk.waitFor("the delete") { server.table("groups").size() == 1 }
        StartWalk.settle()
        assertEquals(listOf("第2组"), texts(screen, R.id.groupList, R.id.item_group_name))
        // Deleting group GR01 also leaves no member rows for GR01 on the server.
        assertEquals(0, server.table("groupMembers").count { it.asJsonObject["GroupId"].asString == "GR01" })

        screen.finish()
        val again = open("班级管理", "班级小组") as GroupsActivity
        assertEquals(listOf("第2组"), texts(again, R.id.groupList, R.id.item_group_name))
    }

    @Test
    fun aGroupIsAddedWithTheTickedStudents() {
        val groups = open("班级管理", "班级小组") as GroupsActivity
        texts(groups, R.id.groupList, R.id.item_group_name)
        groups.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        // The commit item on the groups screen opens the add-group screen.
        val add = StartWalk.follow()
        val students = add.requireViewById<RecyclerView>(R.id.studentList)
        assertEquals(listOf("李明", "赵小雨"), texts(add, R.id.studentList, R.id.item_student_name))
        row(students, 1).requireViewById<View>(R.id.item_student_check).performClick()
        add.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        // Two seeded groups plus the new one make three; the new group is the last row, named 第3组,
        // and its only member is ST002, the ticked second student.
        StartWalk.waitFor("the new group") { server.table("groups").size() == 3 }
        val group = server.table("groups")[2].asJsonObject
        assertEquals("第3组", group["name"].asString)
        val members = server.table("groupMembers").filter { it.asJsonObject["GroupId"].asString == group["id"].asString }
        assertEquals(listOf("ST002"), members.map { it.asJsonObject["StudentId"].asString })
    }

    @Test
    fun aMemberIsTakenOutOfTheGroup() {
        val groups = open("班级管理", "班级小组") as GroupsActivity
        texts(groups, R.id.groupList, R.id.item_group_name)
        // Clicking a group row opens that group's member screen, here for GR01.
        row(groups.requireViewById(R.id.groupList), 0).performClick()
        val members = StartWalk.follow()
        val list = members.requireViewById<RecyclerView>(R.id.memberList)
        // 李明 and the add cell.
        assertEquals(2, waitForRows(list))
        assertEquals("李明", row(list, 0).requireViewById<TextView>(R.id.item_member_name).text.toString())
        row(list, 0).requireViewById<View>(R.id.item_member_delete).performClick()
        StartWalk.waitFor("the removal") { runCatching { server.table("groupMembers").none { it.asJsonObject["GroupId"].asString == "GR01" } }.getOrDefault(false) }
        StartWalk.settle()
        // Of the two cells one was the member, so only the add cell is left.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun pickedStudentsJoinTheGroup() {
        val groups = open("班级管理", "班级小组") as GroupsActivity
        texts(groups, R.id.groupList, R.id.item_group_name)
        row(groups.requireViewById(R.id.groupList), 0).performClick()
        val members = StartWalk.follow()
        val list = members.requireViewById<RecyclerView>(R.id.memberList)
        assertEquals(2, waitForRows(list))
        // Position 1 is the add cell after the single member, and clicking it opens the student
        // picker.
        row(list, 1).performClick()
        val pick = StartWalk.follow()
        row(pick.requireViewById(R.id.studentList), 1).performClick()
        assertEquals(listOf("李明", "赵小雨"), texts(pick, R.id.studentList, R.id.item_student_name))
        pick.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        // The picker's result code and intent are passed to the members screen through
        // receiveResult, as if the picker had returned to it.
        shadowOf(members).receiveResult(pick.intent,
            shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        StartWalk.waitFor("the new member") {
            server.table("groupMembers").any { it.asJsonObject["GroupId"].asString == "GR01" && it.asJsonObject["StudentId"].asString == "ST002" }
        }
        StartWalk.settle()
        // The existing member, the picked student and the add cell make three cells.
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun exchangeListsTheClassesStudentsAndAStudentLeadsToTheirRecords() {
        val screen = open("兑换中心", "兑换") as TransactionStudentsActivity
        assertEquals(listOf("李明", "赵小雨"), texts(screen, R.id.studentList, R.id.item_student_name))
        row(screen.requireViewById(R.id.studentList), 1).performClick()
        val records = StartWalk.follow()
        // Selecting the second student shows only that student's records: one item with the amount
        // 10.0.
        assertEquals(listOf("铅笔"), texts(records, R.id.recyclerView, R.id.tv_class))
        assertEquals(listOf("赵小雨"), texts(records, R.id.recyclerView, R.id.tv_name))
        assertEquals(listOf("10.0"), texts(records, R.id.recyclerView, R.id.tv_article))
    }

    @Test
    fun exchangeRecordsOfAllStudentsNewestFirst() {
        val records = open("兑换中心", "兑换记录")
        // Newest first puts the second student's record ahead of the first student's.
        assertEquals(listOf("赵小雨", "李明"), texts(records, R.id.recyclerView, R.id.tv_name))
        assertEquals(listOf("铅笔", "笔记本"), texts(records, R.id.recyclerView, R.id.tv_class))
    }

    @Test
    fun numbersTheServerRefusesAreNotStoredAndItsMessageIsShown() {
        val screen = open("班级管理", "学号管理") as StudentNumberActivity
        texts(screen, R.id.manageList, R.id.etNumber)
        row(screen.requireViewById(R.id.manageList), 1).requireViewById<EditText>(R.id.etNumber).setText("12")
        // 赵小雨 moves to another class after the list was read: the save is refused as a whole.
        server.table("students")[1].asJsonObject.addProperty("ClassId", "C102")
        ShadowToast.reset()
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        StartWalk.waitFor("the answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("学生不在本班: ST002", ShadowToast.getTextOfLatestToast())
        // The refused save leaves BH at its seeded 2, the value the list showed before the edit.
        assertEquals("2", server.table("students")[1].asJsonObject["BH"].asString)
    }

    @Test
    fun nothingTickedIsRefusedWithoutCallingTheServer() {
        val groups = open("班级管理", "班级小组") as GroupsActivity
        texts(groups, R.id.groupList, R.id.item_group_name)
        groups.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        val add = StartWalk.follow()
        texts(add, R.id.studentList, R.id.item_student_name)
        // With nothing ticked the commit is refused with a toast, and the groups table keeps its
        // two rows.
        add.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        assertEquals("请选择小组成员", ShadowToast.getTextOfLatestToast())
        StartWalk.settle()
        assertEquals(2, server.table("groups").size())

        row(groups.requireViewById(R.id.groupList), 0).performClick()
        val members = StartWalk.follow()
        // The add cell is the last row, so its index is the row count minus one whatever the
        // member count is.
        row(members.requireViewById(R.id.memberList), waitForRows(members.requireViewById(R.id.memberList)) - 1).performClick()
        val pick = StartWalk.follow()
        texts(pick, R.id.studentList, R.id.item_student_name)
        pick.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast())
    }

    /** Taps the home menu [menu], then its child [child] in the grid it opens. */
    private fun open(menu: String, child: String): Activity {
        val menus = home.requireViewById<RecyclerView>(R.id.rvMenus)
        // StartWalk.waitFor fails with IllegalStateException; the rethrow adds the names and count
        // home does show, to tell a wrong menu from an unloaded list.
        try {
            StartWalk.waitFor("'$menu' on home") { names(menus).contains(menu) }
        } catch (e: IllegalStateException) {
            throw IllegalStateException("${e.message}; home shows ${names(menus)} of ${menus.adapter?.itemCount}", e)
        }
        row(menus, names(menus).indexOf(menu)).performClick()
        val grid = StartWalk.follow().requireViewById<RecyclerView>(R.id.recyclerView)
        // A child name not in the grid gives index -1, and row then fails on the missing view
        // holder.
        row(grid, names(grid).indexOf(child)).performClick()
        return StartWalk.follow()
    }

    /**
     * With no adapter yet the list counts as empty, so the wait in open can poll before the menus
     * load.
     */
    private fun names(list: RecyclerView) = (0 until (list.adapter?.itemCount ?: 0)).map {
        row(list, it).requireViewById<TextView>(R.id.item_menu_text).text.toString()
    }

    private fun waitForRows(list: RecyclerView): Int {
        // Only a first row is waited for; settle is called before the count is taken, and that
        // count is the return value.
        StartWalk.waitFor("the rows") { (list.adapter?.itemCount ?: 0) > 0 }
        StartWalk.settle()
        return list.adapter!!.itemCount
    }

    private fun texts(screen: Activity, listId: Int, textId: Int): List<String> {
        val list = screen.requireViewById<RecyclerView>(listId)
        waitForRows(list)
        return (0 until list.adapter!!.itemCount).map { row(list, it).requireViewById<TextView>(textId).text.toString() }
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Idling the main looper first lets posted adapter updates land before the layout.
        shadowOf(Looper.getMainLooper()).idle()
        // Exact 720 by 2560 specs give a tall area, so each row of these short lists is laid out
        // and has a holder; a row beyond that area would fail on the !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2560)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
