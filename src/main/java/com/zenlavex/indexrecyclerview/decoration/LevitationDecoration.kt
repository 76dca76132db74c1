/*
 * Draws section headers for a RecyclerView of index entries and keeps the current section's header
 * pinned at the top. getItemOffsets, onDraw and onDrawOver all read the list passed to setData,
 * which starts headCount rows into the adapter. Space of headerHeight is reserved above the first
 * entry and above each entry whose non-null indexTag differs from the previous one, and onDraw
 * paints a header into that space. When the next section reaches the pinned header, it is pushed
 * up in NORMAL mode or clipped in DOUBLE mode.
 */
package com.zenlavex.indexrecyclerview.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.util.TypedValue.applyDimension
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import indexbar.BaseIndexEntity as IndexEntity

/***
 * 头部悬停效果
 */
class LevitationDecoration(mContext: Context) : ItemDecoration() {
    private var context: Context

    /**
     * 头部数量
     */
    private var headCount = 0

    /**
     * 标签背景颜色
     */
    private var headerColor = Color.GRAY

    /**
     * 标签文字颜色
     */
    private var textColor = Color.BLACK

    /**
     * 标签文字尺寸
     */
    private var textSize = 0

    /**
     * 标签左边距
     */
    private var textPaddingLeft = 0

    /**
     * 标签高度
     */
    private var headerHeight = 0

    /**
     * 画笔
     */
    private val paint = Paint()

    /**
     * 标签类型，[.NORMAL]
     * 标签类型，[.DOUBLE]
     */
    var stickyMode = NORMAL

    /**
     * 数据
     */
    private var indexList: List<IndexEntity>? = null
    /**
     * Positions are used as indexes into this list, so it has to match the adapter's order.
     * Nothing is redrawn here.
     */
    fun setData(list: List<IndexEntity>?) {
        indexList = list
    }

    /**
     * 绘制悬停头部
     */
    private fun drawHeader(
        canvas: Canvas,
        left: Int,
        right: Int,
        child: View,
        params: LayoutParams,
        position: Int
    ) {
        //绘制标签背景
        paint.color = headerColor
        // The band fills the headerHeight gap that getItemOffsets reserved directly above the
        // child and ends at the child's top margin.
        canvas.drawRect(
            left.toFloat(),
            (child.top - params.topMargin - headerHeight).toFloat(),
            right.toFloat(),
            (child.top - params.topMargin).toFloat(),
            paint
        )
        paint.color = textColor
        //绘制标签文字
        val indexTag = indexList!![position].indexTag
        val rect = Rect()
        paint.getTextBounds(indexTag, 0, indexTag.length, rect)
        // The baseline sits (headerHeight/2 - textHeight/2) above the child's top. With
        // headerHeight 90 and a text height of 30, it lands 30 px above the top, so the glyphs
        // span from 60 px to 30 px above it and are centred in the band.
        canvas.drawText(
            indexTag,
            (child.paddingLeft + textPaddingLeft).toFloat(),
            (child.top
                    - params.topMargin - (headerHeight / 2 - rect.height() / 2)).toFloat(),
            paint
        )
    }

    /*
     * 获取头部数量
     */
    fun getHeadCount(): Int {
        return headCount
    }

    /**
     * Text is 16sp, the left text padding equals the text size, and the header is 30dp tall, each
     * converted to whole pixels for this display.
     */
    init {
        context = mContext
        stickyMode = NORMAL
        headerColor = Color.GRAY
        textColor = Color.BLACK
        textSize = applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, mContext.resources.displayMetrics).toInt()
        textPaddingLeft = textSize
        headerHeight = applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()
        paint.isAntiAlias = true
        paint.textSize = textSize.toFloat()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val manager = parent.layoutManager as LinearLayoutManager?
        val position = manager!!.findFirstVisibleItemPosition() - headCount
        // Nothing is pinned when there is no data or when the first visible row lies outside the
        // indexed range, such as a row in the headCount prefix.
        if (indexList == null || indexList!!.isEmpty() || position > indexList!!.size - 1 || position < 0) {
            return
        }
        var isRestore = false
        val view = parent.findViewHolderForLayoutPosition(headCount + position)!!.itemView
        val tag = indexList!![position].indexTag
        if (position + 1 < indexList!!.size) {
            val nextTag = indexList!![position + 1].indexTag
            // The push starts only when the next entry opens a new section and the visible height
            // of the current row (top plus height) is less than headerHeight.
            if (tag != null && tag != nextTag && view.height + view.top < headerHeight) {
                c.save()
                isRestore = true
                if (stickyMode == DOUBLE) {
                    // DOUBLE cuts the pinned header off at the row's bottom edge instead of moving
                    // it, and leaves out a strip textSize wide at the left.
                    c.clipRect(
                        parent.paddingLeft + textSize,
                        parent.paddingTop,
                        parent.right - parent.paddingRight,
                        parent.paddingTop + view.height + view.top
                    )
                } else {
                    // NORMAL moves the whole header up by the shortfall. With headerHeight 90 and
                    // the row's bottom at 60, it moves up 30 px, so its lower edge meets the row's
                    // bottom.
                    c.translate(0f, (view.height + view.top - headerHeight).toFloat())
                }
            }
        }
        paint.color = headerColor
        c.drawRect(
            parent.paddingLeft.toFloat(),
            parent.paddingTop.toFloat(),
            (parent.right - parent.paddingRight).toFloat(),
            (parent.paddingTop + headerHeight).toFloat(),
            paint
        )
        paint.color = textColor
        //绘制标签文字
        val rect = Rect()
        paint.getTextBounds(tag, 0, tag.length, rect)
        c.drawText(
            tag,
            (view.paddingLeft + textPaddingLeft).toFloat(),
            (
                    parent.paddingTop + headerHeight - (headerHeight / 2 - rect.height() / 2)).toFloat(),
            paint
        )
        // This restore pairs with the save above, so the translate or clip does not carry into
        // later drawing on this canvas.
        if (isRestore) {
            c.restore()
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val params = view.layoutParams as LayoutParams
        if (null == indexList || indexList!!.isEmpty()) return
        if (params.viewLayoutPosition - headCount > indexList!!.size - 1 || params.viewLayoutPosition - headCount < 0) return
        // Kotlin's indexed assignment calls Rect.set(0, headerHeight, 0, 0), so only a top gap is
        // reserved. The rule for which rows get the gap matches the one onDraw uses to draw
        // headers.
        if (params.viewLayoutPosition - headCount == 0) {
            outRect[0, headerHeight, 0] = 0
        } else {
            val currentTag = indexList!![params.viewLayoutPosition - headCount].indexTag
            val prevTag = indexList!![params.viewLayoutPosition - headCount - 1].indexTag
            if (null != currentTag && currentTag != prevTag) {
                outRect[0, headerHeight, 0] = 0
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as LayoutParams
            val position = params.viewLayoutPosition
            //绘制标签
            if (indexList == null || position > indexList!!.size - 1 || indexList!!.isEmpty() || position < 0) break
            if (position - headCount < 0) continue
            if (position - headCount == 0) {
                drawHeader(c, left, right, child, params, position - headCount)
            } else {
                // A header is drawn for the first entry and at each change to a non-null tag.
                if (null != indexList!![position - headCount].indexTag) {
                    val currentTag = indexList!![position - headCount].indexTag
                    if (currentTag != indexList!![position - headCount - 1].indexTag) {
                        drawHeader(c, left, right, child, params, position - headCount)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These are the values for stickyMode; any value other than DOUBLE behaves as NORMAL.
         */
        const val NORMAL = 1
        const val DOUBLE = 2
    }
}
