/*
 * Runs a legacy android.hardware.Camera into a SurfaceView and forwards preview frames, JPEG shots
 * and detected face rectangles to one Callback2. Creating the view's surface requests camera
 * permission. On grant the camera is opened, configured (NV21 preview, sizes from getOptimalSize,
 * continuous focus) and previewed, and destroying the surface releases it.
 * updateDisplayOrientation stores the preview rotation that mapFacesToRects later reuses, so face
 * boxes follow the rotated image. The camera field is null whenever nothing is open.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.Camera
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ScreenUtils
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.permission_kt.AndPermisstion
import com.zenlavex.permission_kt.PermissionCallback
import com.google.gson.Gson
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraController(mActivity: Activity, mSurfaceView: SurfaceView) : Camera.PreviewCallback {
    /**
     * Maps face rects from the camera's fixed -1000..1000 space to view pixels: mirror for the
     * front lens, rotate by displayOrientation, scale 2000 units to the view size, then move the
     * origin to the centre. Example with a 1080×1920 view and the back lens at 90: corner
     * (1000,1000) rotates to (-1000,1000), scales to (-540,960) and lands at (0,1920).
     */
    fun mapFacesToRects(faces: Array<out Camera.Face>): ArrayList<RectF> {
        val matrix = Matrix()
        // 1. 处理镜像（前后摄镜像处理）
        val scaleX = if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) -1f else 1f
        matrix.setScale(scaleX, 1f)
        // 2. 处理旋转
        matrix.postRotate(displayOrientation.toFloat())

        // 3. 处理缩放和平移
        matrix.postScale(surfaceView.width / 2000f, surfaceView.height / 2000f)
        matrix.postTranslate(surfaceView.width / 2f, surfaceView.height / 2f)

        val rects = ArrayList<RectF>()
        for (face in faces) {
            val rect = RectF(face.rect)
            val mappedRect = RectF()
            matrix.mapRect(mappedRect, rect)
            rects.add(mappedRect)
        }
        return rects

    }

    private var camera: Camera? = null

    interface Callback2 {
        fun onPreview(data: ByteArray?)
        fun onPicture(datas: ByteArray?)

        fun onFaces(faces: ArrayList<RectF>)
    }

    enum class FlashMode {
        ON,
        OFF,
        AUTO,
        TORCH,
    }

    /**
     * Ratios are long side over short side for the target and the candidates alike, so orientation
     * is ignored. An exact width/height match returns at once. Otherwise the candidate within 0.1
     * of the ratio with the closest long side wins, and ties keep the earlier one. Example for
     * 1080×1920 (1.78): 1920×1080 scores 0, while 1440×1080 (1.33) is rejected.
     */
    fun getOptimalSize(w: Int, h: Int, sizes: List<Camera.Size>?): Camera.Size? {
        // 计算目标宽高比：竖屏时使用高/宽，横屏时使用宽/高
        val targetRatio = if (w > h) w.toDouble() / h else h.toDouble() / w
        if (sizes == null) {
            return null
        }
        var optimalSize: Camera.Size? = null
        var minDiff = Double.MAX_VALUE
        for (size in sizes) {
            if (size.width == w && size.height == h) {
                return size
            }

            // 计算当前尺寸的宽高比：如果是竖屏尺寸（高度>宽度），使用高/宽，否则使用宽/高
            var ratio = size.width.toDouble() / size.height
            if (size.height >= size.width) {
                ratio = (size.height.toFloat() / size.width).toDouble()
            }


            // 首先找到宽高比最接近的尺寸
            if (abs(ratio - targetRatio) <= 0.1) {
                if (abs(
                        max(size.height, size.width) - max(h, w)
                    ) < minDiff
                ) {
                    optimalSize = size
                    minDiff = abs(
                        max(size.height, size.width) - max(h, w)
                    ).toDouble()
                }
            }
        }
        // The fallback ignores shape and takes the closest long side, and an empty list stays
        // null. A 0×0 target makes the ratio NaN, so nothing passes the ratio test above and the
        // smallest size wins here.
        if (optimalSize == null) {
            // 如果没有找到宽高比接近的尺寸，则找最接近的尺寸
            minDiff = Double.MAX_VALUE

            for (size in sizes) {
                if (abs(
                        max(size.height, size.width) - max(h, w)
                    ) < minDiff
                ) {
                    optimalSize = size
                    minDiff = abs(
                        max(size.height, size.width) - max(h, w)
                    ).toDouble()
                }
                val tag = "CameraController"
                "getOptimalSize: width:" + size.width + " height:" + size.height + " minDiff:" + minDiff
            }
        }
        return optimalSize
    }

    /**
     * Reads the parameters into the shared field, edits them and writes them back in one set call.
     * An exception before that call shows a toast, and the camera keeps its earlier settings. Must
     * run before isFocusModeSupported.
     */
    fun configureParameters(camera: Camera) {
        try {
            parameters = camera.parameters

            parameters.previewFormat = ImageFormat.NV21
            parameters.jpegQuality = 100

            Log.e("takePhoto", "mSurfaceView===>width=${surfaceView.width},height=${surfaceView.height}")
            Log.e("takePhoto", "ScreenUtils===>width=${ScreenUtils.getScreenWidth()},height=${ScreenUtils.getScreenHeight()}")
            // The target is the view's current pixel size, so the view must already be laid out.
            val bestPreviewSize = getOptimalSize(surfaceView.width, surfaceView.height, parameters.supportedPreviewSizes)
            Log.e("takePhoto", "mSurfaceView===>bestPreviewSize=${Gson().toJson(bestPreviewSize)}")

            bestPreviewSize?.let {
                Log.e("takePhoto", "bestPreviewSize===>width=${it.width},height=${it.height}")
                // Long side first, since camera preview sizes are landscape even for a portrait
                // view.
                parameters.setPreviewSize(max(it.width, it.height), min(it.width, it.height))
            }
            Log.e("takePhoto", "bestPicSize===>width=${Gson().toJson(parameters.supportedPictureSizes)}")
            val bestPicSize = getOptimalSize(pictureWidth, pictureHeight, parameters.supportedPictureSizes)
            bestPicSize?.let {
                Log.e("takePhoto", "bestPicSize===>width=${pictureWidth},height=${pictureHeight}")
                parameters.setPictureSize(it.width, it.height)
            }
            if (isFocusModeSupported(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE // 自动对焦
            }

            camera.parameters = parameters
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("相机初始化失败!")
        }
    }

    /**
     * Reading it before configureParameters throws UninitializedPropertyAccessException.
     */
    private lateinit var parameters: Camera.Parameters

    fun isFocusModeSupported(focusMode: String): Boolean {
        val focusModes = parameters.supportedFocusModes
        return focusModes.contains(focusMode)
    }


    /**
     * Changed only by switchCamera; openCamera, face mapping and the rotation calculation all read
     * it.
     */
    var cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK
        private set
    var displayOrientation: Int = 0 //默认旋转角度
        private set
    private var callback: Callback2? = null
    val activity: Activity = mActivity
    private val surfaceView: SurfaceView = mSurfaceView
    /**
     * Updated only while a camera is open, and not reapplied when the camera reopens.
     */
    private var flashMode: FlashMode = FlashMode.OFF
    private var pictureWidth = 1080
    private var pictureHeight = 1920
    private var surfaceHolder: SurfaceHolder? = mSurfaceView.holder


    /**
     * Surface creation requests permission, which on grant opens and previews the camera.
     * Destruction releases it so the camera is not held once the surface is gone.
     */
    init {
        surfaceHolder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {

                requestCameraPermission()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                releaseCamera()
            }
        })
    }

    /**
     * Releasing first keeps a single instance. If no lens has the current facing, camera stays
     * null and the camera-dependent calls do nothing.
     */
    fun openCamera() {
        releaseCamera()
        if (hasCamera(cameraFacing)) {
            try {
                camera = Camera.open(cameraFacing)
                configureParameters(camera!!)
                camera?.setPreviewCallback(this)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("打开相机失败!")
            }
        }
    }

    fun reopenCamera() {
        releaseCamera()
        openCamera()
        startPreview()
    }

    /**
     * Detaches the frame callback before release and nulls the field, so repeated calls, as in
     * reopenCamera, are harmless.
     */
    fun releaseCamera() {
        val cameraInstance = camera
        if (cameraInstance != null) {
            cameraInstance.stopFaceDetection()
            cameraInstance.stopPreview()
            cameraInstance.setPreviewCallback(null)
            cameraInstance.release()
            camera = null
        }
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        callback?.onPreview(data)
    }

    fun requestCameraPermission() {
        AndPermisstion.getInstance().newBuilder()
            .permissions(Manifest.permission.CAMERA)
            .setShowTip(true)
            .request(object : PermissionCallback {

                override fun onDenied(deniedPermission: MutableList<String>) {
                    activity.onBackPressed()

                }

                override fun onGranted() {
                    openCamera()
                    startPreview()
                }
            })
    }

    fun setCallback(callback: Callback2) {
        this.callback = callback

    }

    /**
     * Works out the rotation for setDisplayOrientation from the lens mounting angle and the screen
     * rotation, mirroring the result for the front lens. Examples: back lens at 90 with screen 0
     * gives 90; front lens at 270 with screen 0 gives 270, then (360-270)%360 = 90. The result is
     * stored even with no camera open.
     */
    fun updateDisplayOrientation(activity: Activity) {
        var result: Int
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraFacing, info)
        val rotation = activity.windowManager.defaultDisplay.rotation//屏幕的旋转角度
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360
        } else {
            result = (info.orientation - degrees + 360) % 360
        }
        displayOrientation = result
        camera?.setDisplayOrientation(result)
        LogUtils.e("屏幕的mDisplayOrientation : $result")
        LogUtils.e("屏幕的旋转角度 : $rotation")
        LogUtils.e("setDisplayOrientation(result) : $result")
    }

    /**
     * Reads fresh parameters from the camera instead of the cached field. With no camera open
     * nothing changes, not even the stored mode.
     */
    fun setFlashMode(flashMode: FlashMode) {
        val camera = camera
        val parameters = camera?.parameters

        if (camera != null && parameters != null) {
            this.flashMode = flashMode
            when (flashMode) {
                FlashMode.ON -> parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON)
                FlashMode.OFF -> parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                FlashMode.AUTO -> parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO)
                FlashMode.TORCH -> parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
            }
            camera.parameters = parameters
        }
    }

    /**
     * Detection starts only if the hardware can find at least one face, but the listener is
     * attached either way. Each result is mapped to view rects before onFaces.
     */
    fun enableFaceDetection() {
        camera?.let {
            if (it.parameters.maxNumDetectedFaces > 0) it.startFaceDetection()
            it.setFaceDetectionListener { faces, camera ->
                val mapFacesToRects = mapFacesToRects(faces)
                callback?.onFaces(mapFacesToRects)
                LogUtils.e("检测到 ${faces.size} 张人脸")
                val faceSize = mapFacesToRects.firstOrNull()
                Log.e("faceRect", faceSize.toString())
            }
        }
    }

    /**
     * The surface and rotation are set before preview starts, and face detection can only begin
     * once preview is running.
     */
    fun startPreview() {
        camera?.let {
            it.setPreviewDisplay(surfaceHolder)
            updateDisplayOrientation(activity)
            it.startPreview()
            enableFaceDetection()
        }
    }

    fun hasCamera(cameraFacing: Int): Boolean {
        val cameraInfo = Camera.CameraInfo()
        val numberOfCameras = Camera.getNumberOfCameras()
        for (i in 0 until numberOfCameras) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == cameraFacing) {
                return true
            }
        }
        return false
    }

    /**
     * Releases before flipping the facing, then opens and previews the other lens. If that lens is
     * absent, camera stays null.
     */
    fun switchCamera() {
        releaseCamera()
        cameraFacing = if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            Camera.CameraInfo.CAMERA_FACING_FRONT
        } else {
            Camera.CameraInfo.CAMERA_FACING_BACK
        }
        openCamera()
        startPreview()
    }

    fun takePicture() {
        camera?.let {
            // The raw callback is null, so only JPEG bytes reach onPicture.
            it.takePicture({ onShutter() }, null, { bs, cs -> callback?.onPicture(bs) })
        }

    }

    private fun onShutter() {

    }
}
