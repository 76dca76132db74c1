/*
 * Shows a pop-up that holds a finger-signature pad and a confirm button. The pad records touch
 * strokes in one Path. On confirm the pad renders that Path into a bitmap for the callback, and
 * the pop-up closes. Call setCallback before the user confirms; without it, confirming only closes
 * the pop-up.
 */
package popup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.albevik.base.R

/**
 * 签名板: a pop-up over layout_signature where the user signs with a finger; "确定" hands the
 * signature to the callback as a bitmap (nothing drawn: nothing handed) and closes.
 */
class CacheStatus(context: Context) : PopupWindow(context) {
    /**
     * Stays null until setCallback, so a confirm before that only dismisses.
     */
    private var callback: ((Bitmap) -> Unit)? = null
    private val pad = SignaturePad(context)

    init {
        // The inflated root must be a FrameLayout, or the cast throws.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_signature, null) as FrameLayout
        root.setBackgroundColor(Color.WHITE)
        root.addView(pad, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The button is added after the pad, so it is drawn above the pad's bottom-end corner.
        root.addView(Button(context).apply {
            text = "确定"
            // dismiss() runs whether or not a bitmap was produced.
            setOnClickListener { pad.bitmap()?.let { callback?.invoke(it) }; dismiss() }
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.Gravity.BOTTOM or android.view.Gravity.END))
        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Half the screen height in pixels; for a 2000 px display the pop-up is 1000 px tall.
        height = context.resources.displayMetrics.heightPixels / 2
        isFocusable = true
    }

    fun setCallback(callback: (Bitmap) -> Unit): CacheStatus {
        this.callback = callback
        return this
    }

    fun show(parent: View, gravity: Int, x: Int, y: Int) = showAtLocation(parent, gravity, x, y)

    /** The strokes drawn so far; [bitmap] renders them, or gives null when nothing was drawn. */
    internal class SignaturePad(context: Context) : View(context) {
        private val path = Path()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK; style = Paint.Style.STROKE; strokeWidth = 6f
        }

        override fun onDraw(canvas: Canvas) = canvas.drawPath(path, paint)

        // ACTION_DOWN starts a new subpath with moveTo, so separate strokes are not joined by a
        // line. Returning true claims the gesture, so the MOVE and UP events that follow reach
        // this view.
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> path.lineTo(event.x, event.y)
            }
            invalidate()
            return true
        }

        fun bitmap(): Bitmap? {
            // Null when no strokes are recorded or the pad has not been laid out yet; a 0 width or
            // height cannot make a bitmap.
            if (path.isEmpty || width == 0 || height == 0) return null
            // The bitmap is the size of the pad view, with a white background and the strokes in
            // the same paint as on screen.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply { drawColor(Color.WHITE); drawPath(path, paint) }
            return bitmap
        }
    }
}
