/*
 * Runs a camera screen that watches for a face inside an on-screen crop frame, takes a photo
 * automatically, and passes it to the presenter to identify a student or to register the face.
 * Face rectangles from the camera callback set the hint text and trigger a single capture. The
 * captured JPEG is decoded, rotated, scaled to the preview, mirrored for the front camera and
 * cropped to the frame. The confirm button sends raw JPEG bytes in the search or exchange flow,
 * and a Base64 string otherwise. Presenter results come back through showStudent,
 * updateUploadState and showHeadImage, which navigate, show status, can upload the photo as an
 * avatar, and close the screen.
 */
package com.albevik.base.ui.face

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Camera
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding

import app.common.CameraController
import app.common.DataCache
import app.common.FileUploader
import app.common.ServerConfig
import app.common.ThemeManager
import app.face.StudentFacePresenter

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.AppUtils
import com.zenlavex.lib.utils.ImageUtils
import com.zenlavex.lib.utils.ResHelper
import com.zenlavex.lib.utils.SPUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.albevik.base.R
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.request.UploadBean
import com.albevik.base.ui.PrivacyPolicyActivity
import com.albevik.base.widget.CustomProgressDialog
import com.albevik.base.widget.FaceCropView

import app.view.FaceView

import java.io.ByteArrayOutputStream
import java.io.IOException

import io.reactivex.disposables.Disposable

import com.alibaba.android.arouter.launcher.ARouter

import kotlin.math.min

import app.rx.RxHelper

/**
 * Registered with ARouter under this path; the flags read in handleIntent decide which flow the
 * confirm button runs.
 */
@Route(path = "/base/FaceDetectionActivity")
/**
 * 人脸检测
 * */
class FaceDetectionActivity : BaseActivity<FaceView, StudentFacePresenter, ViewDataBinding?>(), FaceView {
    /**
     * 是否为搜索学生(用于搜索对应人脸学生)
     */
    private var isSearch = false

    /**
     * 是否为交易(人脸交易)
     */
    private var isExchange = false

    /**
     * 学生id
     */
    private var studentId: String? = null

    /**
     * 是否已采集人脸
     * */
    private var isFaceRegister = false

    /**
     * Created in initData from the preview surface; every camera action goes through it and is
     * skipped while it is null.
     */
    private var cameraHelper: CameraController? = null
    /**
     * Set when an automatic capture starts, so onFaces triggers at most one takePicture; retake
     * and a failed student match clear it.
     */
    private var faceCaptured = false
    /**
     * The final cropped photo from processPhoto. It stays null until a picture is decoded, and
     * while null the upload paths send empty data.
     */
    private var capturedBitmap: Bitmap? = null
    /**
     * The avatar upload subscription, disposed in onDestroy so its callbacks do not run after the
     * activity is gone.
     */
    private var uploadSubscription: Disposable? = null
    /**
     * Created lazily by showProgressDialog and reused on later calls.
     */
    private var progressDialog: CustomProgressDialog? = null
    /**
     * The flash button toggles this between OFF and TORCH; it starts at OFF.
     */
    private var flashMode: CameraController.FlashMode = CameraController.FlashMode.OFF

    override fun getLayoutId(): Int {
        return R.layout.activity_face_detection
    }

    /**
     * Shows the consent dialog only until the user agrees once. Agreement is stored under the
     * protocol_face key, so later calls go straight to the option sheet. Declining or pressing
     * back leaves the screen.
     */
    private fun showProtocolDialog() {
        val sputils = SPUtils.getInstance("protocol_face")
        if (sputils.getBoolean("protocol_face")) {
            showOptionSheet()
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle("欢迎使用" + AppUtils.getAppName() + "!")
        val view = LayoutInflater.from(this).inflate(R.layout.layout_protocol_face, null)
        val tvAgreement = view.findViewById<TextView>(R.id.tvFaceAgreement)!!
        tvAgreement.setTextColor(ThemeManager.getInstance().getThemeColor())
        tvAgreement.setOnClickListener {
            val intent = Intent(this@FaceDetectionActivity, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", 774)
            startActivity(intent)
        }
        builder.setView(view)
        builder.setNegativeButton("不同意") { _, _ -> onBackPressed() }
        builder.setPositiveButton("同意") { dialog, _ ->
            sputils.put("protocol_face", true)
            // The presenter face-info query is made here on agreement; the already-agreed branch
            // above opens the sheet without it.
            mPresenter.queryFaceInfo(studentId)
            showOptionSheet()
            dialog.dismiss()
        }
        val dialog = builder.create()
        // The dialog cannot be cancelled or closed by an outside touch, so the user must pick a
        // button or press back.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed()
            }
            // Returning false leaves the key event unconsumed after onBackPressed has already been
            // called.
            false
        }
        dialog.show()
    }

    /**
     * Reads the launch flags. With a null intent the defaults stay, and they select the
     * registration path in submitCapture.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            isSearch = intent.getBooleanExtra("isSearch", false)
            isExchange = intent.getBooleanExtra("isExchange", false)
            studentId = intent.getStringExtra("studentId")
            isFaceRegister = intent.getBooleanExtra("isFaceRegister", false)
        }
    }

    /**
     * The callback is registered right after the controller is created, so face and picture events
     * reach this activity. A student whose face is already registered gets a re-capture prompt
     * instead of the consent dialog.
     */
    override fun initData() {
        val surfaceView = findViewById<SurfaceView>(R.id.surfaceView)!!
        cameraHelper = CameraController(this, surfaceView)
        registerFaceCallback()
        if (isFaceRegister) showMessageDialog("已采集,是否重新采集?", false) else showProtocolDialog()
    }

    override fun initListener() {
        setOnClick(findViewById(R.id.ivClose))
        setOnClick(findViewById(R.id.ivTip))
        setOnClick(findViewById(R.id.tvReTake))
        setOnClick(findViewById(R.id.tvSure))
        setOnClick(findViewById(R.id.ivFlash))
        setOnClick(findViewById(R.id.ivTake))
        setOnClick(findViewById(R.id.ivSwitch))
    }

    /**
     * The result group starts hidden; processPhoto shows it once a photo has been cropped.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.groupTaked)!!.visibility = View.INVISIBLE
    }

    /**
     * Each branch matches the clicked view against a fresh lookup of its id.
     */
    override fun processClick(view: View) {
        when (view) {
            findViewById<View>(R.id.ivClose)!! -> onBackPressed()
            findViewById<View>(R.id.ivTip)!! -> showOptionSheet()
            // Retake restores the live-preview controls, reopens the camera and clears
            // faceCaptured so that onFaces can capture again.
            findViewById<View>(R.id.tvReTake)!! -> {
                findViewById<View>(R.id.groupTop)!!.visibility = View.VISIBLE
                findViewById<View>(R.id.groupTaked)!!.visibility = View.INVISIBLE
                cameraHelper?.reopenCamera()
                findViewById<View>(R.id.groupOption)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTip)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvStatus)!!.visibility = View.INVISIBLE
                faceCaptured = false
            }
            findViewById<View>(R.id.tvSure)!! -> submitCapture()
            findViewById<View>(R.id.ivFlash)!! -> {
                // 默认关闭，点击后开启
                flashMode = if (flashMode == CameraController.FlashMode.OFF) {
                    CameraController.FlashMode.TORCH
                }else{
                    CameraController.FlashMode.OFF
                }
                cameraHelper?.setFlashMode(flashMode)
            }
            findViewById<View>(R.id.ivSwitch)!! -> {
                cameraHelper?.switchCamera()
            }
            findViewById<View>(R.id.ivTake)!! -> takePicture()
        }
    }

    /**
     * Handles the identification result. With no match it shows a status and allows a new capture,
     * and in the exchange flow it also opens class selection and closes. With a match it routes to
     * the search or exchange screen, then closes.
     */
    override fun showStudent(student: StudentEntity?) {
        if (student == null) {
            findViewById<AppCompatTextView>(R.id.tvStatus)!!.text = "未找到匹配学生"
            findViewById<View>(R.id.tvStatus)!!.visibility = View.VISIBLE
            faceCaptured = false
            if (isExchange) {
                ARouter.getInstance()
                        .build("/base/ClassSelectActivity")
                        .navigation()
                onBackPressed()
            }
        } else {
            if (isSearch) {
                // The student is both cached and sent to the next screen as a parcelable extra.
                DataCache.getInstance().put("studentInfo", student)
                ARouter.getInstance()
                        .build("/evaluate/ActiveScanActivity")
                        .withParcelable("studentInfo", student)
                        .withBoolean("isFace", true)
                        .navigation()
            } else if (isExchange) {
                // The id is passed twice under the same key: inside a bundle and as a plain
                // string.
                val bundle1 = Bundle()
                bundle1.putString("studentId", student.id)
                ARouter.getInstance()
                        .build("/exchange/ExchangeStudentTransactionRecordsActivity")
                        .withBundle("studentId", bundle1)
                        .withString("studentId", student.id)
                        .navigation()

            }
            onBackPressed()
        }
    }

    /**
     * Returns the avatar path to the caller in this activity's own intent, which also carries any
     * isCollect flag set earlier.
     */
    override fun showHeadImage(avatarPath: String) {
        intent.putExtra("avatarPath", avatarPath)
        setResult(Activity.RESULT_OK, intent)
        if (progressDialog != null) progressDialog!!.dismiss()
        onBackPressed()
    }

    /**
     * On success it hides the result controls, marks the intent with isCollect and asks whether to
     * reuse the photo as the avatar. On failure it hides the confirm button.
     */
    override fun updateUploadState(isSuccess: Boolean) {
        findViewById<View>(R.id.tvStatus)!!.visibility = View.VISIBLE
        if (isSuccess) {
            findViewById<AppCompatTextView>(R.id.tvStatus)!!.text = "采集成功"
            findViewById<AppCompatTextView>(R.id.tvStatus)!!.setCompoundDrawables(null, ResHelper.getDrawable(this, R.drawable.ic_successed), null, null)
            findViewById<View>(R.id.groupTaked)!!.visibility = View.INVISIBLE
            findViewById<View>(R.id.ivClose)!!.visibility = View.VISIBLE
            intent.putExtra("isCollect", true)
            showMessageDialog("采集成功,请耐心等待24小时后，人脸功能才能正常使用。\n是否同步至头像?", true)
        } else {
            findViewById<AppCompatTextView>(R.id.tvStatus)!!.text = "采集失败"
            findViewById<AppCompatTextView>(R.id.tvStatus)!!.setCompoundDrawables(null, ResHelper.getDrawable(this, R.drawable.ic_error), null, null)
            findViewById<View>(R.id.tvSure)!!.visibility = View.INVISIBLE
        }
    }

    private fun takePicture() {
        cameraHelper?.takePicture()
    }

    /**
     * Turns the camera's JPEG bytes into capturedBitmap. It decodes them and rotates by the
     * display orientation, negated for the front camera. It then scales so the short side matches
     * the preview's short side, mirrors for the front camera, and crops to the frame. Each stage
     * is also saved to the external cache.
     */
    private fun processPhoto(data: ByteArray) {
        // If the picture cannot be decoded, the method returns here and the UI stays unchanged.
        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size) ?: return//==null
        Log.e("config", "=====>" + bitmap.config + "--" + bitmap.config?.name)
        val rotate = cameraHelper?.run {
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                displayOrientation.toFloat()
            } else {
                -displayOrientation.toFloat()
            }
        } ?: 0.0f
        ImageUtils.save(bitmap, getCacheFilePath("face11.jpg"), Bitmap.CompressFormat.JPEG)
        val surfaceView = findViewById<SurfaceView>(R.id.surfaceView)!!
        // Example: a 720x1280 preview and a 1440x1080 photo give a scale of 720 / 1080 = 0.667, so
        // after a 90 degree turn the image is 720x960.
        val scale = min(surfaceView.width, surfaceView.height) / min(bitmap.width, bitmap.height).toFloat()
        val rotateAndScale = rotateAndScale(bitmap, rotate, scale, cameraHelper?.cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT)
        ImageUtils.save(rotateAndScale, getCacheFilePath("face22.jpg"), Bitmap.CompressFormat.JPEG)
        Log.e("config", "=====>" + rotateAndScale?.config + "--" + rotateAndScale?.config?.name)
        capturedBitmap = rotateAndScale?.run { cropBitmap(rotateAndScale) }
        ImageUtils.save(capturedBitmap, getCacheFilePath("face33.jpg"), Bitmap.CompressFormat.JPEG)
        Log.e("config", "=====>" + capturedBitmap?.config + "--" + capturedBitmap?.config?.name)
        // Switches the UI from the live preview to the captured result.
        findViewById<View>(R.id.groupTop)!!.visibility = View.INVISIBLE
        findViewById<View>(R.id.groupTaked)!!.visibility = View.VISIBLE
        findViewById<View>(R.id.groupOption)!!.visibility = View.INVISIBLE
        findViewById<View>(R.id.tvTip)!!.visibility = View.INVISIBLE
    }

    /**
     * Builds a path in the app's external cache directory for the intermediate images written by
     * processPhoto.
     */
    fun getCacheFilePath(fileName: String) = "$externalCacheDir/$fileName"


    /**
     * Cuts the frame area out of the rotated photo as a square. Its side is the frame width,
     * capped by the photo width and by the height below the frame top. Only the left edge is
     * shifted by the preview's on-screen position; the top is used as is. Example: a frame at left
     * 100, top 200, width 600, a preview at left 0 and a 720x960 photo give a 600x600 crop at
     * (100, 200).
     */
    private fun cropBitmap(srcBit: Bitmap): Bitmap? {
        val cropRect = cropRect
        val rect = Rect()
        findViewById<SurfaceView>(R.id.surfaceView)!!.getGlobalVisibleRect(rect)
        val width = Math.min(cropRect.width(), srcBit.width)
        val left = Math.max(cropRect.left - rect.left, 0)
        return Bitmap.createBitmap(srcBit,
                left, cropRect.top,
                width, Math.min(width, srcBit.height - cropRect.top))
    }

    /**
     * The search and exchange flows identify a student from raw bytes; otherwise the photo is
     * registered for studentId as Base64.
     */
    private fun submitCapture() {
        if (isSearch || isExchange) {
            sendFaceBytes()
        } else {
            searchFace()
        }
    }

    /**
     * Compresses at full JPEG quality; a null capturedBitmap yields an empty array.
     */
    private fun sendFaceBytes() {
        val stream = ByteArrayOutputStream()
        capturedBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val bytes = stream.toByteArray()
        mPresenter.identifyStudentByFace(bytes)
        stream.close()
    }

    private fun searchFace() {
        mPresenter.uploadFacePicture(byteArrayOf(0), encodeBitmapToBase64(capturedBitmap), studentId)
    }

    /**
     * Uploads the photo as an avatar file, then asks the presenter to set the head image from the
     * returned path. Every failure branch dismisses the progress dialog. On success the dialog
     * stays open until showHeadImage dismisses it.
     */
    private fun uploadAvatar(imageData: String) {
        showProgressDialog()
        val body = UploadBean()
        Commons.getInstance().userBean
        val userBean = mPresenter.user
        if (userBean != null) {
            body.schoolId = userBean.orgId
            body.classId = userBean.classId
        }
        body.attachType = 3
        body.fileExten = ".jpg"
        body.fileBaseString = imageData
        uploadSubscription = FileUploader.postToServer(body)
                .compose(RxHelper.RxSchedulers.applySchedulers())
                .subscribe({ stringBaseResponse ->
                    if (stringBaseResponse.isSuccessful) {
                        val path = stringBaseResponse.target?.filePath
                        if (path != null) {
                            // The returned relative path is joined onto the file base URL before
                            // it is passed on.
                            mPresenter.updateUserHeadImage(ServerConfig.getFileBaseUrl() + path, studentId)
                        } else {
                            progressDialog?.dismiss()
                        }
                    } else {
                        progressDialog?.dismiss()
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    progressDialog?.dismiss()
                })
    }

    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog(this)
            progressDialog!!.setLoadingTips("正在同步,请稍后...")
            progressDialog!!.setCanceledOnTouchOutside(false)
        }
        progressDialog!!.show()
    }

    /**
     * isSyn chooses what the confirm button does: true uploads capturedBitmap as the avatar, false
     * shows the option sheet. The cancel button returns RESULT_OK with the current intent and
     * leaves.
     */
    private fun showMessageDialog(message: String, isSyn: Boolean) {
        val dialog = AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton("在想想") { dialog, _ ->
                    dialog.dismiss()
                    setResult(Activity.RESULT_OK, intent)
                    onBackPressed()
                }
                .setPositiveButton("确定") { dialog, _ ->
                    if (isSyn) {
                        val base64 = encodeBitmapToBase64(capturedBitmap)
                        uploadAvatar(base64)
                    } else {
                        showOptionSheet()
                    }
                    dialog.dismiss()
                }.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Builds a new bottom sheet on every call; its close icon only dismisses it.
     */
    private fun showOptionSheet() {
        val dialog = BottomSheetDialog(this)
        val bottomSheetView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_face_bottom, null)
        bottomSheetView.findViewById<View>(R.id.iv_put)!!.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(bottomSheetView)
        dialog.show()
    }

    /**
     * The upload is disposed before super.onDestroy, and the camera is released after it.
     */
    override fun onDestroy() {
        uploadSubscription?.dispose()
        super.onDestroy()
        cameraHelper?.releaseCamera()
    }

    /**
     * Rotation is applied before scaling. Mirroring uses a negative horizontal scale, and
     * Bitmap.createBitmap translates the transformed bounds back to the origin.
     */
    private fun rotateAndScale(
        bitmap: Bitmap, rotateDegree: Float,
        scale: Float, isMirror: Boolean
    ): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(rotateDegree)
        if (isMirror) {
            matrix.postScale(-scale, scale)
        } else {
            matrix.postScale(scale, scale)
        }
        return Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width,
            bitmap.height, matrix, false
        )
    }

    //==剪切坐标
    private val cropRect: Rect
        get() = findViewById<FaceCropView>(R.id.cropView)!!.run {
            // Read on each access, so callers always get the crop view's current rectangle.
            getCropRect()
        }

    /**
     * onFaces sets the guidance text and triggers the automatic capture; onPicture passes the
     * captured bytes to processPhoto.
     */
    private fun registerFaceCallback() {
        cameraHelper?.setCallback(object : CameraController.Callback2 {
            override fun onPreview(data: ByteArray?) {
            }

            override fun onFaces(array: ArrayList<RectF>) {
                // An empty list sets the hint here and then does nothing more, since firstOrNull
                // returns null.
                if (array.isEmpty()) findViewById<AppCompatTextView>(R.id.tvTip)!!.text = "请将人脸置入框内!"
                // 取第一个检测到的人脸
                val faceRect = array.firstOrNull()
                faceRect?.run {
                    val cropRect = cropRect
                    // The face must lie wholly inside the frame; its coordinates are truncated to
                    // ints for this check.
                    val containsRect = cropRect.contains(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
                    if (containsRect) {
                        // With a 600 pixel frame, a face narrower than 150 asks the user to come
                        // closer, one wider than 400 asks them to move back, and widths from 150
                        // to 400 trigger a capture.
                        if (width() < cropRect.width() / 4) {
                            findViewById<AppCompatTextView>(R.id.tvTip)!!.text = "请靠近一点!"
                        } else if (width() > cropRect.width() * 2 / 3) {
                            findViewById<AppCompatTextView>(R.id.tvTip)!!.text = "请离远一点!"
                        } else {
                            findViewById<AppCompatTextView>(R.id.tvTip)!!.text = "拿起手机，不要眨眼!"
                            // Only the first in-range face after a reset takes a picture.
                            if (!faceCaptured) {
                                faceCaptured = true
                                takePicture()
                            }
                        }
                    } else {
                        findViewById<AppCompatTextView>(R.id.tvTip)!!.text = "请将人脸置入框内!"
                    }
                }
            }

            override fun onPicture(data: ByteArray?) {
                data?.run {
                    processPhoto(data)
                }
            }
        })
    }


    override fun hasToolbarLayout() = false

    /**
     * Returns an empty string when the bitmap is null or compression throws. The JPEG uses quality
     * 90, and Base64.DEFAULT inserts line breaks into the output.
     */
    private fun encodeBitmapToBase64(bitmap: Bitmap?): String {
        var result = ""
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos)
                baos.flush()
                baos.close()
                val bitmapByte = baos.toByteArray()
                result = Base64.encodeToString(bitmapByte, Base64.DEFAULT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                baos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

}
