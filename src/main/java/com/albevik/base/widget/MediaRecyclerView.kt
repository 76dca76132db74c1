/*
 * A RecyclerView that installs its own three-column grid and an inner adapter over a private
 * attachment list. setAttachments replaces the whole list and redraws. Each tile is a FrameLayout
 * holding an ImageView and a label, set up on every bind from the attachment's type. Relative URLs
 * are resolved against ServerConfig's file root before they are loaded or opened. Once the view is
 * added as an observer to a Lifecycle, release runs on ON_DESTROY and empties the list.
 */
package com.albevik.base.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ServerConfig
import com.albevik.base.entity.Attachment
import com.albevik.base.ui.video.VideoPlayActivity
import com.bumptech.glide.Glide

/**
 * The attachments of a record in a three-column grid: pictures (Type 1) as thumbnails, other
 * files as a labelled tile. A tap opens the attachment, a video (Type 2) in VideoPlayActivity.
 * Observes its screen's lifecycle and lets go of the images when the screen is destroyed.
 */
class MediaRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs), LifecycleObserver {

    /**
     * Filled only by setAttachments, which copies the given elements. Later changes to the
     * caller's list do not show until it is called again.
     */
    private val items = ArrayList<Attachment>()

    init {
        layoutManager = GridLayoutManager(context, 3)
        adapter = MediaAdapter()
    }

    /** Whether the grid offers adding attachments; this grid only shows them, so callers pass false. */
    fun setHasAdded(hasAdded: Boolean) {
        // Passing true throws IllegalArgumentException; false is accepted and changes nothing.
        require(!hasAdded) { "MediaRecyclerView only shows attachments" }
    }

    fun setAttachments(attachments: List<Attachment>?) {
        items.clear()
        attachments?.let { items.addAll(it) }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Runs only once this view has been added as an observer to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        setAttachments(null)
    }

    private fun urlOf(attachment: Attachment): String {
        val url = attachment.url ?: ""
        // Examples: a/b.jpg and /a/b.jpg both become the file root followed by /a/b.jpg, while a
        // full http or https URL is used as is. A null url resolves to the file root plus a slash.
        return if (url.startsWith("http://") || url.startsWith("https://")) url
        else ServerConfig.getFileRoot() + (if (url.startsWith("/")) url else "/$url")
    }

    private inner class MediaAdapter : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Each tile is a quarter of the screen width tall, while three tiles share the width.
            val size = parent.resources.displayMetrics.widthPixels / 4
            val tile = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                val p = (4 * resources.displayMetrics.density).toInt()
                setPadding(p, p, p, p)
                // Child order matters: onBindViewHolder reads index 0 as the image and index 1 as
                // the label.
                addView(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
                addView(TextView(parent.context).apply { gravity = Gravity.CENTER })
            }
            return object : ViewHolder(tile) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val attachment = items[position]
            val tile = holder.itemView as FrameLayout
            val image = tile.getChildAt(0) as ImageView
            val label = tile.getChildAt(1) as TextView
            val url = urlOf(attachment)
            if (attachment.type == 1) {
                label.visibility = View.GONE
                Glide.with(image).load(url).into(image)
            } else {
                // A recycled tile may still hold a picture from an earlier item. Its Glide request
                // is cleared and the image emptied before the label is shown.
                Glide.with(image).clear(image)
                image.setImageDrawable(null)
                label.visibility = View.VISIBLE
                label.text = if (attachment.type == 2) "视频" else "附件"
            }
            tile.setOnClickListener {
                // Videos open in VideoPlayActivity with the resolved URL as the path extra.
                // Everything else, pictures included, goes to ACTION_VIEW.
                if (attachment.type == 2) {
                    it.context.startActivity(Intent(it.context, VideoPlayActivity::class.java).putExtra("path", url))
                    return@setOnClickListener
                }
                try {
                    // NEW_TASK allows starting from a non-Activity context. When no app handles
                    // the URI, startActivity throws ActivityNotFoundException, a RuntimeException,
                    // so the tap does nothing.
                    it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: RuntimeException) {
                    // No app can show it.
                }
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
