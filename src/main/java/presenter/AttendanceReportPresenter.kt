/*
 * Requests a class's attendance report for a term and a date range and passes it to the view. The
 * Retrofit service is created lazily on first use. Each query composes RxHelper.switchSchedulers
 * and subscribes through the view's bindAutoDispose.
 */
package presenter

import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.rx.RxHelper
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.attendance.bean.AttendanceReportRoot
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.rxhttp.HttpManager
import contract.AttendanceReportView
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The attendance counts of a class's students between two dates of a term. */
class AttendanceReportPresenter : BasePresenter<AttendanceReportView>() {

    interface Service {
        @POST("/v1/attendance/GetClassAttendanceReport")
        fun loadReport(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<AttendanceReportRoot>>
    }

    /**
     * Created on the first query and reused by later queries.
     */
    private val service by lazy { HttpManager.create(Service::class.java) }

    /**
     * The view must be attached, since view.bindAutoDispose() and view.context are read without a
     * null check.
     */
    fun queryAttendanceReport(classId: String?, termYear: String?, termId: String?, startDate: String?, endDate: String?) {
        // Null arguments stay in the map as null values.
        val request = mapOf(
            "classId" to classId, "termYear" to termYear, "termId" to termId,
            "startDate" to startDate, "endDate" to endDate
        )
        service.loadReport(request).compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<AttendanceReportRoot>>(view.context, LoadingHandler()) {
                override fun onNext(bean: BaseBean<AttendanceReportRoot>) {
                    super.onNext(bean)
                    // On an unsuccessful response showReport is not called. No onError override is
                    // given here, so failures get only ApiObserver's own handling.
                    if (bean.isSuccessful) view.showReport(bean.target)
                }
            })
    }
}
