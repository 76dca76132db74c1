package app.api

import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.UploadResponse
import com.albevik.base.entity.request.UploadBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The file server's upload (FileUploader sends each file or chunk as base64 to the address given). */
interface UploadApi {
    @POST
    fun upload(@Url url: String, @Body bean: UploadBean): Observable<BaseBean<UploadResponse>>
}
