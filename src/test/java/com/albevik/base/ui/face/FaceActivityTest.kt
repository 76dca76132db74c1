/*
 * Tests the face photo screen reached through ARouter at /base/FaceActivity, whose isSearch extra
 * chooses between a parent uploading the child's photo and a teacher searching by a picture. Each
 * picture is a JPEG drawn with java.awt into the screen's cache directory and returned as the
 * result of the GET_CONTENT pick the screen starts. OneFaceDetector replaces FaceDetector, and its
 * shared found count sets how many faces any picture is said to hold, so a test sets it before a
 * pick.
 */
package com.albevik.base.ui.face

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.FaceDetector
import android.net.Uri
import android.util.Base64
import android.widget.TextView
import com.albevik.base.R
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.StartWalk
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.albevik.growthcompass4.StubRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO

/** 人脸照片 (/base/FaceActivity): a parent uploads the child's face photo; a teacher finds a student by a picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // native BitmapFactory.decodeFile needs java.io opened to Robolectric
@Config(shadows = [FaceActivityTest.OneFaceDetector::class])
class FaceActivityTest {
    /** Stands in for the device's face finder: it finds the number of faces the test says the picture holds. */
    @Implements(FaceDetector::class)
    class OneFaceDetector {
        @Implementation
        protected fun __constructor__(width: Int, height: Int, maxFaces: Int) {
        }

        /**
         * The bitmap is ignored and faces left unfilled; only the returned count reaches the
         * screen.
         */
        @Implementation
        protected fun findFaces(bitmap: Bitmap, faces: Array<FaceDetector.Face?>): Int = found

        companion object {
            /**
             * Starts at 1; the parent test sets 0 and then 1 again before it ends.
             */
            var found = 1
        }
    }

    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server

    /** A JPEG of a white picture, with a face-coloured oval when [face]. */
    private fun picture(screen: Activity, name: String, face: Boolean): File {
        // A white 240 by 320 picture; with face, a skin-toned 120 by 160 oval is drawn from (60,
        // 60).
        val image = BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = java.awt.Color.WHITE
            fillRect(0, 0, 240, 320)
            color = java.awt.Color(200, 150, 120)
            if (face) fillOval(60, 60, 120, 160)
            dispose()
        }
        return File(screen.cacheDir, name).apply { ImageIO.write(image, "jpg", this) }
    }

    private fun choose(screen: Activity, file: File) {
        screen.findViewById<android.view.View>(R.id.btnPick)!!.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // receiveResult delivers RESULT_OK with the file URI to the screen, as a finished gallery
        // pick would.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun open(isSearch: Boolean): Activity {
        ARouter.getInstance().build("/base/FaceActivity").withBoolean("isSearch", isSearch).navigation()
        return StartWalk.follow()
    }

    @Test
    fun aParentsPictureWithAFaceBecomesTheChildsFacePhoto() {
        FromHome.signIn(server, "parent", "parent01", "654321")
        val screen = open(false)
        // The count before the picks lets the checks measure growth rather than absolute size.
        val photos = server.table("facePhotos").size()
        // With no face found the picture is refused: a toast, no new photo row, and the screen
        // stays open.
        OneFaceDetector.found = 0
        choose(screen, picture(screen, "gallery-blank.jpg", false))
        StartWalk.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "人脸信息获取失败!" }
        assertEquals(photos, server.table("facePhotos").size())
        assertFalse(screen.isFinishing)

        OneFaceDetector.found = 1
        choose(screen, picture(screen, "gallery-face.jpg", true))
        StartWalk.waitFor("the stored photo") { server.table("facePhotos").size() == photos + 1 }
        // The new row sits at index photos, e.g. 2 rows before gives the new one at [2].
        val stored = server.table("facePhotos")[photos].asJsonObject
        assertEquals("ST001", stored["UserId"].asString)
        val files = server.table("files")
        // PhotoUrl must equal the FilePath of the newest files row, tying the photo to the last
        // uploaded file.
        assertEquals(files[files.size() - 1].asJsonObject["FilePath"].asString, stored["PhotoUrl"].asString)
        StartWalk.waitFor("the screen to close") { screen.isFinishing }
        assertEquals("人脸照片已上传", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTeacherFindsTheStudentWhoseFaceIsRegisteredForThePicture() {
        FromHome.teacher(server)
        val screen = open(true)
        val face = picture(screen, "gallery-face.jpg", true)
        choose(screen, face)
        // Nobody has registered this face yet, so the first search must miss.
        StartWalk.waitFor("no match") { ShadowToast.getTextOfLatestToast() == "未匹配到相应学生!" }

        // NO_WRAP keeps the Base64 on one line; the line breaks the default flag adds would be
        // invalid inside the JSON string.
        val body = """{"YHTPInfo": {"UserId": "ST002", "ByteString": "${Base64.encodeToString(face.readBytes(), Base64.NO_WRAP)}"}}"""
        (URL(server.baseUrl() + "face/Register".let { if (server.baseUrl().endsWith("/")) it else "/$it" }).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, responseCode)
            inputStream.close()
        }
        // The same picture, now registered for ST002, is searched again, and the screen shows that
        // student's name.
        choose(screen, face)
        val status = screen.findViewById<TextView>(R.id.tvStatus)!!
        StartWalk.waitFor("the student found") { status.text.toString() == "赵小雨" }
        assertTrue(server.table("faces").size() > 0)
    }
}
