/*
 * Wraps three apiServer calls: a plan's completions, praise and reminder. All three take a
 * PlanCompletionRequest, which the presenter fills differently for each call. Each one applies
 * RxHelper.switchSchedulers before returning the Observable to the caller.
 */
package com.albevik.growthcompass4.plan.model

import app.rx.RxHelper
import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.plan.bean.PlanCompletionBean
import com.albevik.growthcompass4.plan.bean.PlanCompletionRequest
import io.reactivex.Observable

/** A growth plan's completions, and the teacher's praise and reminders. */
class PlanModel : BaseModel() {
    fun loadCompletions(request: PlanCompletionRequest): Observable<BaseBean<List<PlanCompletionBean>>> =
        apiServer.loadPlanCompletions(request).compose(RxHelper.switchSchedulers())

    fun praise(request: PlanCompletionRequest): Observable<BaseBean<Any>> =
        apiServer.praisePlanStudents(request).compose(RxHelper.switchSchedulers())

    fun remind(request: PlanCompletionRequest): Observable<BaseBean<Any>> =
        apiServer.remindPlanStudents(request).compose(RxHelper.switchSchedulers())
}
