/*
 * Drives the teacher's evaluation screens end to end under Robolectric, against the stub server
 * held by StubRule, and also checks the teacher's course table. Each test signs in through
 * FromHome, taps rows that it finds by their text, and moves to the next screen with
 * StartWalk.follow(). It waits with StartWalk.waitFor wherever a list fills after a server reply.
 * The result is judged on the server side: the size of its "evaluations" table is read before a
 * commit, and the new row at that index is then checked field by field.
 */
package com.albevik.growthcompass4.evaluate

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.evaluate.ui.evaluate.EvaluateActivity
import com.albevik.growthcompass4.evaluate.ui.stage.StageFragment
import com.albevik.growthcompass4.evaluate.widget.TimeView
import com.albevik.growthcompass4.evaluate.widget.UploadView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.albevik.growthcompass4.StubRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import com.albevik.base.widget.SystemMessageDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Teacher: 活动评价 → the activity's open child activities and its history (ended ones) → a child's
 * stage → its classes and members → a member scored on the child's indexes → the server stores the evaluation.
 */
@RunWith(RobolectricTestRunner::class)
class EvaluateFlowTest {
    @get:Rule
    val stub = StubRule()
    /**
     * This is a getter, not a stored field. Each use reads whatever server the rule holds at that
     * moment, rather than a value captured when the test object is built, which happens before the
     * rule is applied.
     */
    private val server get() = stub.server

    /** Taps the kind of activity (the school's activity module) called [name]. */
    private fun chooseKind(screen: Activity, name: String) {
        // The !! makes a missing list fail at once, here, rather than as a later null.
        val types = screen.findViewById<RecyclerView>(R.id.typeRecycler)!!
        // The kinds arrive after the screen opens, so the test waits until the name shows among
        // the row texts. The row is then chosen by its position in those texts, so a different
        // order of kinds still finds the right row.
        StartWalk.waitFor("the activity kinds") { name in FromHome.texts(types, R.id.item_active_text) }
        FromHome.row(types, FromHome.texts(types, R.id.item_active_text).indexOf(name)).performClick()
    }

    /**
     * Formats today moved by offset days as yyyy-MM-dd. Calendar.add rolls the month and year
     * over, so an offset of -1 on the first of a month gives the last day of the month before.
     * This is the text that the time view shows and that the server is expected to store.
     */
    private fun day(offset: Int): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)

    /** Opens the date picker of [time] and picks the day [offset] days from today. */
    private fun pickDate(time: TimeView, offset: Int) {
        // Tapping the date text opens the picker dialog.
        time.timeText.performClick()
        // Takes the last shown dialog that is not a SystemMessageDialog, since message dialogs can
        // be showing too. The cast fails the test if that dialog is not a date picker.
        val picker = ShadowDialog.getShownDialogs().last { it !is SystemMessageDialog } as DatePickerDialog
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }
        // Calendar months are zero-based, and so are those of DatePickerDialog.updateDate, so the
        // fields pass through unchanged.
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        // Only the positive button hands the date to the screen; updateDate on its own just moves
        // the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted to the main looper, so the new date or the refusal toast is in
        // place before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Looked up again on each call, and kept nullable, because the stage list lives in a fragment
     * that may not exist yet; waitFor can then retry instead of failing.
     */
    private fun stages(screen: Activity) = screen.findViewById<RecyclerView>(R.id.stageRecycler)

    /**
     * Goes 活动评价 → 阅读之星 → 文明礼仪周 → its earlier stage → class (2) → its one pupil → one index, checks
     * the date guard, and then expects the stored record to carry the class, stage, pupil, index
     * and date that were picked.
     */
    @Test
    fun aMemberOfAnOpenActivityIsScoredAndTheServerStoresIt() {
        // openMenu on the teacher's home returns the screen behind the 活动评价 entry.
        val actives = FromHome.openMenu(FromHome.teacher(server), "活动评价")
        chooseKind(actives, "阅读之星")
        val open = actives.findViewById<RecyclerView>(R.id.activeRecycler)!!
        val history = actives.findViewById<RecyclerView>(R.id.historyRecycler)!!
        // Open and ended activities fill two separate lists, so the wait covers both before
        // anything is asserted.
        StartWalk.waitFor("the activities") {
            FromHome.texts(open, R.id.item_active_title) == listOf("文明礼仪周", "课堂之星") && history.adapter!!.itemCount == 2
        }
        // Each list keeps the order in which the server sends its activities.
        assertEquals(listOf("文明礼仪周", "课堂之星"), FromHome.texts(open, R.id.item_active_title))
        assertEquals(listOf("暑期阅读", "春季运动会"), FromHome.texts(history, R.id.item_active_title))

        // 文明礼仪周 has two started stages: the current one is chosen, the earlier one can be.
        FromHome.row(open, 0).performClick()
        // Two stages are expected for 文明礼仪周.
        StartWalk.waitFor("the stages") { stages(actives)?.adapter?.itemCount == 2 }
        // The fragment is taken from its container so that its adapter's selection can be read.
        // The menu tap is handed to it as a RoboMenuItem, because no real menu is clicked here.
        val stageFragment = (actives as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.stageContainer) as StageFragment
        // Position 1, the current stage, is selected by default. Row 0 is picked next, so the
        // StageId stored at the end (SG01) shows that the screen sends the stage the user chose.
        assertEquals(1, stageFragment.stageAdapter!!.selectedPosition)
        FromHome.row(stages(actives)!!, 0).performClick()
        // menu_sure confirms the stage, and the members screen follows.
        stageFragment.onOptionsItemSelected(RoboMenuItem(R.id.menu_sure))
        val members = StartWalk.follow()
        val classes = members.findViewById<RecyclerView>(R.id.classRecycler)!!
        val people = members.findViewById<RecyclerView>(R.id.memberRecycler)!!
        // The first class's members show by default: two pupils.
        StartWalk.waitFor("the members") { people.adapter!!.itemCount == 2 }
        assertEquals(listOf("一年级(1)班", "一年级(2)班"), FromHome.texts(classes, R.id.tvClassName))
        assertEquals(listOf("李明", "赵小雨"), FromHome.texts(people, R.id.item_name))
        // Picking class (2) reloads the member list. Waiting for a count of one shows that the
        // reload has arrived.
        FromHome.row(classes, 1).performClick()
        StartWalk.waitFor("the other class") { people.adapter!!.itemCount == 1 }
        assertEquals(listOf("陈大伟"), FromHome.texts(people, R.id.item_name))

        // Row 0 of class (2) is the pupil whose record is checked at the end.
        FromHome.row(people, 0).performClick()
        val evaluate = StartWalk.follow() as EvaluateActivity
        // The index list comes with the fragment, which is added once the indexes are loaded.
        StartWalk.waitFor("the indexes") { evaluate.findViewById<RecyclerView>(R.id.indexRecycler)?.adapter?.itemCount == 1 }
        // Each group row holds its own nested list of indexes. Ticking the first child's checkbox
        // selects the index that is later expected as I11.
        val groups = evaluate.findViewById<RecyclerView>(R.id.indexRecycler)!!
        val children = FromHome.row(groups, 0).findViewById<RecyclerView>(R.id.expandRecyclerView)!!
        FromHome.row(children, 0).findViewById<AppCompatCheckBox>(R.id.item_name)!!.performClick()
        // The date: a day ahead is refused, a day back is taken.
        val time = evaluate.findViewById<TimeView>(R.id.timeView)!!
        // The time view starts at today.
        assertEquals(day(0), time.timeText.text.toString())
        pickDate(time, 1)
        // Tomorrow is refused with this toast and the text stays at today. Yesterday is accepted,
        // and it is yesterday's date that must reach the server.
        assertEquals("评价时间不能超过当前时间!", ShadowToast.getTextOfLatestToast())
        assertEquals(day(0), time.timeText.text.toString())
        pickDate(time, -1)
        assertEquals(day(-1), time.timeText.text.toString())
        // Counting the rows before the commit means the new record sits at index `before`,
        // whatever rows the table already held.
        val before = server.table("evaluations").size()
        // The commit menu is handled by the fragment in evaluateContainer, so the tap goes to that
        // fragment.
        evaluate.supportFragmentManager.findFragmentById(R.id.evaluateContainer)!!.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        shadowOf(Looper.getMainLooper()).idle()

        // The save is asynchronous, so the test waits for the table to grow by one.
        StartWalk.waitFor("the stored evaluation") { server.table("evaluations").size() == before + 1 }
        val saved = server.table("evaluations")[before].asJsonObject
        // Each key is compared exactly as the payload spells it. The same EvationId, E01, and PJR,
        // T001, are also expected in EvaluateActivityTest.
        assertEquals("E01", saved["EvationId"].asString)
        assertEquals("T001", saved["PJR"].asString)
        // C102 and ST003 belong to the class and pupil picked after the class switch; SG01 belongs
        // to the earlier stage picked in row 0.
        assertEquals("C102", saved["ClassId"].asString)
        assertEquals("SG01", saved["StageId"].asString)
        assertEquals(day(-1), saved["EvalutionTime"].asString)
        assertEquals("ST003", saved["CollegePeopleList"].asJsonArray[0].asJsonObject["CollegePeopleId"].asString)
        assertEquals("I11", saved["EalvtionindexList"].asJsonArray[0].asJsonObject["Id"].asString)
    }

    /**
     * Follows 课堂之星 and checks that an index's typed text and an uploaded file both travel into the
     * stored evaluation.
     */
    @Test
    fun anIndexCarriesItsTextAndAnUploadedAttachmentIntoTheStoredEvaluation() {
        val actives = FromHome.openMenu(FromHome.teacher(server), "活动评价")
        chooseKind(actives, "阅读之星")
        val open = actives.findViewById<RecyclerView>(R.id.activeRecycler)!!
        StartWalk.waitFor("the activities") { FromHome.texts(open, R.id.item_active_title) == listOf("文明礼仪周", "课堂之星") }
        FromHome.row(open, 1).performClick() // 课堂之星: one stage, no choice
        // With only one stage there is nothing to choose, so the next screen is the members list
        // itself.
        val members = StartWalk.follow()
        val people = members.findViewById<RecyclerView>(R.id.memberRecycler)!!
        StartWalk.waitFor("the members") { people.adapter!!.itemCount == 2 }
        // The second pupil of the first class.
        FromHome.row(people, 1).performClick()
        val evaluate = StartWalk.follow() as EvaluateActivity
        // The index list comes with the fragment, which is added once the indexes are loaded.
        StartWalk.waitFor("the indexes") { evaluate.findViewById<RecyclerView>(R.id.indexRecycler)?.adapter?.itemCount == 1 }
        val groups = evaluate.findViewById<RecyclerView>(R.id.indexRecycler)!!
        val children = FromHome.row(groups, 0).findViewById<RecyclerView>(R.id.expandRecyclerView)!!
        // The single group holds two child indexes, in this order.
        assertEquals(listOf("举手发言", "认真听讲"), FromHome.texts(children, R.id.item_name))
        FromHome.row(children, 0).findViewById<AppCompatCheckBox>(R.id.item_name)!!.performClick()
        // The checkbox is ticked first so that the index is part of the commit. item_edit then
        // opens the attachment screen for that index.
        FromHome.row(children, 0).findViewById<View>(R.id.item_edit)!!.performClick()

        val attach = StartWalk.follow()
        // The text typed into index_title is what is later stored as Description.
        attach.findViewById<EditText>(R.id.index_title)!!.setText("主动回答了三次")
        val upload = attach.findViewById<UploadView>(R.id.uploadview)!!
        (upload.getChildAt(1) as Button).performClick()
        // The content picker never runs. Only its start request is captured, so that a result can
        // be fed back through receiveResult.
        val pick = shadowOf(attach).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A small file is written to the app's files directory and returned as the picked content
        // through a file Uri.
        val file = File(attach.filesDir, "note.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(attach).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The upload is done once one attachment is listed. Its url must also match a FilePath row
        // in the server's files table, which shows that the file was sent and not just displayed.
        StartWalk.waitFor("the upload") { upload.attachments!!.size == 1 }
        val url = upload.attachments!![0].url
        assertTrue(server.table("files").any { it.asJsonObject["FilePath"].asString == url })
        // menu_complete ends the attachment screen with a result.
        attach.onOptionsItemSelected(RoboMenuItem(R.id.menu_complete))
        assertTrue(attach.isFinishing)
        // The result is passed back to the evaluate screen by hand, with the intent that started
        // the attachment screen, so it arrives as a returning screen's result would.
        shadowOf(evaluate).receiveResult(attach.intent, shadowOf(attach).resultCode, shadowOf(attach).resultIntent)

        val before = server.table("evaluations").size()
        evaluate.supportFragmentManager.findFragmentById(R.id.evaluateContainer)!!.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        StartWalk.waitFor("the stored evaluation") { server.table("evaluations").size() == before + 1 }
        // The first stored index must be I21, carrying both the typed text and the uploaded url.
        val index = server.table("evaluations")[before].asJsonObject["EalvtionindexList"].asJsonArray[0].asJsonObject
        assertEquals("I21", index["Id"].asString)
        assertEquals("主动回答了三次", index["Description"].asString)
        assertEquals(url, index["AattachmentList"].asJsonArray[0].asJsonObject["Url"].asString)
    }

    /**
     * In a 教学问卷 questionnaire, answering a question stores one evaluation, and the list marks that
     * question 已评价 once the answer screen's result is delivered. A teacher question is answered
     * per course by picking a teacher and writing a remark.
     */
    @Test
    fun aQuestionAnsweredIsStoredAndComesBackMarkedAnswered() {
        val actives = FromHome.openMenu(FromHome.teacher(server), "活动评价")
        chooseKind(actives, "教学问卷")
        val open = actives.findViewById<RecyclerView>(R.id.activeRecycler)!!
        StartWalk.waitFor("the questionnaires") { FromHome.texts(open, R.id.item_active_title) == listOf("期中教学问卷", "班级管理问卷") }
        FromHome.row(open, 0).performClick()

        val host = StartWalk.follow()
        // A lambda rather than a value: the list may not exist when the screen first appears, so
        // each call looks it up again.
        val questions = { host.findViewById<RecyclerView>(R.id.questionRecycler) }
        // The question about teachers is asked once for each course of the class the teacher may evaluate.
        StartWalk.waitFor("the questions") { questions()?.adapter?.itemCount == 4 }
        // The questions are numbered in order, and the course name is added in brackets to each
        // copy of the teacher question.
        assertEquals(listOf("1. 本学期的教学进度是否合适", "2. 希望增加哪些课堂活动", "3. 老师讲课是否清楚（语文）", "4. 老师讲课是否清楚（数学）"),
            FromHome.texts(questions()!!, R.id.tvQuestion))
        // Every question starts out unanswered.
        assertEquals(listOf("未评价", "未评价", "未评价", "未评价"), FromHome.texts(questions()!!, R.id.tvState))
        FromHome.row(questions()!!, 0).performClick()

        val answer = StartWalk.follow()
        val answers = answer.findViewById<RecyclerView>(R.id.answerRecycler)!!
        // Three options, lettered A to C.
        assertEquals(listOf("A", "B", "C"), FromHome.texts(answers, R.id.tvNum))
        answer.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        // Committing with no option chosen is refused with this toast.
        assertEquals("请选择答案!", ShadowToast.getTextOfLatestToast())
        // Row 1 is option B, and the stored Description is expected to be QA12.
        FromHome.row(answers, 1).performClick()
        val before = server.table("evaluations").size()
        answer.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        // The answer screen finishes after the save, so isFinishing is the signal to read the
        // table.
        StartWalk.waitFor("the stored answer") { answer.isFinishing }
        val saved = server.table("evaluations")[before].asJsonObject
        assertEquals("Q01", saved["EvationId"].asString)
        assertEquals("QT1", saved["EalvtionindexList"].asJsonArray[0].asJsonObject["Id"].asString)
        assertEquals("QA12", saved["EalvtionindexList"].asJsonArray[0].asJsonObject["Description"].asString)

        // Handing the answer screen's result to the host refreshes the marks, and only the first
        // question becomes 已评价.
        shadowOf(host).receiveResult(answer.intent, shadowOf(answer).resultCode, shadowOf(answer).resultIntent)
        StartWalk.waitFor("the answered mark") { FromHome.texts(questions()!!, R.id.tvState) == listOf("已评价", "未评价", "未评价", "未评价") }

        // 语文's teachers: one is checked and given a remark.
        FromHome.row(questions()!!, 2).performClick()
        // Question 3, the 语文 copy, opens the list of that course's teachers.
        val teachers = StartWalk.follow()
        val list = teachers.findViewById<RecyclerView>(R.id.memberRecycler)!!
        StartWalk.waitFor("the course's teachers") { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("王老师"), FromHome.texts(list, R.id.item_name))
        // Pressing btnNext before a teacher is picked is refused with a toast.
        teachers.findViewById<View>(R.id.btnNext)!!.performClick()
        assertEquals("请选择评价老师!", ShadowToast.getTextOfLatestToast())
        FromHome.row(list, 0).performClick()
        teachers.findViewById<View>(R.id.btnNext)!!.performClick()
        // Idling lets the remark step appear before its field is filled.
        shadowOf(Looper.getMainLooper()).idle()
        teachers.findViewById<EditText>(R.id.etRemark)!!.setText("讲解清楚，例子生动")
        teachers.findViewById<View>(R.id.btnCommit)!!.performClick()
        StartWalk.waitFor("the stored remark") { teachers.isFinishing }
        // The remark is stored in the row after the answer above, so it sits at before + 1.
        val remark = server.table("evaluations")[before + 1].asJsonObject
        assertEquals("T001", remark["CollegePeopleList"].asJsonArray[0].asJsonObject["CollegePeopleId"].asString)
        assertEquals("讲解清楚，例子生动", remark["Remark"].asString)
        // ObjectId is expected to be K01, tying the remark to the 语文 course.
        assertEquals("K01", remark["EalvtionindexList"].asJsonArray[0].asJsonObject["ObjectId"].asString)
    }

    /**
     * The grid is read row by row: five day cells for each of two periods. A slot without this
     * teacher's course has empty strings for both its name and its class.
     */
    @Test
    fun theTeachersCourseTableIsLaidOutByDayAndPeriod() {
        val table = FromHome.openMenu(FromHome.teacher(server), "我的课表")
        val grid = table.findViewById<RecyclerView>(R.id.courseRecycler)!!
        // Ten cells make the two periods of five days each.
        StartWalk.waitFor("the course table") { grid.adapter!!.itemCount == 10 }
        val names = FromHome.texts(grid, R.id.courseName)
        val classes = FromHome.texts(grid, R.id.courseClasses)
        // Period 1: Monday 语文 in class (1), Tuesday 数学; period 2: Monday 语文 in class (2). 体育 is another teacher's.
        assertEquals(listOf("语文", "数学", "", "", "", "语文", "", "", "", ""), names)
        assertEquals(listOf("一年级(1)班", "一年级(1)班", "", "", "", "一年级(2)班", "", "", "", ""), classes)
    }
}
