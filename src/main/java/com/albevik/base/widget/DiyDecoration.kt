package com.albevik.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider lines between the rows of a vertical list (between the columns of a horizontal one),
 * in the given colour. Orientation is LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0); any
 * other value is taken as the line thickness in dp of a vertical list.
 */
class DiyDecoration(context: Context, orientation: Int, @ColorRes colorRes: Int) : RecyclerView.ItemDecoration() {
    private val vertical = orientation != LinearLayoutManager.HORIZONTAL
    private val size: Int
    private val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }

    init {
        val density = context.resources.displayMetrics.density
        val dp = if (orientation == LinearLayoutManager.VERTICAL || orientation == LinearLayoutManager.HORIZONTAL) 1 else orientation
        size = Math.max(1, (dp * density).toInt())
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) return
        if (vertical) outRect.top = size else outRect.left = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == 0) continue
            if (vertical) {
                c.drawRect(parent.paddingLeft.toFloat(), (child.top - size).toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), child.top.toFloat(), paint)
            } else {
                c.drawRect((child.left - size).toFloat(), parent.paddingTop.toFloat(),
                    child.left.toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
