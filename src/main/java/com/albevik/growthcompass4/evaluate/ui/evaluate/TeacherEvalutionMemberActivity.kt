/*
 * Loads the teachers of the question's course into a checkable list. The next button hands the
 * checked teachers to TeacherEvalutionInputFragment, which is shown in the inputContainer view.
 * The fragment's confirm callback calls submit with the people and text it returns. submit writes
 * them, the remark and a single index entry into the received EvaluateInfo, then posts it through
 * EvaluationIndexModel. The member adapter exists from construction and initData fills it, so it
 * is already attached to the list when the reply arrives.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluation.EvaluateMemberModel
import app.evaluation.EvaluationIndexModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.CollegePeople
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.entity.request.EvalutionIndex
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.TeacherEvaluateMemberAdapter
import com.albevik.growthcompass4.evaluate.databinding.FragmentTeacherEvalutionMemberBinding
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils

/**
 * 评价老师: a question about teachers (SSLB 3) for one course: the teachers of that course are
 * checked, then TeacherEvalutionInputFragment takes the remark for them, and the evaluation of the
 * question (ObjectId = the course) is submitted for those teachers; a stored one ends the screen
 * with RESULT_OK. Extras: evaluateInfo, questionInfo, activeId.
 */
@Route(path = "/evaluate/TeacherEvalutionMemberActivity")
class TeacherEvalutionMemberActivity :
    BaseActivity<IView, BasePresenter<IView>, FragmentTeacherEvalutionMemberBinding>() {
    private var evaluateInfo: EvaluateInfo? = null
    private var question: QuestionInfo? = null
    /**
     * It is created with an empty list so that initView can attach it before any data is loaded.
     */
    private val members = TeacherEvaluateMemberAdapter(mutableListOf())

    override fun getLayoutId(): Int = R.layout.fragment_teacher_evalution_member

    override fun handleIntent(intent: Intent?) {
        evaluateInfo = intent?.getParcelableExtra("evaluateInfo")
        question = intent?.getParcelableExtra("questionInfo")
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = question?.courseName ?: "评价老师"
        findViewById<RecyclerView>(R.id.memberRecycler)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = members
        }
        members.setEdit(true)
    }

    override fun initData() {
        val user = Commons.getInstance().getUserBean()
        // A question without a courseId sends an empty string rather than null; the organisation
        // and term come from the shared Commons state.
        EvaluateMemberModel().loadCourseTeachers(user?.orgId, Commons.getInstance().getTermEntity()?.id, question?.courseId ?: "")
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<List<EvaluateMemberInfo>>(this, LoadingHandler()) {
                override fun onNext(t: List<EvaluateMemberInfo>) {
                    members.notify(t)
                }
            })
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
        findViewById<View>(R.id.btnNext)!!.setOnClickListener { inputRemark() }
    }

    private fun inputRemark() {
        val people = members.getCheckedMembers()
        // With no teacher checked, only the toast appears and no input fragment is opened.
        if (people.isEmpty()) return ToastUtils.showShort("请选择评价老师!")
        // The checked members are copied into an ArrayList, the type that newInstance takes.
        val fragment = TeacherEvalutionInputFragment.newInstance(ArrayList(people))
        // submit uses the list the fragment passes back, not a fresh read of the checked members.
        fragment.setOnConfirmListener { chosen, text -> submit(chosen, text) }
        // The container is made visible here and is not hidden again on this screen.
        findViewById<View>(R.id.inputContainer)!!.visibility = View.VISIBLE
        // replace keeps at most one input fragment in the container on repeated taps.
        // commitAllowingStateLoss lets the commit go through even after the activity state is
        // saved, but the transaction can be lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.inputContainer, fragment).commitAllowingStateLoss()
    }

    private fun submit(people: List<CollegePeople>, remark: String) {
        val info = evaluateInfo ?: return
        // These setters change the EvaluateInfo received from the intent, so a second submit
        // overwrites the people, remark and index list set by the first.
        info.setCollegePeopleList(people)
        info.setRemark(remark)
        info.setEalvtionindexList(listOf(EvalutionIndex().apply {
            setId(question?.id)
            PIndexId = question?.questionId
            ObjectId = question?.courseId
            IndexName = question?.tmmc
            // Here the remark itself becomes the index description, whereas the answer screen
            // stores answer ids.
            Description = remark
        }))
        EvaluationIndexModel().submitEvaluation(info).`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<Int>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<Int>) {
                    if (!t.isSuccessful) return t.showMessage()
                    setResult(RESULT_OK)
                    finish()
                }
            })
    }

    override fun processClick(v: View) {
    }
}
