/*
 * Shows one question, lists its answers in a fixed order for the user to toggle, and posts the
 * chosen ones to the server when the commit menu item is tapped. handleIntent fills evaluateInfo
 * and question, and initView then reads them to build the adapter. The adapter is lateinit, so
 * initView has to run before initListener or any submit. submit writes a single EvalutionIndex
 * into the received EvaluateInfo, sends it through EvaluationIndexModel and closes the screen only
 * on a successful reply.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluation.EvaluationIndexModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.entity.request.EvalutionIndex
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.AnswerPxhComparator
import com.albevik.growthcompass4.evaluate.adapter.TeacherEvalutionAnswerAdapter
import com.albevik.growthcompass4.evaluate.databinding.ActivityTeacherEvalutionAnswerBinding
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils

/**
 * 答题: one question of the questionnaire, its answers chosen (JDXX 1 one, 2 several) and
 * submitted as the evaluation of the question (index Id = question, ObjectId = its course,
 * Description = the chosen answers' ids); a stored answer ends the screen with RESULT_OK.
 * Extras: evaluateInfo, questionInfo, activeId.
 */
@Route(path = "/evaluate/TeacherEvalutionAnswerActivity")
class TeacherEvalutionAnswerActivity :
    BaseActivity<IView, BasePresenter<IView>, ActivityTeacherEvalutionAnswerBinding>() {
    /**
     * Both come from the intent extras and stay null when an extra is missing; without
     * evaluateInfo, submit does nothing at all.
     */
    private var evaluateInfo: EvaluateInfo? = null
    private var question: QuestionInfo? = null
    private lateinit var adapter: TeacherEvalutionAnswerAdapter

    override fun getLayoutId(): Int = R.layout.activity_teacher_evalution_answer

    override fun handleIntent(intent: Intent?) {
        evaluateInfo = intent?.getParcelableExtra("evaluateInfo")
        question = intent?.getParcelableExtra("questionInfo")
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = question?.courseName ?: "答题"
        findViewById<TextView>(R.id.tvQuestion)!!.text = question?.tmmc
        // A null answer list becomes an empty one, and the sorted mutable copy is the list the
        // adapter shows.
        val answers = question?.answers.orEmpty().sortedWith(AnswerPxhComparator()).toMutableList()
        // The mode argument is 2 only when jdxx is exactly 2; a null question, jdxx 1 or any other
        // value such as 3 gives 1.
        adapter = TeacherEvalutionAnswerAdapter(answers, if (question?.jdxx == 2) 2 else 1, answers.size, null)
        findViewById<RecyclerView>(R.id.answerRecycler)!!.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
        // Selection state lives in the adapter, and submit reads it back with getSelectedAnswers.
        adapter.setOnItemClickListener { _, position -> adapter.toggleSelection(position) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_commit) submit()
        return super.onOptionsItemSelected(item)
    }

    private fun submit() {
        val chosen = adapter.getSelectedAnswers()
        // The checks run in this order: without evaluateInfo the tap is ignored silently, even
        // with nothing chosen, and only after that does an empty choice bring the toast.
        val info = evaluateInfo ?: return
        if (chosen.isEmpty()) return ToastUtils.showShort("请选择答案!")
        // This single entry replaces any index list already on the EvaluateInfo.
        info.setEalvtionindexList(listOf(EvalutionIndex().apply {
            setId(question?.id)
            PIndexId = question?.questionId
            ObjectId = question?.courseId
            IndexName = question?.tmmc
            // Answer ids are joined with commas in the order the adapter returns them, so ids a
            // and c give "a,c".
            Description = chosen.joinToString(",") { it.id }
        }))
        EvaluationIndexModel().submitEvaluation(info).`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<Int>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<Int>) {
                    // A refused submit shows the server's message and keeps the screen open for
                    // another try.
                    if (!t.isSuccessful) return t.showMessage()
                    setResult(RESULT_OK)
                    finish()
                }
            })
    }

    override fun processClick(v: View) {
    }
}
