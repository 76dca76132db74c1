/*
 * Three text views in a horizontal row make up a stepper whose value lives only in the middle
 * view's text. Each tap on − or + parses that text and adds or subtracts the interval. The result
 * is written back and reported only if it lies within the range. setText replaces the value with
 * no range check and no listener call. setDefine disables both buttons and blocks steps.
 */
package com.albevik.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.math.BigDecimal

/**
 * A score stepper: "−", the score, "+". Each tap moves the score by the interval, kept inside the
 * range; every change is reported to the listener. A fixed ("define") score cannot be stepped.
 */
class ComputeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val minus = button("−")
    private val value = TextView(context).apply { gravity = Gravity.CENTER; minEms = 3 }
    private val plus = button("+")
    /**
     * The default bounds allow any finite value until setRange narrows them.
     */
    private var min = -Double.MAX_VALUE
    private var max = Double.MAX_VALUE
    private var interval = 1.0
    private var define = false
    private var listener: ((Double) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(minus)
        addView(value)
        addView(plus)
        minus.setOnClickListener { step(-1) }
        plus.setOnClickListener { step(1) }
    }

    private fun button(label: String) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        val p = (8 * resources.displayMetrics.density).toInt()
        setPadding(p, 0, p, 0)
    }

    fun setDefine(define: Boolean) {
        this.define = define
        minus.isEnabled = !define
        plus.isEnabled = !define
    }

    fun setRange(min: Double, max: Double) {
        this.min = min
        this.max = max
    }

    /** The step; 0 or less steps by 1. */
    fun setInterval(interval: Double) {
        // Example: 0 or -0.5 both give a step of 1.0.
        this.interval = if (interval > 0) interval else 1.0
    }

    fun setText(text: String?) {
        value.text = text
    }

    fun setTextColor(color: Int) {
        value.setTextColor(color)
    }

    fun setOnScoreChangeListener(listener: ((Double) -> Unit)?) {
        this.listener = listener
    }

    private fun step(direction: Int) {
        if (define) return
        // Text that is not a number, including empty text, counts as 0, so the first step from
        // blank gives plus or minus the interval.
        val current = value.text.toString().toDoubleOrNull() ?: 0.0
        // BigDecimal keeps steps such as 0.1 exact.
        val next = BigDecimal.valueOf(current).add(BigDecimal.valueOf(interval * direction)).toDouble()
        // A step that would leave the range is dropped whole. With max 10, value 9.5 and interval
        // 1, a + tap leaves 9.5 and calls no listener.
        if (next < min || next > max) return
        // Double.toString writes whole numbers with a trailing .0, so stepping 2 by 1 shows 3.0.
        value.text = next.toString()
        listener?.invoke(next)
    }
}
