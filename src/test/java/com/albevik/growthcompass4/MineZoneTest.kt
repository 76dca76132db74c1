/*
 * Checks the zone part of the Mine tab against the stub server: a parent's child zone, the child's
 * user info screen and the class album. The zone helper finds the header in a child fragment of
 * the home screen and waits until it shows labels. A result from the user info screen reaches the
 * home screen only when back passes it on, which is how the header's new name and avatar are
 * checked. Album checks read the rows of its lists through FromHome and, for the edit menu, a
 * throwaway menu that the album fills.
 */
package com.albevik.growthcompass4

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.R as GlideR
import com.albevik.grwothcompass4.zone.ui.album.ZoneAlbumActivity
import com.albevik.grwothcompass4.zone.ui.visitor.ZoneStudentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Mine tab's zone: a parent's child zone (name, class, level, the term's labels), the child's user info (name, avatar) saved from it, and the class album. */
@RunWith(RobolectricTestRunner::class)
class MineZoneTest {
    @get:Rule
    val stub = StubRule(pointed = true)
    /**
     * Reads the rule's current server on each use.
     */
    private val server get() = stub.server

    /** The zone header of the parent's Mine tab, once it shows the child. */
    private fun zone(main: FragmentActivity): View {
        var view: View? = null
        StartWalk.waitFor("the child's zone") {
            // Searches one level down: the child fragments of each top-level fragment of the home
            // screen.
            view = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is ZoneStudentFragment }?.view
            // A non-empty first label marks the header as loaded; until then the loop polls again.
            view?.findViewById<TextView>(R.id.tvLabel1)?.text?.isNotEmpty() == true
        }
        return view!!
    }

    /**
     * Looks up tvLabel1 to tvLabel8 by name, so the list always holds eight texts, empty for label
     * slots this term does not fill.
     */
    private fun labels(zone: View) = (1..8).map { zone.requireViewById<TextView>(zone.resources.getIdentifier("tvLabel$it", "id", zone.context.packageName)).text.toString() }

    @Test
    fun theChildsZoneShowsThisTermsLabelsAndItsUserInfoStoresTheNewName() {
        val main = MineTabTest.mineTab("parent")
        val zone = zone(main)
        assertEquals("李明", zone.requireViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("一年级(1)班", zone.requireViewById<TextView>(R.id.tvClass).text.toString())
        // Only the child's record of the current term: not the term before's, not a classmate's.
        assertEquals(listOf("阅读之星", "劳动能手", "运动健将", "", "", "", "", ""), labels(zone))
        assertEquals(View.VISIBLE, zone.requireViewById<ImageView>(R.id.ivLevel).visibility)

        zone.requireViewById<View>(R.id.tvUserName).performClick()
        val info = MineTabTest.follow()
        assertEquals("UserInfoActivity", info.javaClass.simpleName)
        val name = info.requireViewById<EditText>(R.id.etName)
        StartWalk.waitFor("the child's name") { name.text.toString() == "李明" }
        // A name of only a space must be refused with a field error, not saved.
        name.setText(" ")
        info.requireViewById<View>(R.id.btnSave).performClick()
        assertEquals("请输入姓名", name.error)
        name.setText("李小明")
        info.requireViewById<View>(R.id.btnSave).performClick()
        // Finishing the screen is the signal that the server accepted the save, so the table is
        // read only after it.
        StartWalk.waitFor("the save") { info.isFinishing }
        val child = server.table("students").map { it.asJsonObject }.first { it["Id"].asString == "ST001" }
        assertEquals("李小明", child["Name"].asString)
        // The result comes back to the home screen, which hands it on to the zone header.
        back(main, info)
        assertEquals("李小明", zone.requireViewById<TextView>(R.id.tvUserName).text.toString())
        // And it is the name the next sign-in shows.
        assertEquals("李小明", zone(MineTabTest.mineTab("parent")).requireViewById<TextView>(R.id.tvUserName).text.toString())
    }

    /** The screen [from] answers [main], which started it. */
    private fun back(main: Activity, from: Activity) = shadowOf(main).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)

    /** What the header's avatar was last asked to show. */
    private fun avatar(view: ImageView) = view.getTag(GlideR.id.glide_custom_view_target_tag).toString()

    @Test
    fun aPictureChosenInTheChildsUserInfoBecomesTheHeadImage() {
        val main = MineTabTest.mineTab("parent")
        val zone = zone(main)
        zone.requireViewById<View>(R.id.ivUserIcon).performClick()
        val info = MineTabTest.follow()
        StartWalk.waitFor("the child's name") { info.requireViewById<EditText>(R.id.etName).text.toString() == "李明" }
        info.requireViewById<View>(R.id.ivAvatar).performClick()
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Three bytes are enough content for the picked file; the test only follows where the
        // upload is stored.
        val picture = File(info.cacheDir, "gallery.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Null while the student row has no ZP field or while the lookup throws, so the waitFor
        // keeps polling.
        fun head() = runCatching { server.table("students").map { it.asJsonObject }.first { it["Id"].asString == "ST001" }["ZP"]?.asString }.getOrNull()
        StartWalk.waitFor("the head image stored") { head() != null }
        val file = server.table("files").last().asJsonObject["FilePath"].asString
        // The head image is the server's base URL without its trailing slash joined to the path of
        // the last uploaded file.
        assertEquals(server.baseUrl().trimEnd('/') + file, head())
        StartWalk.waitFor("the new avatar on the screen") { avatar(info.requireViewById(R.id.ivAvatar)).contains("model=" + head() + ",") }

        info.requireViewById<View>(R.id.btnSave).performClick()
        StartWalk.waitFor("the save") { info.isFinishing }
        back(main, info)
        // The avatar text is also the failure message, so a mismatch shows what the header was
        // actually given.
        assertTrue(avatar(zone.requireViewById(R.id.ivUserIcon)), avatar(zone.requireViewById(R.id.ivUserIcon)).contains("model=" + head() + ","))
    }

    private fun album(role: String): ZoneAlbumActivity {
        val main = MineTabTest.mineTab(role)
        MineTabTest.tapRow(main, "我的相册")
        return MineTabTest.follow() as ZoneAlbumActivity
    }

    /**
     * FromHome.texts lays out and scrolls to each row, so remarks of rows below the visible area
     * are read too.
     */
    private fun remarks(album: ZoneAlbumActivity): List<String> = FromHome.texts(album.requireViewById(R.id.rvRecords), R.id.tvRemark)

    private fun pictures(album: ZoneAlbumActivity, post: Int) =
        FromHome.row(album.requireViewById(R.id.rvRecords), post).requireViewById<RecyclerView>(R.id.recyclerView)

    private fun hasEdit(album: ZoneAlbumActivity): Boolean {
        // A fresh menu, filled by the album's own onCreateOptionsMenu, shows whether it offers
        // EDIT in its current state.
        val menu = PopupMenu(album, null).menu
        album.onCreateOptionsMenu(menu)
        return menu.findItem(ZoneAlbumActivity.EDIT) != null
    }

    @Test
    fun aParentSeesTheClassAlbumOfThisTerm() {
        val album = album("parent")
        StartWalk.waitFor("the posts") { remarks(album).isNotEmpty() }
        // Not last term's post, not another class's.
        assertEquals(listOf("秋季运动会", "读书角"), remarks(album))
        assertEquals(2, pictures(album, 0).adapter!!.itemCount)
    }

    @Test
    fun theHeadTeacherDeletesCheckedPicturesOfHisClassOnly() {
        val album = album("teacher")
        val classes = album.requireViewById<RecyclerView>(R.id.albumRecycler)
        StartWalk.waitFor("his classes") { FromHome.texts(classes, R.id.tvClassName).size == 2 }
        // A class he only teaches in: its album is shown, not managed.
        FromHome.row(classes, FromHome.texts(classes, R.id.tvClassName).indexOf("一年级(2)班")).performClick()
        StartWalk.waitFor("the posts") { remarks(album) == listOf("二班手工课") }
        assertEquals(false, hasEdit(album))
        // Back returns to the class list, so the other class can be opened on the same album
        // screen.
        album.onBackPressed()
        FromHome.row(classes, FromHome.texts(classes, R.id.tvClassName).indexOf("一年级(1)班")).performClick()
        StartWalk.waitFor("the posts") { remarks(album) == listOf("秋季运动会", "读书角") }
        assertEquals(true, hasEdit(album))

        shadowOf(album).clickMenuItem(ZoneAlbumActivity.EDIT)
        // Clicked twice with no picture checked: the second click is refused with a toast.
        shadowOf(album).clickMenuItem(ZoneAlbumActivity.EDIT)
        StartWalk.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "请选择要删除的照片" }

        // Checks the first picture of the first post; one more EDIT click then removes it.
        FromHome.row(pictures(album, 0), 0).performClick()
        shadowOf(album).clickMenuItem(ZoneAlbumActivity.EDIT)
        StartWalk.waitFor("the album read again") { pictures(album, 0).adapter!!.itemCount == 1 }
        val post = server.table("albumRecords").map { it.asJsonObject }.first { it["Id"].asString == "AR1" }
        // Only P2 remains in post AR1 on the server, so only the checked picture was removed.
        assertEquals(listOf("P2"), post["urls"].asJsonArray.map { it.asJsonObject["id"].asString })
    }
}
