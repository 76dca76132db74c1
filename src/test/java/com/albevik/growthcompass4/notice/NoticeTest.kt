/*
 * Covers 通知公告 for both roles, opened from home after signing in with the given account. The
 * helpers list, notices, open and status read the notice list and open a notice by title. The
 * survey tests tap options inside nested RecyclerViews, check the refusal toast for each
 * unanswered question, and then read the stub's noticeAnswers table. The teacher test seeds one
 * answer first, so the counts on her survey screen can be checked exactly.
 */
package com.albevik.growthcompass4.notice

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.notice.ui.NoticeDetailActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import com.albevik.growthcompass4.StubRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * 通知公告: the parent reads a notice (kept read by the server) and answers a survey (stored, counted);
 * the teacher sees her notices, who has read them and the counts.
 */
@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server

    /**
     * Most screens use R.id.recyclerView; the detail screens pass their own list id.
     */
    private fun list(screen: Activity, id: Int = R.id.recyclerView) = screen.findViewById<RecyclerView>(id)!!

    private fun notices(role: String, account: String, password: String): Activity {
        val notices = FromHome.openMenu(FromHome.signIn(server, role, account, password), "通知公告")
        // Both roles see the same two notices.
        StartWalk.waitFor("the notices") { list(notices).adapter!!.itemCount == 2 }
        return notices
    }

    /**
     * indexOf gives −1 for a missing title, and the row lookup would then fail.
     */
    private fun open(notices: Activity, title: String): NoticeDetailActivity {
        FromHome.row(list(notices), FromHome.texts(list(notices), R.id.tvTitle).indexOf(title)).performClick()
        return StartWalk.follow() as NoticeDetailActivity
    }

    private fun status(notices: Activity) = FromHome.texts(list(notices), R.id.tvTitle).zip(FromHome.texts(list(notices), R.id.tvStatus))

    @Test
    fun theParentOpensANoticeWhichTheServerKeepsRead() {
        val notices = notices("parent", "parent01", "654321")
        assertEquals(listOf("春季运动会通知" to "未阅", "课后服务满意度调查" to "未阅"), status(notices))
        // A parent's rows hide the creator, while the teacher's rows show it.
        assertEquals(View.GONE, FromHome.row(list(notices), 0).findViewById<View>(R.id.tvCreator)!!.visibility)

        val detail = open(notices, "春季运动会通知")
        StartWalk.waitFor("the notice") { detail.findViewById<TextView>(R.id.tvContent)!!.text.isNotEmpty() }
        assertEquals("4月25日举行春季运动会。", detail.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        // A plain notice has no questions, so submit stays hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnSubmit)!!.visibility)

        // Back on the list it is read again from the server.
        Robolectric.buildActivity(notices.javaClass, notices.intent).setup().get().let { again ->
            StartWalk.waitFor("the read state") { list(again).adapter!!.itemCount == 2 && status(again)[0].second == "已阅" }
            assertEquals(listOf("春季运动会通知" to "已阅", "课后服务满意度调查" to "未阅"), status(again))
        }
    }

    @Test
    fun theParentAnswersTheSurveyOnceAndAnUnansweredQuestionIsRefused() {
        val detail = open(notices("parent", "parent01", "654321"), "课后服务满意度调查")
        val questions = list(detail, R.id.questionList)
        StartWalk.waitFor("the questions") { questions.adapter!!.itemCount == 3 }
        val submit = detail.findViewById<TextView>(R.id.btnSubmit)!!
        assertEquals(View.VISIBLE, submit.visibility)

        fun options(question: Int) = FromHome.row(questions, question).findViewById<RecyclerView>(R.id.answerRecycler)!!
        // Settling after each tap lets the option list rebind before the next tap or read.
        fun tap(question: Int, option: Int) { FromHome.row(options(question), option).performClick(); StartWalk.settle() }
        // The positions whose checkbox is ticked, read from the bound rows.
        fun ticked(question: Int) = (0 until options(question).adapter!!.itemCount)
            .filter { FromHome.row(options(question), it).findViewById<android.widget.CheckBox>(R.id.checkbox)!!.isChecked }

        // Single choice: the second tap moves the choice.
        tap(0, 1)
        tap(0, 0)
        assertEquals(listOf(0), ticked(0))
        submit.performClick()
        // The first question is answered, so the refusal names the second one.
        assertEquals("孩子参加了哪些活动还未填写完成!", ShadowToast.getTextOfLatestToast())

        // Multiple choice: two ticked, one of them taken back and another added.
        tap(1, 0)
        tap(1, 2)
        tap(1, 1)
        // Ticks go 0, then 0 and 2, then 0, 1 and 2; the second tap on 2 untick it, leaving 0 and
        // 1.
        tap(1, 2)
        assertEquals(listOf(0, 1), ticked(1))
        submit.performClick()
        // Both choice questions are answered, so the refusal now names the empty text question.
        assertEquals("您的建议还未填写完成!", ShadowToast.getTextOfLatestToast())
        StartWalk.settle()
        // Neither refused submit sent anything to the server.
        assertEquals(0, server.table("noticeAnswers").size())

        FromHome.row(questions, 2).findViewById<EditText>(R.id.questionContent)!!.setText("希望增加科学实验课")
        submit.performClick()
        StartWalk.waitFor("the answers stored") { server.table("noticeAnswers").size() == 1 }
        val stored = server.table("noticeAnswers")[0].asJsonObject
        assertEquals("ST001", stored["userId"].asString)
        val answers = stored["answers"].asJsonArray.map { it.asJsonObject }
        // Position 0 of question one is A11, and positions 0 and 1 of question two are A21 and
        // A22.
        assertEquals(listOf("A11"), answers[0]["DAList"].asJsonArray.map { it.asJsonObject["id"].asString })
        assertEquals(listOf("A21", "A22"), answers[1]["DAList"].asJsonArray.map { it.asJsonObject["id"].asString })
        assertEquals("希望增加科学实验课", answers[2]["text"].asString)
        // Read back answered: no second submit, the choices shown and fixed.
        StartWalk.waitFor("the answered survey") { submit.visibility == View.GONE }
        // The answered survey is shown with its stored choice, and a further tap does not move it.
        assertEquals(listOf(0), ticked(0))
        tap(0, 1)
        assertEquals(listOf(0), ticked(0))
    }

    @Test
    fun textTypedBesideAnOptionChoosesItAndIsSentWithIt() {
        // 不满意 asks for the reason.
        server.table("notices").map { it.asJsonObject }.first { it["id"].asString == "N02" }["questions"].asJsonArray[0]
            .asJsonObject["wjdaList"].asJsonArray[1].asJsonObject.addProperty("answerType", 2)
        val detail = open(notices("parent", "parent01", "654321"), "课后服务满意度调查")
        val questions = list(detail, R.id.questionList)
        StartWalk.waitFor("the questions") { questions.adapter!!.itemCount == 3 }
        fun options(question: Int) = FromHome.row(questions, question).findViewById<RecyclerView>(R.id.answerRecycler)!!
        // Only text is typed beside option 1, with no tap on the row.
        FromHome.row(options(0), 1).findViewById<EditText>(R.id.answerContent)!!.setText("时间太短")
        StartWalk.settle()
        assertEquals("时间太短", FromHome.row(options(0), 1).findViewById<EditText>(R.id.answerContent)!!.text.toString())
        // Answers the second question, so the submit is not refused.
        FromHome.row(options(1), 0).performClick()
        StartWalk.settle()
        FromHome.row(questions, 2).findViewById<EditText>(R.id.questionContent)!!.setText("无")
        detail.findViewById<TextView>(R.id.btnSubmit)!!.performClick()
        StartWalk.waitFor("the answers stored") { server.table("noticeAnswers").size() == 1 }
        val first = server.table("noticeAnswers")[0].asJsonObject["answers"].asJsonArray[0].asJsonObject["DAList"].asJsonArray.map { it.asJsonObject }
        // Option 1 of the first question was chosen by the typed text alone, and is sent with that
        // text.
        assertEquals(listOf("A12" to "时间太短"), first.map { it["id"].asString to it["text"].asString })
    }

    @Test
    fun theTeacherSeesHerNoticesWhoReadThemAndTheSurveyCounts() {
        // One stored answer from ST002: A12 for the first question, and A22 and A23 for the
        // second.
        server.table("noticeAnswers").add(JsonParser.parseString(
            """{"id":"N02","userId":"ST002","answers":[{"id":"Q1","DAList":[{"id":"A12"}]},{"id":"Q2","DAList":[{"id":"A22"},{"id":"A23"}]},{"id":"Q3","text":"无"}]}"""))
        val notices = notices("teacher", "teacher01", "123456")
        // Hers only (not another teacher's), each marked as written by her.
        assertEquals(listOf("春季运动会通知", "课后服务满意度调查"), FromHome.texts(list(notices), R.id.tvTitle))
        // Shown on the teacher's rows, unlike the parent's.
        assertEquals(View.VISIBLE, FromHome.row(list(notices), 0).findViewById<View>(R.id.tvCreator)!!.visibility)

        val detail = open(notices, "春季运动会通知")
        val report = list(detail, R.id.reportList)
        StartWalk.waitFor("the read report") { report.adapter!!.itemCount == 2 }
        // Per-person read state for the first notice.
        assertEquals(listOf("李明" to "未阅", "赵小雨" to "已阅"),
            FromHome.texts(report, R.id.personName).zip(FromHome.texts(report, R.id.statusText)))

        val survey = open(notices, "课后服务满意度调查")
        StartWalk.waitFor("the counts") { survey.findViewById<TextView>(R.id.tvCounts)!!.text.isNotEmpty() }
        // From the seeded answer: A12 gives 不满意 1, A22 gives 合唱 1 and A23 gives 体育 1; every other
        // option has 0.
        assertEquals(listOf("您对课后服务是否满意: 满意 0人", "您对课后服务是否满意: 不满意 1人", "孩子参加了哪些活动: 书法 0人",
            "孩子参加了哪些活动: 合唱 1人", "孩子参加了哪些活动: 体育 1人"), survey.findViewById<TextView>(R.id.tvCounts)!!.text.split("\n"))
        // The teacher gets counts, not a form, so submit is hidden.
        assertEquals(View.GONE, survey.findViewById<View>(R.id.btnSubmit)!!.visibility)
    }
}
