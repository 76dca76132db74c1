/*
 * Model that reaches endpoints for responses and threads through a ResponseApi service. Each
 * method builds a full URL from the base it is given and a fixed path. The thread methods return
 * Observables with the shared scheduler switch applied. postResponse instead returns a raw
 * Retrofit Call.
 */
package app.response

import app.api.ResponseApi
import app.chat.model.AiSession
import app.chat.model.Document
import app.chat.model.LoginContext
import app.chat.model.PageConfig
import app.chat.model.RequestContext
import app.chat.model.SessionGroup
import app.network.RetrofitManager
import app.rx.RxHelper
import com.zenlavex.lib.base.IModel
import io.reactivex.Observable
import retrofit2.Call
import okhttp3.ResponseBody

class ResponseRepository : IModel {
    /**
     * The service is built once per repository from the shared Retrofit instance, and the full URL
     * is passed to each call.
     */
    private val apiService =
        RetrofitManager
            .RetrofitInstance
            .getInstance()
            .create(ResponseApi::class.java)

    /**
     * The Call is returned unexecuted, and no schedulers are applied, so the caller has to execute
     * or enqueue it and handle threading and cancellation.
     */
    fun postResponse(baseUrl: String, request: RequestContext): Call<ResponseBody> {
        // The path is appended directly, so baseUrl has to end with a slash. For example, a base
        // of "api" with no slash would give "apiv1/responses".
        val url = baseUrl + "v1/responses"
        val observable = apiService.createResponse(url, request)
        return observable
    }

    /**
     * The scheduler switch is applied here, so subscribers get the threading that RxHelper defines
     * without adding their own.
     */
    fun createThread(baseUrl: String, request: LoginContext): Observable<AiSession> {
        val url = baseUrl + "v1/threads/create"
        val observable = apiService.createSession(url, request)
            .compose(RxHelper.RxSchedulers.switchSchedulers())
        return observable
    }

    fun deleteThread(baseUrl: String, request: PageConfig): Observable<AiSession> {
        val url = baseUrl + "v1/threads/delete"
        val observable = apiService.deleteSession(url, request)
            .compose(RxHelper.RxSchedulers.switchSchedulers())
        return observable
    }

    fun getThreads(baseUrl: String, request: PageConfig): Observable<SessionGroup> {
        val url = baseUrl + "v1/threads"
        val observable = apiService.getSessionList(url, request)
            .compose(RxHelper.RxSchedulers.switchSchedulers())
        return observable
    }

    fun getThreadMessages(baseUrl: String, request: PageConfig): Observable<Document> {
        val url = baseUrl + "v1/threads/messages"
        val observable = apiService.getSessionMessages(url, request)
            .compose(RxHelper.RxSchedulers.switchSchedulers())
        return observable
    }

    /**
     * The path string here is the same one that createThread uses.
     */
    fun updateThread(baseUrl: String, request: AiSession): Observable<AiSession> {
        val url = baseUrl + "v1/threads/create"
        val observable = apiService.updateSession(url, request)
            .compose(RxHelper.RxSchedulers.switchSchedulers())
        return observable
    }

    /**
     * Required by IModel and left empty here.
     */
    override fun httpUtil() {}

}
