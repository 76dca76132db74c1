/*
 * A horizontal LinearLayout of equal-weight TextView tabs, kept in the tabs list in the same order
 * as the child views. Each style setter stores its value and applies it to the existing tabs.
 * setTabs reads the stored values for new tabs, so styles can be set before or after the tabs are
 * built. setTabs drops all previous tabs. setTabText shows a chosen value in the theme colour and
 * an empty one in the default text colour.
 */
package com.albevik.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.ThemeManager

/**
 * A row of equal-width filter tabs. Each tab shows its current choice followed by a "▾"; a tap
 * on a tab reports the tab view and its index, and the caller opens the matching list.
 */
class DropTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * A tab's index in this list is the position passed to the listener and used by setTabText.
     */
    private val tabs = ArrayList<TextView>()
    private var minEms = 0
    private var textSizeSp = 14f
    private var tabPaddingDp = 0
    private var listener: ((View, Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setOnTabClickListener(listener: (view: View, position: Int) -> Unit) {
        this.listener = listener
    }

    fun setMinEms(minEms: Int) {
        this.minEms = minEms
        tabs.forEach { it.minEms = minEms }
    }

    fun setTextSize(sp: Int) {
        textSizeSp = sp.toFloat()
        tabs.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp) }
    }

    /** Horizontal padding of each tab, in dp. */
    fun setPadding(dp: Int) {
        tabPaddingDp = dp
        tabs.forEach { applyPadding(it) }
    }

    /** Builds [count] tabs titled by [titles] (missing titles stay empty). */
    fun setTabs(count: Int, titles: Array<String>) {
        // Old tabs are removed from both the layout and the list, so indexes restart at 0.
        removeAllViews()
        tabs.clear()
        for (i in 0 until count) {
            val tab = TextView(context).apply {
                gravity = Gravity.CENTER
                maxLines = 1
                minEms = this@DropTabView.minEms
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
                setTextColor(Color.parseColor("#333333"))
                // Each tab captures its own index i. The listener is read at click time, so it may
                // be set after the tabs are built.
                setOnClickListener { v -> listener?.invoke(v, i) }
            }
            applyPadding(tab)
            tabs.add(tab)
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            // getOrNull gives null past the array's end. With count 3 and two titles, the third
            // tab shows only the arrow.
            setTabText(i, titles.getOrNull(i))
        }
    }

    /**
     * The varargs form packs first and rest into one array; count still decides how many tabs are
     * built.
     */
    fun setTabs(count: Int, first: String, vararg rest: String) = setTabs(count, arrayOf(first, *rest))

    fun setTabTitles(count: Int, titles: Array<String>) = setTabs(count, titles)

    fun setTabText(index: Int, text: String?) {
        val tab = tabs.getOrNull(index) ?: return
        // Null text becomes an empty prefix, so the arrow is always shown.
        tab.text = "${text ?: ""} ▾"
        tab.setTextColor(if (text.isNullOrEmpty()) Color.parseColor("#333333") else ThemeManager.getInstance().themeColor())
    }

    fun setTabTitle(index: Int, text: String?) = setTabText(index, text)

    private fun applyPadding(tab: TextView) {
        // Example: 12 dp at density 2.0 gives 24 pixels left and right; top and bottom padding
        // stay as they were.
        val px = (tabPaddingDp * resources.displayMetrics.density).toInt()
        tab.setPadding(px, tab.paddingTop, px, tab.paddingBottom)
    }
}
