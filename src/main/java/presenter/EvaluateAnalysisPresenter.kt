/*
 * Loads the school's courses through QuareRixRepository, and the evaluation statistics of a stage
 * through its own Retrofit service. Each result goes to the view through a null-safe view?. call.
 * The subscription itself reads view.context and view.bindAutoDispose() directly, so the view must
 * be attached when a load starts.
 */
package presenter

import app.exception.ApiException
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.report2.QuareRixRepository
import app.rx.RxHelper
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.SchoolCourseEntity
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisByStageBean
import com.albevik.growthcompass4.report.bean.EvaluateAnalysisRequest
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.rxhttp.HttpManager
import contract.EvaluateAnalysisViewContract
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** Loads the school's courses and the per-class evaluation progress of an activity's stage. */
class EvaluateAnalysisPresenter : BasePresenter<EvaluateAnalysisViewContract>() {

    interface Service {
        @POST("/v1/growthreport/GetEvaStatisticsByStage")
        fun loadStatistics(@Body request: EvaluateAnalysisRequest): Observable<BaseBean<MutableList<EvaluateAnalysisByStageBean>>>
    }

    /**
     * Lazily created on the first statistics load.
     */
    private val service by lazy { HttpManager.create(Service::class.java) }

    fun loadCourses() {
        // The school comes from the signed-in user's orgId; with no user, null is passed.
        QuareRixRepository().loadSchoolCourses(Commons.getInstance().userBean?.orgId)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<SchoolCourseEntity>>>(view.context, LoadingHandler()) {
                override fun onNext(bean: BaseBean<List<SchoolCourseEntity>>) {
                    super.onNext(bean)
                    // On an unsuccessful response the view gets null, as it does on an error, so
                    // it is told either way.
                    view?.onCoursesLoaded(if (bean.isSuccessful) bean.target else null)
                }

                override fun onError(e: ApiException?) {
                    super.onError(e)
                    view?.onCoursesLoaded(null)
                }
            })
    }

    /** activeType: 1 自评, 2 互评, 4 主评; finished: 1 完成, 2 未完成; hasCourse: rows per course. */
    @JvmOverloads
    fun loadStatisticsGroupByStage(
        orgId: String?, gradeNum: Int, activeId: String?, courseId: String?, activeType: Int, finished: Int,
        start: String?, end: String?, stageId: String?, hasCourse: Boolean, isShared: Boolean = false
    ) {
        val request = EvaluateAnalysisRequest().apply {
            hdId = activeId
            // ssxx is always the signed-in user's orgId. The orgId parameter goes into njId
            // instead.
            ssxx = Commons.getInstance().userBean?.orgId
            njId = orgId
            nj = gradeNum
            xkId = courseId
            pjlx = activeType
            sfwc = finished
            startDate = start
            endDate = end
            jdId = stageId
            // The Boolean is sent as an Int: true gives 1, false gives 0.
            sfczkc = if (hasCourse) 1 else 0
        }
        service.loadStatistics(request).compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<MutableList<EvaluateAnalysisByStageBean>>>(view.context, LoadingHandler()) {
                override fun onNext(bean: BaseBean<MutableList<EvaluateAnalysisByStageBean>>) {
                    super.onNext(bean)
                    // The message is passed even when the call succeeded. The list is null on
                    // failure. isShared is returned to the view unchanged, so it can tell which
                    // request the result belongs to.
                    view?.showStatistics(bean.message, if (bean.isSuccessful) bean.target else null, isShared)
                }
            })
    }
}
