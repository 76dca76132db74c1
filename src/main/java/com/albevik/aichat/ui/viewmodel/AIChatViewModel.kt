/*
 * Drives the chat screen. It creates, renames, deletes and lists sessions, fetches a session's
 * messages, and builds reply requests. Each request goes through ResponseRepository to one base
 * URL, is subscribed with a lifecycle-bound subscriber, and posts its result to a SingleLiveData
 * field. Session responses first pass through checkUnauthorized: a 401 code posts a message to
 * errorMessageLiveData and drops the result. Request errors are only logged. sendMessage is the
 * exception and returns an unexecuted Retrofit Call, so the caller runs it and reads the response
 * body itself.
 */
package com.albevik.aichat.ui.viewmodel

import android.app.Application
import android.util.Log
import app.chat.model.AiSession
import app.chat.model.BaseInfo
import app.chat.model.Chunk
import app.chat.model.Document
import app.chat.model.IntHolder
import app.chat.model.LoginContext
import app.chat.model.PageConfig
import app.chat.model.RequestContext
import app.chat.model.SessionGroup
import app.chat.model.Author
import app.response.ResponseRepository
import app.common.ServerConfig
import com.albevik.base.base.vm.BaseViewModel
import com.albevik.base.common.Commons
import com.albevik.base.entity.UserBean
import com.albevik.base.event.SingleLiveData
import com.albevik.base.subscriber.LifecyclerSubscriber
import retrofit2.Call
import okhttp3.ResponseBody as ChatResponseBody
import app.exception.ApiException

class AIChatViewModel(application: Application) : BaseViewModel(application) {
    var sessionNameLiveData = SingleLiveData<String>()
    var errorMessageLiveData = SingleLiveData<String>()
    var sessionLiveData = SingleLiveData<AiSession>()
    var sessionListLiveData = SingleLiveData<List<AiSession>>()
    var messageListLiveData = SingleLiveData<List<Chunk>>()

    /**
     * Read once when the ViewModel is built. deleteSession and loadSessions send its userId, which
     * is null when no user is stored.
     */
    var user: UserBean? = Commons.instance.getUserBean()


    /**
     * Resolved once per ViewModel and shared by every request.
     */
    private val baseUrl = ServerConfig.resolve("http://192.168.1.200:8000/")

    /**
     * The repository is created on its first use, not at construction.
     */
    private val apiServiceLazy = lazy { ResponseRepository() }
    private val apiService by apiServiceLazy

    fun updateSession(newName: String?, sessionId: String?) {
        // A rename sends the new name as the author together with the session id; the updated
        // session is posted to sessionLiveData.
        apiService.updateThread(baseUrl, AiSession().apply {
            this.author = Author(newName)
            this.sessionId = sessionId
        })
            .subscribe(object : LifecyclerSubscriber<AiSession>(lifecycle) {
                override fun onError(e: ApiException?) {
                    Log.e("createSession", e?.message ?: "")
                }

                override fun onNext(session: AiSession) {
                    super.onNext(session)
                    if (checkUnauthorized(session)) return
                    sessionLiveData.postValue(session)
                }
            })
    }

    fun checkUnauthorized(bean: BaseInfo?): Boolean {
        // Returns true only for code 401. In that case it posts the server's title, or a fixed
        // fallback message when the title is null. A null bean returns false.
        if (bean?.code == 401) {
            errorMessageLiveData.postValue(bean.title ?: "登录已失效，请重新登录")
        }
        return bean?.code == 401
    }

    fun createSession(sessionName: String?) {
        apiService.createThread(baseUrl, LoginContext().apply {
            // The session name travels in the token field. On success the whole list is reloaded
            // instead of posting the single new session.
            this.token = sessionName
        })
            .subscribe(object : LifecyclerSubscriber<AiSession>(lifecycle) {
                override fun onError(e: ApiException?) {
                    Log.e("createSession", e?.message ?: "")
                }

                override fun onNext(session: AiSession) {
                    super.onNext(session)
                    if (checkUnauthorized(session)) return
                    loadSessions()
                }
            })
    }

    fun deleteSession(sessionId: String?) {
        // The user id goes in name, and the session id fills both prefix and suffix.
        apiService.deleteThread(baseUrl, PageConfig().apply {
            this.name = user?.userId
            this.prefix = sessionId
            this.suffix = sessionId
        })
            .subscribe(object : LifecyclerSubscriber<AiSession>(lifecycle) {
                override fun onError(e: ApiException?) {
                    Log.e("deleteSession", e?.message?: "")
                }

                override fun onNext(session: AiSession) {
                    super.onNext(session)
                    if (checkUnauthorized(session)) return
                    // Posts the server's session id, or the requested id when the response has
                    // none.
                    sessionNameLiveData.postValue(session.sessionId ?: sessionId)
                }
            })
    }

    fun loadSessions() {
        apiService.getThreads(baseUrl, PageConfig().apply {
            this.name = user?.userId
        })
            .subscribe(object : LifecyclerSubscriber<SessionGroup>(lifecycle) {
                override fun onError(e: ApiException?) {
                    Log.e("getSessionList", e?.message ?: "")
                }

                override fun onNext(session: SessionGroup) {
                    super.onNext(session)
                    if (checkUnauthorized(session)) return
                    // A null session list is posted as an empty list, so observers always receive
                    // a list.
                    sessionListLiveData.postValue(session.sessions ?: ArrayList())
                }
            })
    }

    fun loadMessages(currentSessionId: String?, lastId: String?) {
        // The session id goes in suffix and lastId goes in label, requesting up to 100 messages
        // per page.
        apiService.getThreadMessages(baseUrl, PageConfig().apply {
            this.suffix = currentSessionId
            this.label = lastId
            this.pageSize = 100
        }).subscribe(object : LifecyclerSubscriber<Document>(lifecycle) {
            override fun onError(e: ApiException?) {
                Log.e("getSessionMessages", e?.message ?: "")
            }

            // This path does not call checkUnauthorized. A null chunk list is posted as an empty
            // list.
            override fun onNext(document: Document) {
                super.onNext(document)
                messageListLiveData.postValue(document.chunks ?: ArrayList())
            }
        })
    }

    /**
     * The returned Call has not been executed, so nothing is sent until the caller runs it.
     */
    fun sendMessage(sessionId: String?, content: String?, isEva: Boolean): Call<ChatResponseBody> {
        return apiService.postResponse(baseUrl, RequestContext().apply {
            this.remark = sessionId
            this.title = content
            this.holder = IntHolder().apply {
                // isEva is sent as 1 when true and 0 when false.
                this.value = if (isEva) 1 else 0
            }
        })
    }
}
