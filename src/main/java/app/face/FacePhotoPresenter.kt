/*
 * Handles two face-photo flows for the logged-in user. In the first, detectFacesInPhoto counts
 * faces in a local image; when a face is found, uploadPhoto sends the file through FileUploader
 * and submitFaceInfo registers the returned URL with the face API. In the second,
 * recognizeFaceFromFile compresses the image, reads it as Base64 and asks FaceModel to identify a
 * student, then shows the match. Both flows share the user, face API URL and term, which are read
 * once when the presenter is built.
 */
package app.face

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.FaceDetector
import android.util.Log
import app.common.FileUploader
import app.evaluation.FaceModel
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.utils.SPUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.UserBean
import io.reactivex.Observable
import app.view.FacePhotoView
import io.reactivex.disposables.Disposable
import app.exception.ApiException
import app.observer.ApiObserver
import app.rx.RxHelper
import java.io.File

class FacePhotoPresenter : BasePresenter<FacePhotoView>() {
    private val model: FaceModel by lazy { FaceModel() }
    private var user: UserBean? = Commons.getInstance().userBean
    /**
     * Read from the "BaseUrl" preferences and passed on as is, without adding a trailing slash.
     */
    private var faceApiUrl = SPUtils.getInstance("BaseUrl").getString("faceApi")
    private var term = Commons.getInstance().termEntity
    /**
     * Holds the running upload so that a new uploadPhoto call can dispose of it first.
     */
    private var disposable: Disposable? = null

    fun detectFacesInPhoto(path: String?) {
        // The path is both the map input and the captured value, so recognizeAllFaces gets the
        // same path twice and decodes only its first argument.
        Observable.just(path)
            .map { filePath ->
                recognizeAllFaces(path, filePath)
            }.compose(RxHelper.switchSchedulers())
            .`as`(view.bindAutoDispose())
            .subscribe { count ->
                handleFaceDetection(path, count)
            }
    }

    fun recognizeFaceFromFile(path: String?) {
        FileUploader.compressObservable(view.context, path, "")
            .flatMap { file ->
                processPictureFile(file)
            }.`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<StudentEntity>(view.context) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    Log.e("ERROR", e?.message.toString())
                }

                override fun onNext(entity: StudentEntity) {
                    super.onNext(entity)
                    // A result whose id is null or empty means the face API matched no student.
                    if (entity.id.isNullOrEmpty()) {
                        ToastUtils.showShort("未匹配到相应学生!")
                    } else {
                        view.showStudent(entity)
                    }
                }

            })
    }

    private fun submitFaceInfo(studentId: String?, schoolCode: String?, url: String?) {
        model.updateFacePhoto(this.faceApiUrl, studentId, schoolCode, url)
            .`as`(view.bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<String>>(view.context) {
                override fun onNext(bean: BaseBean<String>) {
                    super.onNext(bean)
                    if (bean.isSuccessful) {
                        view.showUpdateSuccess()
                    } else {
                        bean.showMessage()
                    }
                }

            })
    }

    private fun processPictureFile(file: File): Observable<StudentEntity> {
        val base64 = FileUploader.readFileBase64(file)
        return uploadFaceForStudent(base64, this.user?.schoolCode, this.user?.orgId)
    }

    private fun uploadFaceForStudent(base64: String, schoolCode: String?, schoolId: String?): Observable<StudentEntity> {
        return model.queryStudentByFace(this.faceApiUrl, base64, schoolCode, schoolId, term?.termYear)
    }

    private fun handleFaceDetection(path: String?, count: Int?) {
        // count is never null here because the map step returns Int, so only a count of zero stops
        // the upload.
        if (count != null && count == 0) {
            ToastUtils.showShort("人脸信息获取失败!")
        } else {
            uploadPhoto(path)
        }
    }

    private fun recognizeAllFaces(original: String?, path: String?): Int {
        val bitmap = BitmapFactory.decodeFile(original)
            .copy(Bitmap.Config.RGB_565, true)
        // With a maximum of one face, findFaces returns 0 or 1.
        val count = FaceDetector(bitmap.width, bitmap.height, 1)
            .findFaces(bitmap, arrayOfNulls(1))
        Log.e("FACE", "Face count ==>" + count)
        return count
    }

    private fun uploadPhoto(path: String?) {
        // Only one upload runs at a time: a still-active earlier upload is cancelled before the
        // new one starts.
        disposable?.takeIf { !it.isDisposed }?.dispose()
        this.disposable = FileUploader.startUpload(view.context, path, object : FileUploader.UploadCallback {
            override fun onSuccess(url: String?) {
                // The uploaded URL is stored against the user's getJZGLXX value and school code.
                submitFaceInfo(this@FacePhotoPresenter.user?.getJZGLXX(), this@FacePhotoPresenter.user?.schoolCode, url)
            }

            override fun onFailure(msg: String?) {
                ToastUtils.showShort("图片上传失败!")
            }
        })
    }
}
