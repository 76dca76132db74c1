/*
 * Requests one page of a user's notices for a school term and returns the response as an
 * Observable. The caller subscribes, so nothing is sent until then. The Retrofit service is
 * created when the model is constructed and reused for every fetch.
 */
package noticemodel

import app.rx.RxHelper
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.notice.bean.NoticeBean
import com.zenlavex.rxhttp.HttpManager
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The notices of a school term that a user sent or received, a page at a time. */
class NoticeModel {

    interface Service {
        @POST("/v1/notice/GetNotices")
        fun loadNotices(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<List<NoticeBean>>>
    }

    private val service = HttpManager.create(Service::class.java)

    fun fetchNotices(orgId: String?, termId: String?, userId: String?, userType: Int?, pageIndex: Int): Observable<BaseBean<List<NoticeBean>>> {
        // Null arguments are kept as null map values; they are not dropped. pageIndex is passed as
        // the caller gives it.
        val request = mapOf("orgId" to orgId, "termId" to termId, "userId" to userId, "userType" to userType, "pageIndex" to pageIndex)
        return service.loadNotices(request).compose(RxHelper.switchSchedulers())
    }
}
