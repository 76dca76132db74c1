/*
 * Covers the evaluation forms that an activity's settings decide: a star rating form, a mutual
 * evaluation whose member list the server limits, and the signature pad of an index's attachment
 * screen. The first two tests reach the members screen through openMembers, then commit and
 * inspect the newest row of the server's "evaluations" table. The third builds the attachment
 * screen straight from an intent and checks that a drawn signature is uploaded into the "files"
 * table and returned in the screen's result.
 */
package com.albevik.growthcompass4.evaluate

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.StartWalk
import com.albevik.growthcompass4.evaluate.ui.IndexAttachmentActivity
import com.albevik.growthcompass4.evaluate.ui.evaluate.EvaluateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.albevik.growthcompass4.StubRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

/**
 * The evaluation forms an activity chooses: stars (evalutionFormat 2), mutual evaluation (activeType
 * 2: only the partners the server names for the evaluator) and the signature pad of an index.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EvaluateFormsTest {
    @get:Rule
    val stub = StubRule()
    /**
     * Read through a getter, so each use sees the server the rule holds at that moment.
     */
    private val server get() = stub.server

    /** 活动评价 → the kind [kind] → its open child [child] → the members screen. */
    private fun openMembers(kind: String, child: String): Activity {
        val actives = FromHome.openMenu(FromHome.teacher(server), "活动评价")
        val types = actives.findViewById<RecyclerView>(R.id.typeRecycler)!!
        // The kinds load after the screen opens; the kind is then tapped by its position among the
        // row texts.
        StartWalk.waitFor("the kind $kind") { kind in FromHome.texts(types, R.id.item_active_text) }
        FromHome.row(types, FromHome.texts(types, R.id.item_active_text).indexOf(kind)).performClick()
        val open = actives.findViewById<RecyclerView>(R.id.activeRecycler)!!
        // Exactly one open child with that title is required, so any extra open activity from the
        // server fails the wait instead of a wrong row being tapped.
        StartWalk.waitFor("the child $child") { FromHome.texts(open, R.id.item_active_title) == listOf(child) }
        FromHome.row(open, 0).performClick()
        // Returns the members screen that opens from the child.
        return StartWalk.follow()
    }

    /**
     * Read again on every call, so counts taken before and after a commit both come from the live
     * table.
     */
    private fun evaluations() = server.table("evaluations")

    /**
     * 星级少年 uses the star form. Its rows carry RatingBars rather than checkboxes, only a rated row
     * is sent, and the star count becomes its Score.
     */
    @Test
    fun aStarActivityIsRatedInStarsAndTheStarsAreStoredAsTheScore() {
        val members = openMembers("星级少年", "礼仪之星")
        val people = members.findViewById<RecyclerView>(R.id.memberRecycler)!!
        StartWalk.waitFor("the members") { FromHome.texts(people, R.id.item_name) == listOf("李明", "赵小雨") }
        FromHome.row(people, 1).performClick()
        val evaluate = StartWalk.follow() as EvaluateActivity
        // Two flat rows, one per index, with no groups around them.
        StartWalk.waitFor("the star rows") { evaluate.findViewById<RecyclerView>(R.id.indexRecycler)?.adapter?.itemCount == 2 }
        val rows = evaluate.findViewById<RecyclerView>(R.id.indexRecycler)!!
        assertEquals(listOf("待人有礼", "衣着整洁"), FromHome.texts(rows, R.id.item_name))
        // Stars offered: the index's default score, at most five.
        assertEquals(listOf(5, 3), (0..1).map { FromHome.row(rows, it).findViewById<RatingBar>(R.id.item_rating)!!.numStars })

        val before = evaluations().size()
        // Committing with nothing rated is refused with a toast and leaves the table unchanged. In
        // this form the commit goes to the activity itself.
        evaluate.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        assertEquals("请至少评价一项!", ShadowToast.getTextOfLatestToast())
        assertEquals(before, evaluations().size())

        val bar = FromHome.row(rows, 0).findViewById<RatingBar>(R.id.item_rating)!!
        // Four right-arrow key presses move the first bar to 4 stars, going through the bar's own
        // key handling rather than setting the rating directly.
        repeat(4) { bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        assertEquals(4f, bar.rating)
        evaluate.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        StartWalk.waitFor("the stored evaluation") { evaluations().size() == before + 1 }
        val saved = evaluations()[before].asJsonObject
        assertEquals("E07", saved["EvationId"].asString)
        assertEquals("ST002", saved["CollegePeopleList"].asJsonArray[0].asJsonObject["CollegePeopleId"].asString)
        val indexes = saved["EalvtionindexList"].asJsonArray
        // The unrated second row is left out, so only one index is stored.
        assertEquals(1, indexes.size())
        assertEquals("I31", indexes[0].asJsonObject["Id"].asString)
        // The 4 stars are stored as a Score of 4.0.
        assertEquals(4.0, indexes[0].asJsonObject["Score"].asDouble, 0.0)
    }

    /**
     * In 同伴互评, the members list shows only the partners the server assigns to this evaluator.
     */
    @Test
    fun aMutualActivityOffersOnlyThePartnersTheServerNamesForTheEvaluator() {
        val members = openMembers("同伴互评", "合作互评")
        val classes = members.findViewById<RecyclerView>(R.id.classRecycler)!!
        val people = members.findViewById<RecyclerView>(R.id.memberRecycler)!!
        StartWalk.waitFor("the partners") { FromHome.texts(people, R.id.item_name) == listOf("李明", "赵小雨") }
        // 陈大伟 of the other class is another teacher's partner, not this one's.
        FromHome.row(classes, 1).performClick()
        // Class (2) shows nobody, and waiting for zero rows confirms that the filter works per
        // class.
        StartWalk.waitFor("the other class") { people.adapter!!.itemCount == 0 }
        FromHome.row(classes, 0).performClick()
        // Switching back must bring the same two partners again.
        StartWalk.waitFor("the partners again") { FromHome.texts(people, R.id.item_name) == listOf("李明", "赵小雨") }

        FromHome.row(people, 0).performClick()
        val evaluate = StartWalk.follow() as EvaluateActivity
        StartWalk.waitFor("the indexes") { evaluate.findViewById<RecyclerView>(R.id.indexRecycler)?.adapter?.itemCount == 1 }
        val groups = evaluate.findViewById<RecyclerView>(R.id.indexRecycler)!!
        val children = FromHome.row(groups, 0).findViewById<RecyclerView>(R.id.expandRecyclerView)!!
        FromHome.row(children, 0).findViewById<AppCompatCheckBox>(R.id.item_name)!!.performClick()
        val before = evaluations().size()
        // This form commits through the fragment's menu, like the checkbox form in the flow test.
        evaluate.supportFragmentManager.findFragmentById(R.id.evaluateContainer)!!.onOptionsItemSelected(RoboMenuItem(R.id.menu_commit))
        StartWalk.waitFor("the stored evaluation") { evaluations().size() == before + 1 }
        val saved = evaluations()[before].asJsonObject
        assertEquals("E08", saved["EvationId"].asString)
        // The stored pupil is the first partner, ST001.
        assertEquals("ST001", saved["CollegePeopleList"].asJsonArray[0].asJsonObject["CollegePeopleId"].asString)
        assertEquals("I41", saved["EalvtionindexList"].asJsonArray[0].asJsonObject["Id"].asString)
    }

    /**
     * Builds one touch event at view coordinates x and y, with down time and event time both set
     * to now, and dispatches it straight to the view.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /**
     * Starts IndexAttachmentActivity directly, with the extras it reads; needSignature makes the
     * signature row show.
     */
    @Test
    fun aSignatureDrawnOnThePadIsUploadedAndGoesBackWithTheIndex() {
        // The screen is not reached from home, so a signed-in teacher is set up first.
        StartWalk.signedInTeacher(server)
        val index = EvalutionIndexInfo().apply { id = "I11"; name = "主动问好"; score = 2.0 }
        val intent = Intent(RuntimeEnvironment.getApplication(), IndexAttachmentActivity::class.java)
            .putExtra("indexBean", index).putExtra("isVertical", true).putExtra("needSignature", true)
            .putExtra("position", 0).putExtra("childPosition", 0)
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and are laid out.
        val screen = Robolectric.buildActivity(IndexAttachmentActivity::class.java, intent).setup().get()
        val image = screen.findViewById<ImageView>(R.id.ivSignature)!!
        assertTrue(screen.findViewById<View>(R.id.llSignature)!!.isShown)

        image.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the image opens a popup after the looper idles; the pad is the content of the
        // latest popup window.
        val pad = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as FrameLayout
        // By position in the pad's FrameLayout, child 0 is the drawing surface and child 1 the
        // confirm button.
        val sure = pad.getChildAt(1) as Button
        // Nothing drawn: nothing is handed back.
        sure.performClick()
        // Confirming an empty pad leaves the image with no drawable.
        assertNull(image.drawable)

        image.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The pad is fetched again after the second tap instead of reusing the first popup's view.
        val drawn = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as FrameLayout
        val surface = drawn.getChildAt(0)
        // The width check confirms the surface has been measured, so the touch points below land
        // inside it.
        assertTrue(surface.width > 0)
        touch(surface, MotionEvent.ACTION_DOWN, 20f, 20f)
        touch(surface, MotionEvent.ACTION_MOVE, 120f, 90f)
        // Down, move and up make a single stroke across the surface.
        touch(surface, MotionEvent.ACTION_UP, 220f, 40f)
        (drawn.getChildAt(1) as Button).performClick()
        // Confirming after a stroke puts a bitmap into the image.
        assertTrue(image.drawable is BitmapDrawable)

        val files = server.table("files").size()
        // menu_complete uploads the signature and then finishes the screen, so isFinishing marks
        // the end of the upload.
        screen.onOptionsItemSelected(RoboMenuItem(R.id.menu_complete))
        StartWalk.waitFor("the uploaded signature") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val signature = shadowOf(screen).resultIntent.getStringExtra("signature")!!
        assertEquals(files + 1, server.table("files").size())
        val stored = server.table("files")[files].asJsonObject["FilePath"].asString
        // The returned path must end with the stored file's name, the part after the last slash,
        // whatever prefix it carries. The assertion message shows both values.
        assertTrue("$signature names $stored", signature.endsWith(stored.substringAfterLast('/')))
        assertFalse(signature.isEmpty())
    }
}
