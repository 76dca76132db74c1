/*
 * Implements a text view that the user drags by raw screen coordinates and that, after a drag,
 * slides to the nearer side edge and then tucks partly past it. Touches reach onTouch first.
 * ACTION_UP is handled there directly, while down and move events go to a GestureDetector: its
 * onDown records the start point and its onScroll shifts the view by calling layout with clamped
 * bounds. A release far enough from the down point starts a 200 ms slide to the edge and queues a
 * delayed message. EdgeSnapHandler receives it on the main looper and slides the view a third of
 * its width off screen, and any new scroll removes a queued message.
 */
package com.albevik.base.widget

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.zenlavex.lib.utils.ScreenUtils
import kotlin.math.abs

/**
 * 描述:可拖动、松手后自动贴边的浮层
 */
class FloatingView : AppCompatTextView, View.OnTouchListener {
    /**
     * Raw screen position of the previous gesture event; onScroll moves the view by the difference
     * from it and then overwrites it.
     */
    var lastX = 0
    var lastY = 0
    /**
     * Raw position of the down event, kept for the whole gesture so onTouch can measure the total
     * distance the finger travelled.
     */
    var moveX = 0
    var moveY = 0
    var dX = 0
    var dY = 0

    /**
     * Screen size read once in init; it is the right and bottom limit while dragging and decides
     * which edge to snap to.
     */
    var windowWith = 0
    var windowHeight = 0
    private lateinit var mGestureDetector: GestureDetector
    val TAG = "FloatingView"
    /**
     * The what code of the delayed tuck message, used both to queue it and to cancel pending ones.
     */
    private val hideMessageWhat = 1795

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)


    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        windowWith = ScreenUtils.getScreenWidth()
        windowHeight = ScreenUtils.getScreenHeight()
        setOnTouchListener(this)
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true claims the gesture, so the detector goes on to report scroll events.
            override fun onDown(e: MotionEvent): Boolean {
                lastX = e.rawX.toInt()
                lastY = e.rawY.toInt()
                moveX = lastX
                moveY = lastY
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // Cancels a queued tuck so the view is not pulled toward the edge while it is
                // being dragged.
                mHandler.removeMessages(hideMessageWhat)
                val x = e2.rawX.toInt()
                val y = e2.rawY.toInt()
                dX = x - lastX
                dY = y - lastY
                // Shifts all four bounds by the finger's movement, then clamps them so the view
                // stays on screen with a top of at least 40; each clamp moves the opposite side
                // too, to keep the size. For example, width 90 and newLeft -15 give left 0 and
                // right 90.
                var newLeft = left + dX
                var newRight = right + dX
                var newTop = top + dY
                var newBottom = bottom + dY
                if (newLeft < 0) {
                    newLeft = 0
                    newRight = newLeft + width
                }
                if (newRight > windowWith) {
                    newRight = windowWith
                    newLeft = newRight - width
                }
                if (newTop < 40) {
                    newTop = 40
                    newBottom = newTop + height
                }
                if (newBottom > windowHeight) {
                    newBottom = windowHeight
                    newTop = newBottom - height
                }

                layout(newLeft, newTop, newRight, newBottom)

                // Updated only after layout, so the next event moves the view by the step since
                // this event rather than since the down.
                lastX = x
                lastY = y
                return true
            }
        })

    }

    /**
     * 延时后把浮层部分缩进屏幕边缘
     */
    private inner class EdgeSnapHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // The message obj carries the side the view last snapped to.
            val isRight = msg.obj as Boolean
            // The targets leave one third of the width past the edge. With screen width 1080 and
            // view width 90, the right side gives left 1020 (30 px off screen) and the left side
            // gives -30.
            slideToEdge(isRight, windowWith - width * 2 / 3, -width / 3)
        }

    }

    private var mHandler: Handler = EdgeSnapHandler(Looper.getMainLooper())
    val MAX = 5

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.rawX
            val y = event.rawY
            // A release more than half the view's width from the down point on either axis counts
            // as a drag. A shorter one is treated as a click.
            if (abs(x - moveX) > width / 2 || abs(y - moveY) > width / 2) {
                val half = windowWith / 2
                // The side is chosen by where the finger is released, not by the view's centre.
                val isRight = x > half
                val rightValue = windowWith - width
                slideToEdge(isRight, rightValue, 0)

                val message = mHandler.obtainMessage()
                message.obj = isRight
                message.what = hideMessageWhat
                // Removing earlier messages keeps at most one pending tuck, so a repeated drag
                // restarts the 1500 ms delay.
                mHandler.removeMessages(message.what)
                mHandler.sendMessageDelayed( message, 1500)

            } else {
                v?.performClick()
            }
            // UP is consumed here and never reaches the gesture detector.
            return true
        }

        return mGestureDetector.onTouchEvent(event)
    }

    private fun slideToEdge(isRight: Boolean, rightValue: Int, leftValue: Int) {
        // Animates only the left edge from its current value to the target, and updatePosition
        // keeps the top, bottom and width unchanged on every frame.
        val animator = ValueAnimator.ofInt(left, if (isRight) rightValue else leftValue)
        animator.addUpdateListener { valueAnimator -> updatePosition(valueAnimator) }
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 200
        animator.start()
    }

    private fun updatePosition(animator: ValueAnimator) {
        val left = animator.animatedValue as Int
        layout(left, top, left + width, bottom)
    }
}
