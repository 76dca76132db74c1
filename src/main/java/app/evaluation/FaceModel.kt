package app.evaluation

import app.rx.RxHelper
import com.albevik.base.base.BaseModel
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.UserInfoBean
import com.albevik.base.entity.request.FaceRequest
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.rxhttp.HttpManager
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The school's face service (its address: the school's face API, "BaseUrl" prefs key "faceApi"):
 * register a face for a user, find the student a face belongs to, record consent and a face photo.
 * A search that finds nobody emits a StudentEntity without id.
 */
class FaceModel : BaseModel() {

    interface FaceService {
        @POST
        fun search(@Url url: String, @Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<StudentEntity>>

        @POST
        fun submit(@Url url: String, @Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<String>>
    }

    private val faceService by lazy { HttpManager.create(FaceService::class.java) }

    fun uploadFace(faceApiUrl: String?, request: FaceRequest): Observable<BaseBean<String>> =
        apiServer.uploadFaceData(faceUrl(faceApiUrl, "Register"), request).compose(RxHelper.switchSchedulers())

    /** Tells the face service the user agreed to the face terms (request.Agreement). */
    fun queryFaceInfo(request: FaceRequest): Observable<BaseBean<String>> =
        apiServer.submitFaceInfo(faceUrl(request.getFaceServerUrl(), "Agreement"), request).compose(RxHelper.switchSchedulers())

    /** data: the JPEG's bytes as 0..255. */
    fun identifyFace(faceApiUrl: String?, data: IntArray, schoolCode: String?, orgId: String?, termYear: String?): Observable<StudentEntity> =
        search(faceApiUrl, mapOf("Data" to data, "SchoolCode" to schoolCode, "SchoolId" to orgId, "TermYear" to termYear))

    fun queryStudentByFace(faceApiUrl: String?, base64: String, schoolCode: String?, schoolId: String?, termYear: String?): Observable<StudentEntity> =
        search(faceApiUrl, mapOf("ByteString" to base64, "SchoolCode" to schoolCode, "SchoolId" to schoolId, "TermYear" to termYear))

    /** Registers the photo at photoUrl as the face of userId. */
    fun updateFacePhoto(faceApiUrl: String?, userId: String?, schoolCode: String?, photoUrl: String?): Observable<BaseBean<String>> =
        faceService.submit(faceUrl(faceApiUrl, "Photo"), mapOf("UserId" to userId, "SchoolCode" to schoolCode, "PhotoUrl" to photoUrl))
            .compose(RxHelper.switchSchedulers())

    fun updateUserInfo(user: UserInfoBean): Observable<BaseBean<String>> =
        apiServer.updateAvatar(user).compose(RxHelper.switchSchedulers())

    private fun search(faceApiUrl: String?, request: Map<String, Any?>): Observable<StudentEntity> =
        faceService.search(faceUrl(faceApiUrl, "Search"), request).map { bean ->
            if (!bean.isSuccessful) throw IllegalStateException(bean.message)
            bean.target ?: StudentEntity()
        }.compose(RxHelper.switchSchedulers())

    private fun faceUrl(faceApiUrl: String?, name: String): String {
        val base = faceApiUrl ?: SPUtils.getInstance("BaseUrl").getString("faceApi").orEmpty()
        return (if (base.isEmpty() || base.endsWith("/")) base else "$base/") + "face/" + name
    }
}
