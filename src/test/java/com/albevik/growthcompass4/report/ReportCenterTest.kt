/*
 * Drives a teacher through 报告中心 to each report screen against a stub server, and checks figures
 * computed from the seeded evaluations. Each test starts the server, points ARouter's context at
 * this Application and records every created activity through lifecycle callbacks. After each
 * test, the recorded activities, their fragments and their fragments' view lifecycles are stripped
 * of menu-store observers, and then the server stops. openReport and openStageAnalysis reach a
 * report by tapping list rows by their text. pick sets a DropTabView filter by invoking the popup
 * list's item-click listener directly. texts and find read ExcelPanel tables by walking their
 * views.
 */
package com.albevik.growthcompass4.report

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.common.MenuStore
import cn.zhouchaoyuan.excelpanel.ExcelPanel
import com.albevik.base.ui.ChainDialogFragment
import com.albevik.base.widget.DropTabView
import com.albevik.base.widget.SystemMessageDialog
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.report.ui.reportCenter.EvaluateAnalysisByStageActivity
import com.albevik.growthcompass4.report.ui.total.PersonalTotalScoreActivity
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/**
 * Teacher: home → 报告中心 → a report. The figures are the server's, computed from the stored
 * evaluations (seed: 行为规范(上) stage 1 — 一年级(1)班 both students evaluated by the teacher,
 * 一年级(2)班 only a self evaluation).
 */
@RunWith(RobolectricTestRunner::class)
class ReportCenterTest {
    private lateinit var server: StubServer

    /**
     * Holds each activity from creation until destruction, filled by the callbacks registered in
     * start. stop walks this list to reach every lifecycle owner the test created.
     */
    private val screens = mutableListOf<Activity>()

    @Before
    fun start() {
        server = StubServer.start(0)
        // ARouter keeps the context of the first Application it was given (init runs once a
        // process); screens opened by path must start from this test's Application.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // The callbacks register on this test's Application, so only screens started in this test
        // are recorded.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { screens.add(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            // Destroyed screens leave the list, so stop only touches screens that are still alive.
            override fun onActivityDestroyed(activity: Activity) { screens.remove(activity) }
        })
    }

    /**
     * Drops this test's screens' observers of the app-wide menu store (its single-delivery live
     * data would otherwise hand the next test's menus to the screens of this one).
     */
    @After
    fun stop() {
        // Recursively collects each fragment, its view lifecycle owner and the same from its child
        // fragments. The view owner is read only when the view is non-null, because
        // viewLifecycleOwner throws when a fragment has no view.
        fun owners(fragments: List<Fragment>): List<LifecycleOwner> = fragments.flatMap { f ->
            listOfNotNull(f, f.view?.let { f.viewLifecycleOwner }) + owners(f.childFragmentManager.fragments)
        }
        // Every recorded FragmentActivity, and every owner under it, has its observers removed
        // from both live data.
        screens.filterIsInstance<FragmentActivity>().flatMap { listOf(it) + owners(it.supportFragmentManager.fragments) }.forEach {
            MenuStore.menusLiveData.removeObservers(it)
            MenuStore.otherMenusLiveData.removeObservers(it)
        }
        server.stop()
    }

    /** Home → 报告中心 → the report [name]. */
    private fun openReport(name: String): Activity {
        val center = FromHome.openMenu(FromHome.teacher(server), "报告中心")
        tapRow(center.requireViewById(R.id.recyclerView), R.id.item_menu_text, name)
        return StartWalk.follow()
    }

    /**
     * Waits until the text appears in the list, then clicks the row at the text's first index. It
     * then settles, so any screen the click opens has started before follow() is called.
     */
    private fun tapRow(list: RecyclerView, textId: Int, text: String) {
        StartWalk.waitFor("'$text' in the list") { text in FromHome.texts(list, textId) }
        FromHome.row(list, FromHome.texts(list, textId).indexOf(text)).performClick()
        StartWalk.settle()
    }

    /** Home → 报告中心 → 测评情况分析 → 行为规范 → 行为规范(上). */
    private fun openStageAnalysis(): EvaluateAnalysisByStageActivity {
        val actives = openReport("测评情况分析")
        // list() searches rootLayout again on each call, so the second tap uses whatever list is
        // there after the first tap.
        fun list() = find(actives.requireViewById(R.id.rootLayout))
        tapRow(list(), R.id.item_active_text, "行为规范")
        tapRow(list(), R.id.tvName, "行为规范(上)")
        return StartWalk.follow() as EvaluateAnalysisByStageActivity
    }

    /**
     * Returns the view itself if it is a RecyclerView; otherwise returns the first child subtree
     * that yields one. A leaf that is not a ViewGroup fails the cast, and runCatching turns that
     * failure into null. firstNotNullOf throws when no child yields a list.
     */
    private fun find(view: View): RecyclerView =
        if (view is RecyclerView) view else (0 until (view as ViewGroup).childCount).firstNotNullOf { i ->
            runCatching { find(view.getChildAt(i)) }.getOrNull()
        }

    private fun rows(screen: Activity) = screen.requireViewById<RecyclerView>(R.id.recyclerView)

    /** The rows a list holds (an empty list shows one empty-view row). */
    private fun count(list: RecyclerView) = when (val adapter = list.adapter) {
        is BaseRecyclerViewAdapter<*, *> -> adapter.datas.size
        else -> adapter!!.itemCount
    }

    /** Opens the drop tab [tab] and picks the item at [position] of its list (as a tap on the row reports it). */
    private fun pick(tabs: DropTabView, tab: Int, position: (List<Any?>) -> Int) {
        // Clicking the tab opens its popup, and the most recent popup window is taken as that
        // tab's list.
        tabs.getChildAt(tab).performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.requireViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as BaseRecyclerViewAdapter<*, *>
        // The adapter's item-click listener is private, so it is read by reflection and called
        // with the list and the chosen position.
        val tap = BaseRecyclerViewAdapter::class.java.getDeclaredField("onItemClickListener").apply { isAccessible = true }
        (tap.get(adapter) as BaseRecyclerViewAdapter.OnItemClickListener).onItemClickListener(list, position(adapter.datas))
        StartWalk.settle()
    }

    /**
     * The item is found by equality; if it is absent, indexOf gives -1 and that value is passed on
     * as the position.
     */
    private fun pick(screen: Activity, tab: Int, item: String) =
        pick(screen.requireViewById(R.id.dropView), tab) { it.indexOf(item) }

    @Test
    fun stageAnalysisShowsTheUnfinishedClassesAndExportsTheGrade() {
        val stage = openStageAnalysis()
        // By default only the unfinished class is listed, so one row shows out of the two classes.
        StartWalk.waitFor("the classes") { count(rows(stage)) == 1 }
        assertEquals("共2个班级，已完成1个", stage.requireViewById<TextView>(R.id.tvTips).text.toString())
        assertEquals(listOf("一年级(2)班"), FromHome.texts(rows(stage), R.id.tvRowName))
        assertEquals(listOf("1"), FromHome.texts(rows(stage), R.id.tvRowCol4))

        // The teacher has allowed the app to write files.
        shadowOf(stage.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Permissions are granted before the share item is selected, and selecting it starts the
        // export.
        stage.onOptionsItemSelected(RoboMenuItem(R.id.menu_share))
        // The file name joins the stage, the grade, the stage's time range and the evaluation
        // type.
        val name = "行为规范(上)-一年级-2026-09-01 00:00:00~2026-10-31 23:59:59-主评.xls"
        // The export goes to the external files dir, or to filesDir when no storage is mounted.
        val files = listOf(stage.getExternalFilesDir("excel"), stage.filesDir).map { File(it, name) }
        // The test polls until either candidate file has content.
        StartWalk.waitFor("the export") { files.any { it.length() > 0 } }
        val xml = files.first { it.length() > 0 }.readText()
        // The export is spreadsheet XML: a worksheet named after the grade, listing both classes
        // whether finished or not.
        assertTrue(xml.contains("ss:Name=\"一年级\"") && xml.contains("一年级(1)班") && xml.contains("一年级(2)班"))
        // The file is offered to the apps that view it.
        var open: Intent? = null
        // nextStartedActivity is consumed by each poll, so the first non-null intent is kept in
        // open.
        StartWalk.waitFor("the file offered") { open = shadowOf(stage.application).nextStartedActivity; open != null }
        // The started intent may be a chooser that wraps the view intent in EXTRA_INTENT. Either
        // way, the inner action must be ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, (open!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: open!!).action)
    }

    @Test
    fun stageAnalysisFilterByFinishedExcludesTheOtherClasses() {
        val stage = openStageAnalysis()
        StartWalk.waitFor("the classes") { count(rows(stage)) == 1 }
        // Tab 2 is the finish-state filter, and picking 已完成 replaces the row with the finished
        // class.
        pick(stage, 2, "已完成")
        assertEquals(listOf("一年级(1)班"), FromHome.texts(rows(stage), R.id.tvRowName))
        // The finished class shows 0 in column 4, against 1 for the unfinished class.
        assertEquals(listOf("0"), FromHome.texts(rows(stage), R.id.tvRowCol4))
        pick(stage, 2, "未完成")
        assertEquals(listOf("一年级(2)班"), FromHome.texts(rows(stage), R.id.tvRowName))
    }

    /** 自评 counts only self evaluations: the teacher's no longer finish 一年级(1)班, 陈大伟's own finishes 一年级(2)班. */
    @Test
    fun stageAnalysisTypeFilterCountsOnlyThatTypesEvaluations() {
        val stage = openStageAnalysis()
        StartWalk.waitFor("the classes") { count(rows(stage)) == 1 }
        // Tab 1 is the evaluation-type filter, and a change reloads the rows, so the assertion
        // waits.
        pick(stage, 1, "自评")
        StartWalk.waitFor("the self evaluations") { FromHome.texts(rows(stage), R.id.tvRowName) == listOf("一年级(1)班") }
        assertEquals(listOf("2"), FromHome.texts(rows(stage), R.id.tvRowCol4))
        assertEquals("共2个班级，已完成1个", stage.requireViewById<TextView>(R.id.tvTips).text.toString())
        pick(stage, 1, "互评")
        // Under 互评 no class is finished, so both classes are listed and the tips count drops to 0.
        StartWalk.waitFor("no class finished") { FromHome.texts(rows(stage), R.id.tvRowName) == listOf("一年级(1)班", "一年级(2)班") }
        assertEquals("共2个班级，已完成0个", stage.requireViewById<TextView>(R.id.tvTips).text.toString())
    }

    @Test
    fun progressAnalysisCountsTheTermsEvaluationsPerClass() {
        val progress = openReport("过程评价分析")
        // Both classes are listed, and the tips line sums their evaluations.
        StartWalk.waitFor("the classes") { count(rows(progress)) == 2 }
        assertEquals("共评价2次", progress.requireViewById<TextView>(R.id.tvTips).text.toString())
        assertEquals(listOf("一年级(1)班", "一年级(2)班"), FromHome.texts(rows(progress), R.id.tvRowName))
        // evaluations, students not evaluated, students evaluated in all
        assertEquals(listOf("2", "0"), FromHome.texts(rows(progress), R.id.tvRowCol2))
        assertEquals(listOf("0", "1"), FromHome.texts(rows(progress), R.id.tvRowCol3))
        assertEquals(listOf("3", "0"), FromHome.texts(rows(progress), R.id.tvRowCol4))
    }

    /** 按月 counts the whole month: today's at first, then the month picked (每周阅读 was given on 12-01 and 12-08). */
    @Test
    fun progressAnalysisByMonthCountsTheWholeMonth() {
        val progress = openReport("过程评价分析")
        StartWalk.waitFor("the classes") { count(rows(progress)) == 2 }
        // 按月 switches the period to a month, starting from the current month shown in tvTime.
        pick(progress, 1, "按月")
        // The expected month uses the same yyyy-MM form as tvTime, taken from the device clock.
        val today = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Date())
        val tips = progress.requireViewById<TextView>(R.id.tvTips)
        val time = progress.requireViewById<TextView>(R.id.tvTime)
        assertEquals(today, time.text.toString())
        // The expected count comes from the stub's HD11 evaluations dated in the current month, so
        // the check holds in any month.
        val thisMonth = server.table("evaluations").map { it.asJsonObject }
            .count { it["EvationId"].asString == "HD11" && it["EvalutionTime"].asString.startsWith(today) }
        StartWalk.waitFor("this month's evaluations") { tips.text.toString() == "共评价${thisMonth}次" }
        // Each pass picks a month in the dialog: November should show 0 evaluations and December
        // 2.
        for ((month, evaluations) in listOf(Calendar.NOVEMBER to 0, Calendar.DECEMBER to 2)) {
            time.performClick()
            // The most recent dialog that is not a SystemMessageDialog is taken as the date
            // picker.
            val picker = ShadowDialog.getShownDialogs().last { it !is SystemMessageDialog } as DatePickerDialog
            // Any day works, because the whole month is counted.
            picker.updateDate(2026, month, 15)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            StartWalk.waitFor("the month's evaluations") { tips.text.toString() == "共评价${evaluations}次" }
        }
        // After the loop, tvTime shows the last month picked.
        assertEquals("2026-12", time.text.toString())
    }

    @Test
    fun featureRankingOrdersTheGradesStudentsByTheSystemsPoints() {
        val ranking = openReport("特色体系报表")
        val list = rows(ranking)
        // Three students are listed before any filter is set.
        StartWalk.waitFor("the students") { count(list) == 3 }
        val tabs = ranking.requireViewById<DropTabView>(R.id.dropView)
        pick(tabs, 1) { 0 } // the whole term
        StartWalk.waitFor("the term's ranking") { FromHome.texts(list, R.id.tvStudentName) == listOf("赵小雨", "李明", "陈大伟") }
        // Scores are parsed as numbers and truncated, so a text such as "9.0" compares as "9".
        assertEquals(listOf("9", "5", "1"), FromHome.texts(list, R.id.tvScore).map { it.toDouble().toInt().toString() })
        // One system counts only its own indexes.
        pick(tabs, 0) { items -> items.indexOfFirst { (it as? GrowthSystemEntity)?.name == "学习之星" } }
        // Counting only 学习之星's indexes changes the order of the same three students.
        StartWalk.waitFor("学习之星's ranking") { FromHome.texts(list, R.id.tvStudentName) == listOf("李明", "赵小雨", "陈大伟") }
        assertEquals(listOf("2", "1", "0"), FromHome.texts(list, R.id.tvScore).map { it.toDouble().toInt().toString() })
    }

    /** The class filter's 一年级 → 一年级全部 lists the grade's students, as the grade does (after one class). */
    @Test
    fun featureRankingOfAGradesAllEntryListsTheGradesStudents() {
        // The cast gives access to supportFragmentManager, which is where the class picker is
        // found.
        val ranking = openReport("特色体系报表") as FragmentActivity
        val list = rows(ranking)
        StartWalk.waitFor("the students") { count(list) == 3 }
        pick(ranking.requireViewById(R.id.dropView), 1) { 0 } // the whole term
        // First the single class is picked, which lists two students; then the grade's 全部 entry,
        // which lists all three.
        for ((all, students) in listOf(false to listOf("赵小雨", "李明"), true to listOf("赵小雨", "李明", "陈大伟"))) {
            ranking.requireViewById<View>(R.id.tvFilter).performClick()
            StartWalk.settle()
            // The last ChainDialogFragment is the picker that the tvFilter tap just opened, and
            // its second child is the organisation list.
            val chain = ranking.supportFragmentManager.fragments.filterIsInstance<ChainDialogFragment>().last()
            val orgs = (chain.requireView() as ViewGroup).getChildAt(1) as RecyclerView
            tapRow(orgs, R.id.text, "一年级")
            tapRow(orgs, R.id.text, if (all) "一年级全部" else "一年级(1)班")
            // runCatching lets the wait keep polling while the list cannot be read.
            StartWalk.waitFor("the students") { runCatching { FromHome.texts(list, R.id.tvStudentName) }.getOrNull() == students }
        }
        // The grade's 全部 entry gives the same three scores as the unfiltered whole-term ranking.
        assertEquals(listOf("9", "5", "1"), FromHome.texts(list, R.id.tvScore).map { it.toDouble().toInt().toString() })
    }

    @Test
    fun totalFormRanksTheClassAndItsDetailSplitsTheScoresByActivity() {
        val form = openReport("总表")
        // The class list is found anywhere in the window, and tapping the class row lists its
        // members.
        tapRow(find(form.window.decorView), R.id.tvRowName, "一年级(1)班")
        val list = form.requireViewById<RecyclerView>(R.id.recyclerView)
        StartWalk.waitFor("the class's members") { FromHome.texts(list, R.id.tvName) == listOf("赵小雨", "李明") }
        assertEquals(listOf("9", "5"), FromHome.texts(list, R.id.tvScore))

        // The first tvRowCol4 on the screen is clicked to open the per-activity detail table.
        form.requireViewById<View>(R.id.tvRowCol4).performClick()
        val detail = StartWalk.follow()
        val panel = detail.requireViewById<ExcelPanel>(R.id.excelPanel)
        // More than five texts means the header's six cells are already shown.
        StartWalk.waitFor("the table") { texts(panel).size > 5 }
        val cells = texts(panel)
        assertEquals(listOf("序号", "姓名", "行为规范(上)", "每周阅读", "文明礼仪周", "总分"), cells.take(6))
        // After the six header cells, each row of six is chunked and its index dropped; the set
        // ignores row order. Each row's total is the sum of its activities: 2+2+1 = 5 and 4+1+4 =
        // 9.
        assertEquals(setOf(listOf("李明", "2", "2", "1", "5"), listOf("赵小雨", "4", "1", "4", "9")),
            cells.drop(6).chunked(6).map { it.drop(1) }.toSet())
    }

    @Test
    fun personalTotalScoreSumsEachTopIndexAndSortsTheMembersByAColumn() {
        // The test signs in as a teacher first, then starts the screen directly with an intent
        // rather than through the menus.
        FromHome.teacher(server)
        val screen = StartWalk.start(Intent(RuntimeEnvironment.getApplication(), PersonalTotalScoreActivity::class.java)
            .putExtra("activeId", "E01").putExtra("classId", "C101").putExtra("activeType", 4))
        val panel = screen.requireViewById<ExcelPanel>(R.id.excelPanel)
        StartWalk.waitFor("the scores") { texts(panel).size > 3 }
        // texts reads the panel row by row: the header cells, then each member's name, index sum
        // and total.
        assertEquals(listOf("姓名", "行为习惯", "总分", "赵小雨", "4", "4", "李明", "1", "1"), texts(panel))
        // A header tap sorts that column, first ascending.
        find(panel, "总分").performClick()
        // After one tap, the member with total 1 comes before the member with total 4.
        assertEquals(listOf("姓名", "行为习惯", "总分", "李明", "1", "1", "赵小雨", "4", "4"), texts(panel))
    }

    @Test
    fun classRankListsTheTeachersClassByTheTermsPoints() {
        val rank = openReport("班级排行")
        val list = rows(rank)
        StartWalk.waitFor("the ranking") { count(list) == 2 }
        assertEquals(listOf("赵小雨", "李明"), FromHome.texts(list, R.id.tvName))
        // In this list, scores keep one decimal.
        assertEquals(listOf("9.0", "5.0"), FromHome.texts(list, R.id.tvScore))
    }

    @Test
    fun indexCountsCountEachIndexOfTheActivityAndItsMembers() {
        val counts = openReport("指标统计")
        val list = rows(counts)
        StartWalk.waitFor("the indexes") { count(list) == 2 }
        assertEquals(listOf("主动问好", "乱扔垃圾"), FromHome.texts(list, R.id.tvIndexName))
        // The two counts, 4+1 = 5, make up the total shown in tvTips below.
        assertEquals(listOf("4", "1"), FromHome.texts(list, R.id.tvCount))
        assertEquals(listOf("加分项", "减分项"), FromHome.texts(list, R.id.tvIndexType))
        assertEquals("共评价5次", counts.requireViewById<TextView>(R.id.tvTips).text.toString())

        FromHome.row(list, 0).performClick()
        val info = StartWalk.follow()
        val members = rows(info)
        StartWalk.waitFor("the members") { count(members) == 3 }
        assertEquals(listOf("赵小雨", "李明", "陈大伟"), FromHome.texts(members, R.id.tvName))
        // In this list, scores show two decimals.
        assertEquals(listOf("4.00", "2.00", "2.00"), FromHome.texts(members, R.id.tvScore))
        info.requireViewById<View>(R.id.llOrder).performClick()
        assertEquals(listOf("1", "1", "2"), FromHome.texts(members, R.id.tvCount))
    }

    /**
     * Depth-first list of the non-empty texts of shown TextViews. Hidden and empty cells are
     * skipped, so blank cells do not shift the positions compared above.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view (a table cell) holding the text [text]. */
    private fun find(view: View, text: String): View = when {
        // The matching TextView's parent is returned, as the cell that receives the click.
        view is TextView && view.text.toString() == text -> view.parent as View
        // Each child is tried in order, and a branch without a match gives null via runCatching.
        // firstNotNullOf throws NoSuchElementException when no child matches.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { find(view.getChildAt(it), text) }.getOrNull() }
        else -> throw NoSuchElementException(text)
    }
}
