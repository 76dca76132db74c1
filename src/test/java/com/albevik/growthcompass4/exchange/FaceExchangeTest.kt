package com.albevik.growthcompass4.exchange

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.albevik.base.ui.face.FaceDetectionActivity
import com.albevik.base.ui.face.FaceDetectionActivityTest
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.exchange.ui.transaction.ExchangeStudentTransactionRecordsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSurfaceView
import stubs.server.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/** teacher01: 兑换中心 → 刷脸兑换 opens the face screen in exchange mode; a registered face opens that student's exchanges. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FaceDetectionActivityTest.PictureCamera::class])
class FaceExchangeTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        StartWalk.freshProcess()
        server = StubServer.start(0)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        StartWalk.prefs("protocol_face").edit().putBoolean("protocol_face", true).commit()
    }

    @After
    fun stop() {
        FromHome.closeAll()
        server.stop()
    }

    @Test
    fun aRegisteredFaceOpensThatStudentsExchanges() {
        val face = FromHome.openChild(FromHome.openMenu(FromHome.teacher(server), "兑换中心"), "刷脸兑换") as FaceDetectionActivity
        val surface = face.requireViewById<SurfaceView>(R.id.surfaceView)
        val holder = Shadow.extract<ShadowSurfaceView>(surface).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        StartWalk.settle()

        FaceDetectionActivityTest.PictureCamera.picture = picture()
        face.requireViewById<View>(R.id.ivTake).performClick()
        StartWalk.settle()
        // 李明's face, as the screen cut it out, is registered on the face service.
        register("ST001", File(face.getCacheFilePath("face33.jpg")).readBytes())
        face.requireViewById<View>(R.id.tvSure).performClick()

        val records = StartWalk.follow() as ExchangeStudentTransactionRecordsActivity
        val list = records.requireViewById<RecyclerView>(R.id.recyclerView)
        StartWalk.waitFor("the student's exchanges") { FromHome.texts(list, R.id.tv_name).isNotEmpty() }
        assertEquals(listOf("李明"), FromHome.texts(list, R.id.tv_name))
        assertEquals(listOf("笔记本"), FromHome.texts(list, R.id.tv_class))
    }

    private fun register(userId: String, jpeg: ByteArray) {
        val body = """{"YHTPInfo":{"UserId":"$userId","ByteString":"${Base64.getEncoder().encodeToString(jpeg)}"}}"""
        val http = URL(server.baseUrl().trimEnd('/') + "/face/Register").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, http.responseCode)
        assertEquals(1, server.table("faces").size())
    }

    /** A face-sized picture with upright bands. */
    private fun picture(): ByteArray {
        val bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK }
        for (i in 1 until 8 step 2) canvas.drawRect(i * 60f, 0f, i * 60f + 60f, 640f, paint)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
    }
}
