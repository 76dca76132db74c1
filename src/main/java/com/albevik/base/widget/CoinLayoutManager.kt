/*
 * Lays out every item of a RecyclerView in a scattered pattern around the horizontal center. Item
 * 0 sits centered at the top, and later items alternate left and right, moving one item height
 * further down per pair. Each is nudged by a random offset of up to a quarter of its size. Every
 * layout pass rebuilds all the views from scratch, and the random offsets change each time.
 */
package com.albevik.base.widget

import androidx.recyclerview.widget.RecyclerView
import kotlin.random.Random

class CoinLayoutManager : RecyclerView.LayoutManager() {

    /**
     * The result lies in [-height/4, height/4); when the quarter is zero, 0 is returned, because
     * nextInt needs an upper bound greater than the lower bound.
     */
    private fun randomOffsetY(height: Int): Int {
        //[-a,b)
        if (height / 4 <= 0) return 0
        return kotlin.random.Random.nextInt(-height / 4, height / 4)
    }
    private fun randomOffsetX(width: Int): Int {
        //[-a,b)
        if (width / 4 <= 0) return 0
        return Random.nextInt(-width / 4, width / 4)
    }
    private fun fill(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        var top = paddingTop
        var left = width / 2
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            if (i == 0) {
                left = left - view.measuredWidth / 2
            } else {//+0.5是为了往上取整
                // Rounds i/2 upward: i=1 and i=2 give 1, and i=3 and i=4 give 2.
                val count = (i / 2.0 + 0.5).toInt()
                // Odd positions go left and even ones go right. With a width of 1000 and an item
                // width of 200, item 0 is at 400, item 1 at 500-300=200 and item 2 at 500+100=600,
                // before random offsets.
                left = if (i % 2 == 1) {
                    left - (view.measuredWidth * (count + 0.5)).toInt()
                } else {
                    left + (view.measuredWidth * (count - 0.5)).toInt()
                }
                left += randomOffsetX(view.measuredWidth)
                top += view.measuredHeight * count
                top += randomOffsetY(view.measuredHeight)
            }
            layoutDecoratedWithMargins(
                view,
                left,
                top,
                left + view.measuredWidth,
                top + view.measuredHeight
            )
            // Every item is positioned relative to the center and the top padding, not relative to
            // the previous item, so both values are reset.
            left = width / 2
            top = paddingTop
        }

    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }
        // A pre-layout pass with nothing attached has nothing to record, so it is skipped.
        if (childCount == 0 && state.isPreLayout) {
            return
        }
        detachAndScrapAttachedViews(recycler)
        fill(recycler, state)
    }


}
