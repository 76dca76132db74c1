/*
 * initView fills evaluateInfo with the signed-in user as evaluator and their class, and takes the
 * evaluation and stage from the extras. initData takes the activity from ActiveManager or loads
 * and caches it, then loads the questions for that one evaluation using the term year, class,
 * organisation and the activity's userEChildList. A non-empty result goes to
 * TeacherEvalutionFragment with evaluateInfo. Answer-screen results are forwarded to that fragment
 * through onActivityResult.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.common.ActiveManager
import app.evaluation.CommonModel
import app.evaluation.EvaluationIndexModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.growthcompass4.evaluate.R
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import io.reactivex.Observable

/**
 * 问卷评价: the questionnaire (the questions of the evaluation evationId, a teacher question once
 * for each course of the class the user may evaluate) in TeacherEvalutionFragment; a question
 * answered on its screen comes back marked. Extras: activeId, evationId, stageId, title.
 */
@Route(path = "/evaluate/TeacherEvalutionActivity")
class TeacherEvalutionActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    /**
     * Filled in initView and read by initData for the evation id, so initView has to run before
     * initData.
     */
    private val evaluateInfo = EvaluateInfo()

    override fun getLayoutId(): Int = R.layout.activity_evaluate

    override fun initView(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("title") ?: "问卷评价"
        val user = Commons.getInstance().getUserBean()
        evaluateInfo.setEvationId(intent.getStringExtra("evationId"))
        evaluateInfo.setPJR(user?.userId)
        evaluateInfo.setClassId(user?.classId)
        evaluateInfo.setStageId(intent.getStringExtra("stageId"))
        // Always 1 here, unlike the extra read by EvaluateActivity.
        evaluateInfo.setHDXX(1)
    }

    override fun initData() {
        val user = Commons.getInstance().getUserBean()
        val activeId = intent.getStringExtra("activeId")
        val term = Commons.getInstance().getTermEntity()
        // A cached activity skips the request; a loaded one is cached under activeId.
        val cached = ActiveManager.getInstance().getActiveEntity(activeId)
        val active = if (cached != null) Observable.just(cached) else CommonModel().loadActive(
            user?.userId, user?.userType ?: 1, user?.classId, activeId, term?.id, null, null, user?.orgId, user?.schoolCode
        ).map { ActiveManager.getInstance().cacheActive(activeId, it); it }
        // The questions are requested only once the activity is available, because the request
        // needs its userEChildList.
        active.flatMap {
            EvaluationIndexModel().loadQuestionInfos(term?.termYear, user?.classId, user?.orgId,
                listOf(evaluateInfo.evationId), it.userEChildList, 0)
        }.`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<List<QuestionInfo>>(this, LoadingHandler()) {
                override fun onNext(t: List<QuestionInfo>) {
                    // An empty questionnaire shows a message and no fragment is added.
                    if (t.isEmpty()) return ToastUtils.showShort("该问卷没有题目")
                    val fragment = TeacherEvalutionFragment.newInstance(ArrayList(t), activeId, evaluateInfo,
                        ArrayList(t.mapNotNull { it.id }.distinct()))
                    supportFragmentManager.beginTransaction().replace(R.id.evaluateContainer, fragment).commitAllowingStateLoss()
                }
            })
    }

    /** The answer screens are opened for the fragment through this activity: their result goes back to it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to the fragment in the container, if one has been added.
        supportFragmentManager.findFragmentById(R.id.evaluateContainer)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    override fun processClick(v: View) {
    }
}
