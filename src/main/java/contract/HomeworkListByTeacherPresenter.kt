/*
 * Loads one page of a teacher's homework and hands it to the view, then stops the attached refresh
 * indicator. loadHomeworkList posts a request map, switches schedulers and ties the subscription
 * to the view through bindAutoDispose. The observer passes the list on only when the response is
 * successful. The indicator is reset only if attachRefreshLayout was called first.
 */
package contract

import app.exception.ApiException
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.rx.RxHelper
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.homework.bean.HomeworkTeacherInfo
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout
import com.zenlavex.rxhttp.HttpManager
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The homework a teacher set between two dates in a term, a page at a time. */
class HomeworkListByTeacherPresenter : BasePresenter<HomeworkListByTeacherView>() {

    interface Service {
        @POST("/v1/homework/GetTeacherHomeworks")
        fun loadHomeworks(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<List<HomeworkTeacherInfo>>>
    }

    private val service by lazy { HttpManager.create(Service::class.java) }
    private var refreshLayout: SwipeRefreshLayout? = null

    fun attachRefreshLayout(layout: SwipeRefreshLayout?) {
        refreshLayout = layout
    }

    fun loadHomeworkList(beginDate: String?, endDate: String?, teacherId: String?, termId: String?, pageIndex: Int) {
        // A null teacherId falls back to the logged-in user's id, so the caller's own homework is
        // asked for by default.
        val request = mapOf(
            "teacherId" to (teacherId ?: Commons.instance.userBean?.userId), "termId" to termId,
            "beginDate" to beginDate, "endDate" to endDate, "pageIndex" to pageIndex
        )
        service.loadHomeworks(request).compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<HomeworkTeacherInfo>>>(view.context, LoadingHandler()) {
                // RxJava calls no onComplete after an error, so it is called here to reset the
                // refresh indicator in both cases.
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    onComplete()
                }

                override fun onNext(bean: BaseBean<List<HomeworkTeacherInfo>>) {
                    super.onNext(bean)
                    // An unsuccessful response never reaches the view.
                    if (bean.isSuccessful) view.showHomeworkList(bean.target)
                }

                override fun onComplete() {
                    super.onComplete()
                    refreshLayout?.apply {
                        isRefreshing = false
                        isPullUpRefreshing = false
                    }
                }
            })
    }
}
