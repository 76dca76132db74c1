/*
 * Draws a face capture overlay: the screen is darkened everywhere except a circular window, which
 * is outlined by two rings. The circle's center and radius are computed once from the display
 * metrics, not from the view's measured size. So the overlay, and the rectangle from getCropRect,
 * match view coordinates only when the view begins at the screen's top-left and spans the screen's
 * width. getCropRect gives the square around that circle, for cropping the matching area of a
 * camera frame.
 */
package com.albevik.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.SizeUtils

class FaceCropView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : View(context, attrs, defStyleAttr) {
    private var strokeWidth = 6

    private var paint: Paint? = null

    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    private var maskColor = Color.BLACK
    private var outlineColor = Color.WHITE
    private var borderColor = Color.parseColor("#FFD9D9D9")


    init {
        initialize()
    }

    private fun initialize() {
        // 初始化配置
        strokeWidth = SizeUtils.dp2px(strokeWidth.toFloat())
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeWidth = getStrokeWidth()
        }

        var width = resources.displayMetrics.widthPixels
        var height = resources.displayMetrics.heightPixels
        width = (width * 1.0f).toInt()
        // On a 1080x1920 screen, this gives centerX 540, radius 360 and centerY 1920*0.382=733.44.
        centerX = (width * 1.0f / 2).toFloat()
        radius = (width * 1.0f / 3).toFloat()
        centerY = (height * 0.382f)
        LogUtils.e("width==>$width")
        LogUtils.e("radius==>$radius")
    }

    fun getCropRect(): Rect {
        val rect = Rect()
        var width = resources.displayMetrics.widthPixels
        width = (width * 1.0f).toInt()
        // The diameter is rounded to the nearest pixel. For the 1080x1920 example, it is 720, so
        // left=180, right=900, top=373 and bottom=1093.
        rect.left = (width - (2 * radius + 0.5).toInt()) / 2
        rect.right = rect.left + (2 * radius + 0.5).toInt()
        rect.top = (centerY - radius).toInt()
        rect.bottom = rect.top + (2 * radius + 0.5).toInt()
        return rect
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制周围颜色的遮罩
        paint?.color = maskColor
        paint?.style = Paint.Style.FILL
        val path = Path()
        val circlePath = Path()
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CCW)
        circlePath.addCircle(centerX, centerY, radius, Path.Direction.CCW)
        // XOR of the full view rectangle with the circle leaves every area outside the circle, so
        // the fill darkens everything but the circle.
        path.op(circlePath, Path.Op.XOR)
        paint?.let { canvas?.drawPath(path, it) }

        // 绘制内同心圆的线
        paint?.style = Paint.Style.STROKE
        paint?.color = outlineColor
        paint?.strokeWidth = strokeWidth.toFloat()

        paint?.let {
            canvas?.drawCircle(
                centerX,
                centerY,
                radius,
                it
            )
        }

        // 绘制外同心圆的边界
        paint?.style = Paint.Style.STROKE
        paint?.color = borderColor
        paint?.strokeWidth = strokeWidth.toFloat()
        // Drawn at radius plus strokeWidth, so the gray ring sits just outside the white one.
        paint?.let {
            canvas?.drawCircle(
                centerX,
                centerY,
                radius + strokeWidth,
                it
            )
        }
    }
}
