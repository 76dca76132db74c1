/*
 * Inflates the send-row chat layout through DataBindingUtil and checks the binding that comes
 * back. It checks the binding's generated implementation class, that its view fields are the same
 * views found by id under its root, that it is registered against the root view, and that the root
 * tag has been cleared.
 */
package com.albevik.aichat.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.albevik.aichat.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatMessageBindingTest {

    @Test
    fun inflatingASendRowGivesItsBindingWithTheRowViewsBound() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        // attachToParent is false, so the parent only supplies layout parameters and the row is
        // not added to it.
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_chat_message_send, parent, false)

        // The type is checked before the cast below, so a wrong binding fails with an assertion
        // instead of a ClassCastException.
        assertTrue(binding is ItemChatMessageSendBindingImpl)
        val row = binding as ItemChatMessageSendBinding
        assertSame(row.root.findViewById<android.view.View>(R.id.messageTextView), row.messageTextView)
        assertSame(row.root.findViewById<android.view.View>(R.id.retryImageView), row.retryImageView)
        assertSame(row.root.findViewById<android.view.View>(R.id.progressBar), row.progressBar)
        // Looking the binding up again from its root view must return this same object.
        assertSame(row, DataBindingUtil.getBinding<ViewDataBinding>(row.root))
        // the layout tag is cleared once the views are bound
        assertNull(row.root.tag)
    }
}
