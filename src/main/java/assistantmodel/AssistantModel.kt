/*
 * Posts the request to the assistant-activity endpoint and returns the reply, with the network
 * work on the io threads and the result delivered on the main thread.
 */
package assistantmodel

import app.rx.RxHelper
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.assistant.bean.AssistantActiveBean
import com.albevik.growthcompass4.assistant.bean.AssistantRequest
import com.zenlavex.rxhttp.HttpManager
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The activities a user of a school assists in. */
class AssistantModel {

    interface Service {
        @POST("/v1/assistant/GetAssistantActive")
        fun loadAssistantActive(@Body request: AssistantRequest): Observable<BaseBean<List<AssistantActiveBean>>>
    }

    /**
     * The Retrofit service is created on the first fetch, not when the model is built.
     */
    private val service by lazy { HttpManager.create(Service::class.java) }

    fun fetchAssistantActive(request: AssistantRequest): Observable<BaseBean<List<AssistantActiveBean>>> =
        service.loadAssistantActive(request).compose(RxHelper.switchSchedulers())
}
