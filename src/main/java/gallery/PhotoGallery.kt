package gallery

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yanzhenjie.album.api.widget.Widget

/**
 * Opens a photo of a list full size: the photo at [currentPosition] goes to the system's image
 * viewer, under the widget's title.
 */
class PhotoGallery private constructor(private val context: Context) {
    private var photos: List<String> = emptyList()
    private var position = 0
    private var widget: Widget? = null

    fun checkedList(list: ArrayList<String>) = apply { photos = list }

    fun currentPosition(position: Int) = apply { this.position = position }

    fun widget(widget: Widget) = apply { this.widget = widget }

    fun start() {
        val url = photos.getOrNull(position) ?: return
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "image/*")
        context.startActivity(Intent.createChooser(view, widget?.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        @JvmStatic
        fun gallery(context: Context) = PhotoGallery(context)
    }
}
