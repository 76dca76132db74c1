package app.api

import app.chat.model.AiSession
import app.chat.model.Document
import app.chat.model.LoginContext
import app.chat.model.PageConfig
import app.chat.model.RequestContext
import app.chat.model.SessionGroup
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The AI chat service (ResponseRepository builds each address from the chat server's base). */
interface ResponseApi {
    /** The reply comes as a stream of records, read as they arrive. */
    @Streaming
    @POST
    fun createResponse(@Url url: String, @Body request: RequestContext): Call<ResponseBody>

    @POST
    fun createSession(@Url url: String, @Body request: LoginContext): Observable<AiSession>

    @POST
    fun deleteSession(@Url url: String, @Body request: PageConfig): Observable<AiSession>

    @POST
    fun updateSession(@Url url: String, @Body request: AiSession): Observable<AiSession>

    @POST
    fun getSessionList(@Url url: String, @Body request: PageConfig): Observable<SessionGroup>

    @POST
    fun getSessionMessages(@Url url: String, @Body request: PageConfig): Observable<Document>
}
