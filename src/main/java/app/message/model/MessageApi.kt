/*
 * Sends the four message requests (interactive, common, detail and push lists) to fixed server
 * paths and passes each answer through RxHelper's scheduler switch. Callers either hand over a
 * ready MessageRequest or just the fields it needs. For the common and push lists, this class
 * fills a fresh request itself and pages it through PagerInfo.
 */
package app.message.model

import app.rx.RxHelper
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.PagerInfo
import com.albevik.growthcompass4.message.bean.MessageCommonBean
import com.albevik.growthcompass4.message.bean.MessageDetailBean
import com.albevik.growthcompass4.message.bean.MessageInteractiveBean
import com.albevik.growthcompass4.message.bean.MessagePushBean
import com.albevik.growthcompass4.message.bean.MessageRequest
import com.zenlavex.rxhttp.HttpManager
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The message requests, made through the app's HTTP client; answers come back on the main thread.
 */
class MessageApi {

    /**
     * Each method posts its request as the body, and the leading slash makes each path start at
     * the host root, whatever path the client's base address carries.
     */
    interface Service {
        @POST("/v1/message/GetInteractiveMessages")
        fun loadInteractiveMessages(@Body request: MessageRequest): Observable<BaseBean<List<MessageInteractiveBean>>>

        @POST("/v1/message/GetCommonMessages")
        fun loadCommonMessages(@Body request: MessageRequest): Observable<BaseBean<List<MessageCommonBean>>>

        /** The server keeps the message as read once its detail is asked for. */
        @POST("/v1/message/GetMessageDetail")
        fun loadMessageDetail(@Body request: MessageRequest): Observable<BaseBean<MessageDetailBean>>

        @POST("/v1/message/GetPushMessages")
        fun loadPushMessages(@Body request: MessageRequest): Observable<BaseBean<List<MessagePushBean>>>
    }

    private val service = HttpManager.create(Service::class.java)

    /**
     * The caller builds the request; only the scheduler switch is added here.
     */
    fun getInteractiveMessages(request: MessageRequest): Observable<BaseBean<List<MessageInteractiveBean>>> =
        service.loadInteractiveMessages(request).compose(RxHelper.switchSchedulers())

    /**
     * Fills a fresh request with the school, term and teacher fields, leaving every other field at
     * its default; page picks which page of results comes back.
     */
    fun getCommonMessages(
        schCode: String?, schoolId: String?, termYearStr: String?, termEndTime: String?,
        termId: String?, termType: Int, teacherId: String?, page: Int
    ): Observable<BaseBean<List<MessageCommonBean>>> {
        val request = MessageRequest().also {
            it.schCode = schCode
            it.schoolId = schoolId
            it.termYearStr = termYearStr
            it.termEndTime = termEndTime
            it.termId = termId
            it.termType = termType
            it.teacherId = teacherId
            // How many rows a page holds and where numbering starts are set by PagerInfo, not
            // here.
            it.pagerInfo = PagerInfo(page)
        }
        return service.loadCommonMessages(request).compose(RxHelper.switchSchedulers())
    }

    fun getMessageDetail(request: MessageRequest): Observable<BaseBean<MessageDetailBean>> =
        service.loadMessageDetail(request).compose(RxHelper.switchSchedulers())

    /**
     * Only classId, pushId and the page are set on the request; all other fields keep their
     * defaults.
     */
    fun getPushMessages(classId: String?, pushId: String?, page: Int): Observable<BaseBean<List<MessagePushBean>>> {
        val request = MessageRequest().also {
            it.classId = classId
            it.pushId = pushId
            it.pagerInfo = PagerInfo(page)
        }
        return service.loadPushMessages(request).compose(RxHelper.switchSchedulers())
    }
}
