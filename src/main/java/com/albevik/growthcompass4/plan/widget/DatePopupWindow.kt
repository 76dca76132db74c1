/*
 * A PopupWindow whose content is a single-choice ListView of due days. setSelectedDate looks the
 * date up in the items kept by setItems, so setItems must run first. A tapped row closes the
 * window and then calls the listener with the row position, which indexes that same items list.
 */
package com.albevik.growthcompass4.plan.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.albevik.growthcompass4.plan.bean.AttendanceBean

/** A drop-down list of the plan's due days under the date; the selected day is checked. */
class DatePopupWindow(activity: Activity) : PopupWindow(activity) {
    /**
     * CHOICE_MODE_SINGLE lets setItemChecked keep one row checked with the radio of
     * simple_list_item_single_choice.
     */
    private val list = ListView(activity).apply {
        choiceMode = ListView.CHOICE_MODE_SINGLE
        setBackgroundColor(Color.WHITE)
    }
    private var items: List<AttendanceBean> = emptyList()

    init {
        contentView = list
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable and touchable outside, with a background drawable set, so a tap outside the
        // list dismisses the window.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setItems(items: List<AttendanceBean>) = apply {
        this.items = items
        // Rows show each time string; a null time appears as "null".
        list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_single_choice, items.map { it.time })
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) = apply {
        // dismiss runs before the listener, so the listener may open another window without the
        // two overlapping.
        list.setOnItemClickListener { _, view, position, _ ->
            dismiss()
            listener(view, position)
        }
    }

    fun setSelectedDate(date: String?) {
        val position = items.indexOfFirst { it.time == date }
        // A date missing from the items, or null when no item has a null time, clears every check.
        if (position >= 0) list.setItemChecked(position, true) else list.clearChoices()
    }

    /** Shows the list under [anchor]; [parent] is the screen the window belongs to. */
    fun show(parent: View?, anchor: View) {
        // Drops below anchor with their left edges aligned; parent plays no part in placing it.
        showAsDropDown(anchor)
    }
}
