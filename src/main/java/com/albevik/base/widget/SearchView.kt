/*
 * Builds its row in code: an input that takes the width the padded TextView button leaves free.
 * The button and the IME search key both route to search(), which hands the trimmed text to the
 * single stored listener. Nothing is reported until setOnSearchClickListener is called, and a
 * later call replaces the earlier listener.
 */
package com.albevik.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A search box: an input line and a "搜索" button. The button, or the keyboard's search key,
 * reports the entered text (trimmed) to the listener.
 */
class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val editText = EditText(context)
    private var listener: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        editText.hint = "请输入姓名"
        editText.maxLines = 1
        editText.isSingleLine = true
        editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Only the search action is consumed; returning false leaves other editor actions to
        // default handling.
        editText.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else false
        }
        // A width of 0 with weight 1 lets the input fill what the button does not use.
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val button = TextView(context).apply {
            text = "搜索"
            // Converts 8 dp to pixels; a density of 2 gives 16 px on every side.
            val p = (8 * resources.displayMetrics.density).toInt()
            setPadding(p, p, p, p)
            setOnClickListener { search() }
        }
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnSearchClickListener(listener: (text: String) -> Unit) {
        this.listener = listener
    }

    private fun search() {
        // Blank input is still reported, as an empty string.
        listener?.invoke(editText.text.toString().trim())
    }
}
