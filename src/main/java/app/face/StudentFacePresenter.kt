/*
 * Uploads, queries and matches student face pictures through FaceModel, and mirrors successful
 * changes into the local GrowthDbManager student record. Upload and identification send the image
 * bytes as unsigned ints together with the face API URL, which init normalizes once. Head-image
 * updates go through updateUserInfo and, on success, write the new URL into the local record. The
 * logged-in user and term are read at construction, and updateStudentPhoto is the step these flows
 * share for setting SFCJRL on the local student.
 */
package app.face

import android.content.Context
import android.util.Log
import app.common.GrowthDbManager
import app.evaluation.FaceModel
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.UserInfoBean
import com.albevik.base.entity.request.FaceRequest
import com.albevik.base.entity.request.FaceUserPictureInfo
import app.loading.LoadingHandler
import app.view.FaceView
import app.exception.ApiException
import app.observer.ApiObserver
import app.observer.ApiSubscriber

class StudentFacePresenter : BasePresenter<FaceView>() {
    private val model: FaceModel by lazy { FaceModel() }
    var user = Commons.getInstance().userBean
    private var faceApiUrl = SPUtils.getInstance("BaseUrl").getString("faceApi")
    private var term = Commons.getInstance().termEntity

    init {
        // Ensures a trailing slash so the URL works as a base: "abc" becomes "abc/", a value
        // already ending in "/" is kept, and null stays null.
        if (faceApiUrl != null && !faceApiUrl!!.endsWith("/")) {
            faceApiUrl = faceApiUrl + "/"
        }
    }

    fun uploadFacePicture(bytes: ByteArray, base64: String, studentId: String?) {
        val request = FaceRequest()
        val userPictureInfo = FaceUserPictureInfo()
        userPictureInfo.setUserId(studentId)
        // Each signed byte is widened to 0..255, so -1 becomes 255 and 127 stays 127. An empty
        // array leaves data unset, and only the Base64 text is sent.
        if (bytes.isNotEmpty()) {
            val data = IntArray(bytes.size)
            for ((i, v) in bytes.withIndex()) {
                data[i] = v.toInt() and 0xff
            }
            userPictureInfo.setData(data)
        }
        userPictureInfo.setByteString(base64)
        request.setYHTPInfo(userPictureInfo)
        // The URL goes into the request and is also passed to uploadFace as its own argument.
        request.setFaceServerUrl(faceApiUrl)
        model.uploadFace(faceApiUrl, request)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context, LoadingHandler(view.context, "正在上传,请稍后...")) {
                override fun onError(error: ApiException?) {
                    super.onError(error)
                    LogUtils.e(error?.message)
                    // A failure reports false to the view and leaves the local record untouched.
                    view.updateUploadState(false)
                }

                override fun onNext(bean: BaseBean<String>) {
                    super.onNext(bean)
                    // Passing a null photo sets SFCJRL to 1 on the local student and keeps the
                    // stored photo; only a successful upload marks it.
                    if (bean.isSuccessful) updateStudentPhoto(studentId, null)
                    // The view gets the bean's own success flag, so an unsuccessful reply also
                    // reports false.
                    view.updateUploadState(bean.isSuccessful)
                }
            })
    }

    fun updateUserHeadImage(path: String, studentId: String?) {
        // This local user shadows the field, so the logged-in user's school, grade and class ids
        // are read through this.user.
        val user = UserInfoBean()
        user.setUserId(studentId)
        user.setUserType(2)
        user.setHeadImgUrl(path)
        user.setSchoolId(this.user?.orgId)
        user.setGradeId(this.user?.gradeId)
        user.setClassId(this.user?.classId)
        this.model.updateUserInfo(user)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiSubscriber<BaseBean<String>>() {
                override fun onError(error: ApiException?) {
                    super.onError(error)
                    LogUtils.e(error?.message)
                    ToastUtils.showShort(error?.message)
                }

                override fun onNext(bean: BaseBean<String>) {
                    super.onNext(bean)
                    if (bean.isSuccessful) {
                        // headImgUrl was set from path above, so the local record stores the same
                        // value the view displays.
                        updateStudentPhoto(studentId, user.headImgUrl)
                        view.showHeadImage(path)
                    } else {
                        bean.showMessage()
                    }
                }

            })
    }

    fun queryFaceInfo(studentId: String?) {
        val request = FaceRequest()
        request.setFaceUserId(studentId)
        request.agreeAgreement(true)
        model.queryFaceInfo(request)
            .`as`(view.bindAutoDispose())
            .subscribe(FaceQueryObserver(view.context))
    }

    fun identifyStudentByFace(bytes: ByteArray) {
        // Same unsigned conversion as in uploadFacePicture, but with no empty check: an empty
        // array sends an empty IntArray.
        val data = IntArray(bytes.size)
        for ((i, bt) in bytes.withIndex()) {
            data[i] = bt.toInt() and 0xff
        }
        model.identifyFace(this.faceApiUrl, data, this.user?.schoolCode, this.user?.orgId, term?.termYear)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<StudentEntity>(view.context, LoadingHandler(view.context, "请稍后...")) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // The view receives null both on an error and on a reply with no student id.
                    view.showStudent(null)
                    Log.e("ERROR", e?.message.toString())
                }

                override fun onNext(entity: StudentEntity) {
                    super.onNext(entity)
                    if (entity.id.isNullOrEmpty()) {
                        ToastUtils.showShort("未匹配到相应学生!")
                        view.showStudent(null)
                    } else {
                        view.showStudent(entity)
                    }
                }
            })
    }

    private fun updateStudentPhoto(studentId: String?, photo: String?) {
        // Only a student found for the user's orgId, the current term year and this id is updated;
        // if none is found, nothing is saved. The term year is read from Commons on each call, not
        // from the term field.
        val student = GrowthDbManager.getInstance()
            .findStudent(this.user?.orgId, 0, 1, Commons.getInstance().termEntity?.termYear, this.user?.orgId, studentId) ?: return
        student.setSFCJRL(1)
        if (!photo.isNullOrEmpty()) {
            student.setPhoto(photo)
        }
        GrowthDbManager.getInstance().saveStudent(student)
    }

    class FaceQueryObserver constructor(context: Context) :
        ApiObserver<BaseBean<String>>(context) {
        override fun onError(e: ApiException?) {
            super.onError(e)
        }

        override fun onNext(bean: BaseBean<String>) {
            super.onNext(bean)
        }

    }
}
