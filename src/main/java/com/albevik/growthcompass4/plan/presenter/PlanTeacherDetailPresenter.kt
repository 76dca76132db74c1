package com.albevik.growthcompass4.plan.presenter

import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.plan.bean.PlanCompletionBean
import com.albevik.growthcompass4.plan.bean.PlanCompletionRequest
import com.albevik.growthcompass4.plan.contract.PlanTeacherDetailView
import com.albevik.growthcompass4.plan.model.PlanModel
import com.zenlavex.lib.base.BasePresenter

class PlanTeacherDetailPresenter : BasePresenter<PlanTeacherDetailView>() {
    /**
     * Created on the first request.
     */
    private val model by lazy { PlanModel() }

    /**
     * All twelve values are copied into the request unchecked; termYear and the range are what
     * choose the period asked for.
     */
    fun queryCompletions(
        orgId: String?, schoolCode: String?, termId: String?, termYear: String?, termType: Int, planId: String?,
        teacherClass: String?, date: String?, mode: Int, rangeStart: String?, rangeEnd: String?, weekCount: Int
    ) {
        val request = PlanCompletionRequest().also {
            it.orgId = orgId; it.schoolCode = schoolCode; it.termId = termId; it.termYear = termYear
            it.termType = termType; it.planId = planId; it.teacherClass = teacherClass; it.date = date
            it.mode = mode; it.rangeStart = rangeStart; it.rangeEnd = rangeEnd; it.weekCount = weekCount
        }
        model.loadCompletions(request).`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<PlanCompletionBean>>>(view.context, LoadingHandler()) {
                override fun onNext(bean: BaseBean<List<PlanCompletionBean>>) {
                    // super.onNext runs before the success check so that ApiObserver's own
                    // handling happens first.
                    super.onNext(bean)
                    // A refused answer shows its message and does not call onCompletionsLoaded; a
                    // success with no target passes null.
                    if (bean.isSuccessful) view.onCompletionsLoaded(bean.target) else bean.showMessage()
                }
            })
    }

    fun submitPraise(
        orgId: String?, termId: String?, userId: String?, planId: String?, planName: String?,
        studentIds: List<String>, rangeStart: String?, rangeEnd: String?
    ) {
        // Praise carries the date range on top of the shared fields; the reminder does not.
        val request = request(orgId, termId, userId, planId, planName, studentIds).also {
            it.rangeStart = rangeStart; it.rangeEnd = rangeEnd
        }
        model.praise(request).`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<Any>>(view.context, LoadingHandler()) {
                override fun onNext(bean: BaseBean<Any>) {
                    super.onNext(bean)
                    // The view gets back the same studentIds it passed, so it can mark exactly
                    // those students.
                    if (bean.isSuccessful) view.onStudentsSubmitted(studentIds) else bean.showMessage()
                }
            })
    }

    fun submitRemind(orgId: String?, termId: String?, userId: String?, planId: String?, planName: String?, studentIds: List<String>) {
        // The request carries no range, so termType, mode and weekCount keep their default 1.
        model.remind(request(orgId, termId, userId, planId, planName, studentIds)).`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<Any>>(view.context, LoadingHandler()) {
                override fun onNext(bean: BaseBean<Any>) {
                    super.onNext(bean)
                    if (bean.isSuccessful) view.onRemindSaved() else bean.showMessage()
                }
            })
    }

    /**
     * Fills only the fields shared by praise and remind; schoolCode, termYear, date and the range
     * stay null.
     */
    private fun request(orgId: String?, termId: String?, userId: String?, planId: String?, planName: String?, studentIds: List<String>) =
        PlanCompletionRequest().also {
            it.orgId = orgId; it.termId = termId; it.userId = userId; it.planId = planId
            it.planName = planName; it.studentIds = studentIds
        }
}
