/*
 * A dialog whose whole content is built in code: a centred vertical box with a spinner above a
 * white text line, on a rounded background. Neither back nor an outside touch closes it, so
 * callers must dismiss it themselves. setMessage and setLoadingTips both replace the text.
 */
package com.albevik.base.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A small modal "loading" dialog: a spinner and a line of text. */
class CustomProgressDialog(context: Context) : Dialog(context) {
    private val tips: TextView

    init {
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = 8 * density
            }
        }
        root.addView(ProgressBar(context))
        // Shows this default text until setMessage or setLoadingTips replaces it.
        tips = TextView(context).apply {
            setTextColor(Color.WHITE)
            text = "加载中..."
            setPadding(0, padding / 2, 0, 0)
        }
        root.addView(tips)
        setContentView(root)
        setCancelable(false)
        // A transparent window background leaves only the rounded box visible, not the default
        // dialog frame.
        window?.setBackgroundDrawable(GradientDrawable().apply { setColor(Color.TRANSPARENT) })
    }

    fun setMessage(message: String?) {
        tips.text = message
    }

    fun setLoadingTips(message: String?) = setMessage(message)
}
