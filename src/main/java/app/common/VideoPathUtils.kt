package app.common

import android.content.Context
import android.media.MediaMetadataRetriever
import java.io.File

/** Paths and sizes for compressing a video before upload. */
object VideoPathUtils {

    /** A new file path in the app's cache dir for a compressed video. */
    @JvmStatic
    fun createTempPath(context: Context): String =
        File(context.cacheDir, "video_${System.currentTimeMillis()}.mp4").absolutePath

    /**
     * The video's size divided by scale, as ffmpeg's "WIDTHxHEIGHT" (even numbers), for example
     * 1920x1080 at 2 gives "960x540"; null when the size cannot be read.
     */
    @JvmStatic
    fun getScaleSize(path: String, scale: Float): String? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
            if (width == null || height == null || width <= 0 || height <= 0) null
            else "${(width / scale).toInt() / 2 * 2}x${(height / scale).toInt() / 2 * 2}"
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }
}
