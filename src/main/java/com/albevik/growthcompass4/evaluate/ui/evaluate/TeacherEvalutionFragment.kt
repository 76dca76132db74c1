/*
 * Shows the questions of a teacher evaluation as a list, lets the user pick an evaluation date,
 * and opens a per-question screen on tap. The question list, active id, EvaluateInfo and question
 * ids come in through the Bundle built by newInstance and are read in onCreate. loadData asks
 * EvalutionPresenter for answer records for the question ids. bindAnswerRecords, the EvalutionView
 * callback, attaches each question's records, marks it complete and refreshes the adapter. When a
 * launched screen returns RESULT_OK with this fragment's request code, records are loaded again so
 * finished answers show up.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.EvaluatePermission
import app.common.ActiveManager
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.QuestionRecordBean
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.TeacherEvalutionQuestionAdapter
import com.albevik.growthcompass4.evaluate.databinding.FragmentTeacherEvalutionBinding
import listener.IndexSelectListener
import router.Router
import contract.EvalutionView
import presenter.EvalutionPresenter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

internal class TeacherEvalutionFragment :
    BaseFragment<EvalutionView, EvalutionPresenter, FragmentTeacherEvalutionBinding>(),
    EvalutionView {

    private var activeId: String? = null
    private var evaluateInfo: EvaluateInfo? = null

    private lateinit var questionAdapter: TeacherEvalutionQuestionAdapter
    private var indexSelectListener: IndexSelectListener? = null
    private var activeEntity: ActiveEntity? = null

    /**
     * Ids passed to the presenter on every load; filled once in onCreate from param4.
     */
    private var questionIds: MutableList<String> = mutableListOf()
    /**
     * Questions from param1; bindAnswerRecords changes these objects in place and gives this same
     * list to the adapter.
     */
    private var questions: MutableList<QuestionInfo> = mutableListOf()
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    /**
     * Starts as the current day in yyyy-MM-dd form and is set as the time picker's default in
     * initView.
     */
    private var evalutionTime = dateFormat.format(Date())
    /**
     * Sent with both navigation targets and checked in onActivityResult, so only results from
     * those screens trigger a reload.
     */
    private val requestCode = 0x0703

    override fun getLayoutId(): Int {
        return R.layout.fragment_teacher_evalution
    }

    override fun initData() {
        // Whether a time may be chosen depends on the active entity looked up by activeId; without
        // that permission the picker is hidden.
        activeEntity = ActiveManager.getInstance().getActiveEntity(activeId)

        mBinding?.apply {
            timeView.visibility =
                if (EvaluatePermission.canSelectTime(activeEntity)) View.VISIBLE
                else View.GONE
        }

    }

    override fun initListener() {
        mBinding?.apply {

            this.timeView.setOnTimeSelectListener {
                onEvalutionTimeSelected(it)
            }

        }
        // questionAdapter is lateinit and created in initView, so initView must have run before
        // this line or the access throws.
        questionAdapter.setOnItemClickListener { view, position ->
            navigateToQuestion(view, position)
        }
    }

    override fun initView() {
        mBinding?.apply {
            timeView.setDefault(this@TeacherEvalutionFragment.evalutionTime)
            timeView.setLabelsVisible(false)
            questionRecycler.let {
                it.layoutManager = LinearLayoutManager(mActivity)
                // Created with no items; the questions appear only when bindAnswerRecords calls
                // notify.
                questionAdapter = TeacherEvalutionQuestionAdapter(null)
                it.adapter = questionAdapter
            }
        }
    }

    override fun loadData() {
        // bindAnswerRecords, the EvalutionView callback below, is where returned records are
        // applied to the questions.
        mPresenter.loadAnswerRecords(questionIds, evaluateInfo)
    }


    private fun navigateToQuestion(view: View, position: Int) {
        val questionInfo = this.questionAdapter.getItem(position)
        // sslb 3 opens the member evaluation screen, any other type the answer screen
        if (questionInfo.sslb != 3) {
            Router.getInstance()
                .build("/evaluate/TeacherEvalutionAnswerActivity")
                .withParcelable("evaluateInfo", this.evaluateInfo)
                .withParcelable("questionInfo", questionInfo)
                .withString("activeId", this.activeId)
                .navigation(mActivity, requestCode)
        } else {
            Router.getInstance()
                .build("/evaluate/TeacherEvalutionMemberActivity")
                .withParcelable("evaluateInfo", this.evaluateInfo)
                .withParcelable("questionInfo", questionInfo)
                .withString("activeId", this.activeId)
                .navigation(mActivity, requestCode)
        }
    }

    private fun onEvalutionTimeSelected(time: String) {
        this.evalutionTime = time
        // The chosen time is copied into evaluateInfo, the EvaluateInfo handed to the presenter and to
        // the next screens. When evaluateInfo is null, only the local value changes.
        this.evaluateInfo?.evalutionTime = this.evalutionTime
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled screen or another request code leaves the list as it
        // is.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            this.loadData()
        }
    }

    override fun processClick(v: View) {

    }

    fun setOnIndexSelectListener(listener: IndexSelectListener?) {
        this.indexSelectListener = listener
    }

    override fun bindAnswerRecords(list: MutableList<QuestionRecordBean>) {
        if (list.isNotEmpty()) {
            // Records are grouped by tmId, with a null tmId filed under an empty key, then matched
            // to questions by id. For example, records with tmId A, A, B and questions A and C
            // give A two records and complete true, and C null records and complete false. An
            // empty list skips this, so earlier records stay, but the adapter is still refreshed.
            val group: MutableMap<String?, MutableList<QuestionRecordBean>> =
                mutableMapOf()
            list.forEach {
                val values = group[it.tmId ?: ""] ?: mutableListOf()
                values.add(element = it)
                group[it.tmId ?: ""] = values
            }
            this.questions.forEach {
                val answers = group[it.id]
                it.answerRecords = answers
                it.complete = answers.isNullOrEmpty().not()
            }
        }
        this.questionAdapter.notify(this.questions)
    }

    companion object FragmentFactory {
        @JvmStatic
        fun newInstance(
            indexList: ArrayList<QuestionInfo>?,
            activeId: String?,
            evaluateInfo: EvaluateInfo?,
            questionIds: ArrayList<String>?
        ): TeacherEvalutionFragment {
            return TeacherEvalutionFragment().apply {
                arguments = Bundle().apply {
                    // These keys, param1 to param4, must match the ones read in onCreate.
                    putParcelableArrayList("param1", indexList)
                    putString("param2", activeId)
                    putParcelable("param3", evaluateInfo)
                    putStringArrayList("param4", questionIds)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            this.getParcelableArrayList<QuestionInfo>("param1")?.let {
                this@TeacherEvalutionFragment.questions.addAll(it)
            }
            activeId = getString("param2")
            evaluateInfo = getParcelable("param3")
            this.getStringArrayList("param4")?.let {
                this@TeacherEvalutionFragment.questionIds.addAll(it)
            }

        }
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
