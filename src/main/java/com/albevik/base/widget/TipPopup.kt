package com.albevik.base.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A short tip shown in the middle of the screen; it closes itself after a moment and then runs
 * the callback. Type 2 is the tip after an evaluation was saved.
 */
object TipPopup {
    private const val SHOW_MILLIS = 1200L

    @JvmStatic
    fun show(activity: Activity, anchor: View, type: Int, onDismiss: () -> Unit) {
        val density = activity.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val text = TextView(activity).apply {
            text = if (type == 2) "评价成功" else "操作成功"
            setTextColor(Color.WHITE)
            textSize = 16f
            setPadding(padding * 2, padding, padding * 2, padding)
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = 8 * density
            }
        }
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.setOnDismissListener { onDismiss() }
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0)
        anchor.postDelayed({
            if (popup.isShowing && !activity.isDestroyed) popup.dismiss()
        }, SHOW_MILLIS)
    }
}
