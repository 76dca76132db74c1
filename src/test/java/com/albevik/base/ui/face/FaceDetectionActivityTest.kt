/*
 * Tests the camera face screen at /base/FaceDetectionActivity as teacher01. A studentId extra
 * registers that student's face, isSearch looks a student up by face, and the exchange centre
 * opens the same screen as 刷脸兑换. Before each test a new StubServer is started and signed into,
 * CAMERA is granted and one back-facing camera is added. Every shot follows the same steps:
 * ready() fires surfaceCreated so the preview starts, then shoot() puts a picture in PictureCamera
 * and presses the shutter and the confirm button. Pictures are JPEGs of black bands, upright or
 * lying, so a registered face and a different one can be told apart.
 */
package com.albevik.base.ui.face

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.facestatus.FaceStatusPresenter
import app.facestatus.FaceStatusView
import com.albevik.base.R
import com.albevik.base.entity.StudentEntity
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.StartWalk
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCamera
import com.albevik.base.widget.SystemMessageDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSurfaceView
import stubs.server.StubServer
import java.io.ByteArrayOutputStream

/** Face capture as teacher01: register a student's face through the face service, then find the student by it (face search, 刷脸兑换). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [FaceDetectionActivityTest.PictureCamera::class])
class FaceDetectionActivityTest {
    /** Robolectric's camera, whose shutter gives the picture the test holds up to it. */
    @Implements(Camera::class)
    class PictureCamera : ShadowCamera() {
        /**
         * Calls shutter and then jpeg with the held bytes at once; the raw callback is never
         * called and the camera argument is null.
         */
        @Implementation
        override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
            shutter?.onShutter()
            jpeg?.onPictureTaken(picture, null)
        }

        companion object {
            /**
             * Shared by every camera instance; shoot() sets it before each shutter press.
             */
            var picture = ByteArray(0)
        }
    }

    private lateinit var server: StubServer
    private lateinit var home: Activity

    @Before
    fun signIn() {
        server = StubServer.start(0)
        home = StartWalk.home(server, "teacher", "teacher01", "123456")
        assertEquals("MainActivity", home.javaClass.simpleName)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Camera 0, facing back, is the one camera added here for the screen to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aRegisteredFaceIsStoredAndSetAsAvatarAndASearchByItFindsTheStudent() {
        val register = open { withString("studentId", "ST001") }
        // First use: consent, which the face service is told of.
        button(ShadowDialog.getShownDialogs().last { it !is SystemMessageDialog } as AlertDialog, DialogInterface.BUTTON_POSITIVE)
        // Tapping yes sends the consent to the server; its one faceAgreements row must name ST001.
        StartWalk.waitFor("the consent stored") { server.table("faceAgreements").size() == 1 }
        assertEquals("ST001", server.table("faceAgreements")[0].asJsonObject["FaceUserId"].asString)
        shoot(register, face(vertical = true))
        // The status text is polled, since it fills in after the server answers.
        StartWalk.waitFor("the face stored") { register.requireViewById<TextView>(R.id.tvStatus).text.isNotEmpty() }
        assertEquals("采集成功", register.requireViewById<TextView>(R.id.tvStatus).text.toString())
        assertEquals("ST001", server.table("faces")[0].asJsonObject["UserId"].asString)
        // status() asks the server through FaceStatusPresenter: 1 for the registered student, 0
        // for one never registered.
        assertEquals(1, status("ST001"))
        assertEquals(0, status("ST002"))

        // "同步至头像?" yes: the picture is uploaded and becomes the student's head image.
        button(ShadowDialog.getShownDialogs().last { it !is SystemMessageDialog } as AlertDialog, DialogInterface.BUTTON_POSITIVE)
        StartWalk.waitFor("the head image stored") { server.table("headImages").size() == 1 }
        val head = server.table("headImages")[0].asJsonObject
        assertEquals("ST001", head["UserId"].asString)
        val file = server.table("files")[0].asJsonObject
        // trimEnd drops baseUrl's trailing slash, so a FilePath that starts with one joins without
        // doubling it.
        assertEquals(server.baseUrl().trimEnd('/') + file["FilePath"].asString, head["HeadImgUrl"].asString)
        StartWalk.waitFor("the screen to close") { register.isFinishing }
        // The same URL goes back to the caller as the avatarPath result extra.
        assertEquals(head["HeadImgUrl"].asString, shadowOf(register).resultIntent.getStringExtra("avatarPath"))

        val search = open { withBoolean("isSearch", true) }
        shoot(search, face(vertical = true))
        var found: android.content.Intent? = null
        // nextStarted() is polled, and its intent is kept when it first appears.
        StartWalk.waitFor("the student found") { found = StartWalk.nextStarted(); found != null }
        val next = found!!
        assertEquals("com.albevik.growthcompass4.evaluate.ui.scan.ActiveScanActivity", next.component!!.className)
        assertTrue(next.getBooleanExtra("isFace", false))
        // getParcelableExtra(String) is deprecated from API 33, which the suppression covers.
        @Suppress("DEPRECATION")
        assertEquals("李明", next.getParcelableExtra<StudentEntity>("studentInfo")!!.name)
    }

    @Test
    fun anAvatarSyncThatCannotReachTheServerClosesItsProgress() {
        // With protocol_face already true no consent dialog appears, so the first dialog after the
        // shot is the avatar question.
        StartWalk.prefs("protocol_face").edit().putBoolean("protocol_face", true).commit()
        val register = open { withString("studentId", "ST001") }
        shoot(register, face(vertical = true))
        StartWalk.waitFor("the face stored") { register.requireViewById<TextView>(R.id.tvStatus).text.isNotEmpty() }
        val ask = ShadowDialog.getShownDialogs().last { it !is SystemMessageDialog } as AlertDialog
        // Stopping the server before the tap makes the upload fail; the test then checks that the
        // progress dialog still closes and that no head image is stored.
        server.stop()
        button(ask, DialogInterface.BUTTON_POSITIVE)
        // The tap shows the progress dialog, so it is now the latest one.
        val progress = ShadowDialog.getLatestDialog()
        assertEquals("CustomProgressDialog", progress.javaClass.simpleName)
        StartWalk.waitFor("the progress to close") { !progress.isShowing }
        assertEquals(0, server.table("headImages").size())
    }

    @Test
    fun aFaceNobodyRegisteredFindsNoStudent() {
        StartWalk.prefs("protocol_face").edit().putBoolean("protocol_face", true).commit()
        val register = open { withString("studentId", "ST001") }
        shoot(register, face(vertical = true))
        StartWalk.waitFor("the face stored") { server.table("faces").size() == 1 }

        val search = open { withBoolean("isSearch", true) }
        // Lying bands differ from the upright picture registered for ST001, so the search finds
        // nobody and starts no screen.
        shoot(search, face(vertical = false))
        StartWalk.waitFor("the answer") { search.requireViewById<TextView>(R.id.tvStatus).visibility == View.VISIBLE }
        assertEquals("未找到匹配学生", search.requireViewById<TextView>(R.id.tvStatus).text.toString())
        assertNull(StartWalk.nextStarted())
    }

    @Test
    fun faceExchangeOpensTheRecognisedStudentsExchanges() {
        StartWalk.prefs("protocol_face").edit().putBoolean("protocol_face", true).commit()
        shoot(open { withString("studentId", "ST001") }, face(vertical = true))
        StartWalk.waitFor("the face stored") { server.table("faces").size() == 1 }

        // 兑换中心 → 刷脸兑换: the face screen in exchange mode; 李明's face opens his exchanges.
        shoot(ready(FromHome.openChild(FromHome.openMenu(home, "兑换中心"), "刷脸兑换")), face(vertical = true))
        val records = StartWalk.follow()
        assertEquals("ExchangeStudentTransactionRecordsActivity", records.javaClass.simpleName)
        val list = records.requireViewById<RecyclerView>(R.id.recyclerView)
        // The list fills after the server answers, so it is polled before its names and items are
        // compared.
        StartWalk.waitFor("the student's exchanges") { FromHome.texts(list, R.id.tv_name).isNotEmpty() }
        assertEquals(listOf("李明"), FromHome.texts(list, R.id.tv_name))
        assertEquals(listOf("笔记本"), FromHome.texts(list, R.id.tv_class))
    }

    /**
     * extras runs on the Postcard before navigation, e.g. withString("studentId", …) or
     * withBoolean("isSearch", true).
     */
    private fun open(extras: com.alibaba.android.arouter.facade.Postcard.() -> Unit): Activity {
        ARouter.getInstance().build("/base/FaceDetectionActivity").apply(extras).navigation()
        return ready(StartWalk.follow())
    }

    /** The face screen once its camera preview is there. */
    private fun ready(screen: Activity): Activity {
        val surface = screen.requireViewById<SurfaceView>(R.id.surfaceView)
        val holder = Shadow.extract<ShadowSurfaceView>(surface).fakeSurfaceHolder
        // The shadow surface holder never creates a surface by itself, so each registered callback
        // is told that one exists, letting the preview start. toList() copies the callbacks so any
        // added meanwhile do not disturb the loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        StartWalk.settle()
        return screen
    }

    /** Holds the picture up to the camera, presses the shutter and confirms the shot. */
    private fun shoot(screen: Activity, picture: ByteArray) {
        PictureCamera.picture = picture
        screen.requireViewById<View>(R.id.ivTake).performClick()
        StartWalk.settle()
        // tvSure appears after a shot and is checked to be visible before it is pressed.
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.tvSure).visibility)
        screen.requireViewById<View>(R.id.tvSure).performClick()
        StartWalk.settle()
    }

    private fun button(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        StartWalk.settle()
    }

    /** A face-sized picture: bands, upright or lying, so two pictures tell apart. */
    private fun face(vertical: Boolean): ByteArray {
        val bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK }
        // Only odd i draw, giving four black bands. Upright, they span x 60–120, 180–240, 300–360
        // and 420–480; lying, they span y 80–160, 240–320, 400–480 and 560–640.
        for (i in 0 until 8) {
            if (i % 2 == 0) continue
            if (vertical) canvas.drawRect(i * 60f, 0f, i * 60f + 60f, 640f, paint)
            else canvas.drawRect(0f, i * 80f, 480f, i * 80f + 80f, paint)
        }
        // JPEG at quality 95, the bytes PictureCamera passes to the jpeg callback.
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
    }

    /** The collection state the server keeps for a user, as the face-status presenter gets it. */
    private fun status(userId: String): Int? {
        var shown: Int? = null
        val presenter = FaceStatusPresenter()
        // The view only records the status it is shown; getContext gives the application.
        presenter.attachView(object : FaceStatusView {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun showFaceStatus(status: Int) {
                shown = status
            }
        })
        presenter.queryFaceStatus(userId)
        // shown is polled until the presenter reports a status.
        StartWalk.waitFor("the face status") { shown != null }
        return shown
    }
}
