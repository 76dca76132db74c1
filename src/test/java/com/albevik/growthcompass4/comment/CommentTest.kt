/*
 * Opens 评语管理 as a teacher, picks a kind of comment, waits for the class's two students and opens
 * one student's comments. The first test adds, edits and revokes a comment. After each step it
 * checks both the list on screen and the stub server's "comments" table, read through stored. The
 * second test opens a classmate's comment, which the teacher can neither revoke nor load for
 * editing, and checks that an empty comment is refused without a request. The calls run in the
 * order members, then open, then the actions, each waiting for the previous screen's data.
 */
package com.albevik.growthcompass4.comment

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevik.growthcompass4.FromHome
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.StartWalk
import org.junit.Assert.assertEquals
import org.junit.Rule
import com.albevik.growthcompass4.StubRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Teacher: 评语管理 → a kind of comment → the class → a student's comments: add, edit, revoke, stored by the server. */
@RunWith(RobolectricTestRunner::class)
class CommentTest {
    @get:Rule
    val stub = StubRule()
    private val server get() = stub.server

    private fun list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.recyclerView)!!

    /** 评语管理 → [kind] → the class's students. */
    private fun members(kind: String): Activity {
        val manage = FromHome.openMenu(FromHome.teacher(server), "评语管理")
        StartWalk.waitFor("the kinds") { FromHome.texts(list(manage), R.id.item_menu_text).contains(kind) }
        FromHome.row(list(manage), FromHome.texts(list(manage), R.id.item_menu_text).indexOf(kind)).performClick()
        // The next screen loads the class from the server, so the wait for both students is done
        // before the screen is handed back.
        return StartWalk.follow().also { screen -> StartWalk.waitFor("the class") { list(screen).adapter!!.itemCount == 2 } }
    }

    private fun open(members: Activity, name: String): Activity {
        FromHome.row(list(members), FromHome.texts(list(members), R.id.tvName).indexOf(name)).performClick()
        return StartWalk.follow()
    }

    /**
     * Only rows with commentType 1 for the given studentId are read, so the table's other comments
     * do not enter the check.
     */
    private fun stored(student: String) =
        server.table("comments").map { it.asJsonObject }.filter { it["studentId"].asString == student && it["commentType"].asInt == 1 }
            .map { it["content"].asString }

    @Test
    fun aTeachersCommentIsAddedEditedAndRevoked() {
        val members = members("评价学生")
        // The seed holds two comments for 李明 and none for 赵小雨, which shows as 已评 2 and 未评.
        assertEquals(listOf("李明 已评 2", "赵小雨 未评"),
            FromHome.texts(list(members), R.id.tvName).zip(FromHome.texts(list(members), R.id.tvStatus)).map { "${it.first} ${it.second}" })
        val comments = open(members, "赵小雨")
        val input = comments.findViewById<EditText>(R.id.commentInput)!!
        val save = comments.findViewById<TextView>(R.id.commentSave)!!

        input.setText("作业完成得很认真。")
        save.performClick()
        // A save goes to the server and the list is read back. Waiting for one row makes sure the
        // stored table is checked only after the write.
        StartWalk.waitFor("the comment read back") { list(comments).adapter!!.itemCount == 1 }
        assertEquals(listOf("作业完成得很认真。"), stored("ST002"))
        // After a save the input is emptied, ready for a new comment.
        assertEquals("", input.text.toString())

        // Tapping one's own comment loads its text into the input. The next save then replaces it:
        // the table still holds one entry, with the new text.
        FromHome.row(list(comments), 0).performClick()
        assertEquals("作业完成得很认真。", input.text.toString())
        input.setText("作业完成得很认真，书写工整。")
        save.performClick()
        StartWalk.waitFor("the edit read back") { FromHome.texts(list(comments), R.id.tvContent) == listOf("作业完成得很认真，书写工整。") }
        assertEquals(listOf("作业完成得很认真，书写工整。"), stored("ST002"))

        // Revoking removes the comment from the server as well as from the list, leaving an empty
        // stored list.
        FromHome.row(list(comments), 0).findViewById<View>(R.id.tvRevoke)!!.performClick()
        StartWalk.waitFor("the list emptied") { list(comments).adapter!!.itemCount == 0 }
        assertEquals(emptyList<String>(), stored("ST002"))
    }

    @Test
    fun anEmptyCommentIsRefusedAndOnlyTheAuthorMayRevoke() {
        val comments = open(members("学生互评"), "赵小雨")
        StartWalk.waitFor("the classmate's comment") { list(comments).adapter!!.itemCount == 1 }
        // Written by a classmate: the teacher can neither revoke nor edit it.
        assertEquals(View.GONE, FromHome.row(list(comments), 0).findViewById<View>(R.id.tvRevoke)!!.visibility)
        // Tapping a classmate's comment leaves the input empty, so it cannot be edited.
        FromHome.row(list(comments), 0).performClick()
        assertEquals("", comments.findViewById<EditText>(R.id.commentInput)!!.text.toString())

        // The table size taken before the save lets the check after settle show that no comment
        // was stored.
        val before = server.table("comments").size()
        comments.findViewById<TextView>(R.id.commentSave)!!.performClick()
        assertEquals("请输入评语", ShadowToast.getTextOfLatestToast())
        StartWalk.settle()
        assertEquals(before, server.table("comments").size())
    }
}
