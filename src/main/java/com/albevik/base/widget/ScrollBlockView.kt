/*
 * Draws a rounded grey track and a rounded blue block over it. The block's width and position come
 * from the scale and rate that updateBlock stores. Horizontal drags go back through updateBlock,
 * which clamps the new rate and redraws, and the clamped rate is then passed to the listener.
 * Callers push rate and scale through the same method.
 */
package com.albevik.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Horizontal scroll bar of a zoomed chart: the block is 1/scale of the track wide and sits at the
 * offset rate (0 = left end, 1 = right end). Dragging it reports the new rate.
 */
class ScrollBlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnScrollListener {
        fun onScroll(scrollRate: Float)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var rate = 0f
    private var scale = 1f
    private var lastX = 0f
    private var listener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener?) {
        this.listener = listener
    }

    /**
     * Clamps rate to 0..1 and scale to at least 1, so the block is never wider than the track and
     * never passes its ends; a scale of 0.5 becomes 1 and the block fills the track.
     */
    fun updateBlock(offsetRate: Float, scale: Float) {
        rate = offsetRate.coerceIn(0f, 1f)
        this.scale = scale.coerceAtLeast(1f)
        invalidate()
    }

    /**
     * A 400 px track at scale 4 gives a 100 px block.
     */
    private fun blockWidth() = width / scale

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        paint.color = Color.parseColor("#EEEEEE")
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        // The block travels over the free width: track 400, block 100, rate 0.5 gives left = 300 *
        // 0.5 = 150.
        val left = (width - blockWidth()) * rate
        paint.color = Color.parseColor("#3A8CF6")
        rect.set(left, 0f, left + blockWidth(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                val free = width - blockWidth()
                if (free > 0) {
                    // A drag of dx pixels moves the rate by dx / free, for example 30 / 300 =
                    // +0.1. At scale 1 free is 0, so drags are ignored and no division by zero
                    // happens.
                    updateBlock(rate + (event.x - lastX) / free, scale)
                    // The listener gets the rate after updateBlock has clamped it.
                    listener?.onScroll(rate)
                }
                // lastX moves even when nothing scrolled, so each delta stays relative to the
                // previous event.
                lastX = event.x
            }
        }
        // Claiming every event keeps ACTION_MOVE events coming after ACTION_DOWN.
        return true
    }
}
