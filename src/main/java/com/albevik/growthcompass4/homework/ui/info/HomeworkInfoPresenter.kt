/*
 * Defines what the homework detail screen receives and the two POST calls behind it. One call
 * lists a homework's students; the other marks chosen students finished. Both send the same key of
 * teacher, course and creation time. The finish call adds the student ids to that key. Each call
 * tells the view only when the response reports success.
 */
package com.albevik.growthcompass4.homework.ui.info

import app.rx.RxHelper
import app.observer.ApiObserver
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo
import com.albevik.growthcompass4.homework.bean.HomeworkTeacherInfo
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import app.loading.LoadingHandler
import com.zenlavex.rxhttp.HttpManager
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Implemented by the detail screen; both callbacks are reached only for successful responses.
 */
interface HomeworkInfoView : IView {
    /** Every student of the homework with his completion (zywcqk 0: not finished). */
    fun showStudents(list: List<HomeworkFinishedInfo>?)

    /** The server stored the students as finished. */
    fun onFinished(list: List<HomeworkFinishedInfo?>)
}

/** One homework of a teacher (teacherId, course KCId, set at cjsj): its students, and marking them finished. */
class HomeworkInfoPresenter : BasePresenter<HomeworkInfoView>() {

    /**
     * Both endpoints take a JSON body built from a map, so keys and values are set in code rather
     * than on a bean.
     */
    interface Service {
        @POST("/v1/homework/GetHomeworkStudents")
        fun loadStudents(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<List<HomeworkFinishedInfo>>>

        @POST("/v1/homework/FinishHomework")
        fun finish(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<Any>>
    }

    /**
     * Created on first use, so constructing the presenter does not build the client.
     */
    private val service by lazy { HttpManager.create(Service::class.java) }

    /** The list opened by menu has no teacherId: the signed-in teacher's, as the list presenter reads it. */
    private fun key(teacherId: String?, info: HomeworkTeacherInfo) =
        mapOf("teacherId" to (teacherId ?: Commons.instance.userBean?.userId), "KCId" to info.getKCId(), "cjsj" to info.getCjsj())

    /**
     * The response's target goes to showStudents as is and may be null. A failed response does not
     * reach the view from here.
     */
    fun loadStudents(teacherId: String?, info: HomeworkTeacherInfo) {
        service.loadStudents(key(teacherId, info)).compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<HomeworkFinishedInfo>>>(view.context, LoadingHandler()) {
                override fun onNext(bean: BaseBean<List<HomeworkFinishedInfo>>) {
                    super.onNext(bean)
                    if (bean.isSuccessful) view.showStudents(bean.target)
                }
            })
    }

    fun finish(teacherId: String?, info: HomeworkTeacherInfo, list: List<HomeworkFinishedInfo?>) {
        // Adding a pair returns a new map, e.g. teacherId, KCId, cjsj and studentIds ["a","b"].
        // Null entries and entries without XSId are left out of the ids.
        val request = key(teacherId, info) + ("studentIds" to list.mapNotNull { it?.getXSId() })
        service.finish(request).compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<Any>>(view.context, LoadingHandler()) {
                override fun onNext(bean: BaseBean<Any>) {
                    super.onNext(bean)
                    // Passes the caller's list, nulls included, not just the ids sent.
                    if (bean.isSuccessful) view.onFinished(list)
                }
            })
    }
}
