/*
 * Wraps the system DatePickerDialog. selected holds the day that a shown dialog opens on. setDate
 * moves it, and each pick overwrites it, so reopening starts on the last chosen day.
 */
package pickerview

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

/**
 * Picks a day (year, month, day) in the system date dialog and reports it at 00:00 of that day.
 * Built by picker.PickerBuilder.
 */
class TimePicker internal constructor(
    private val context: Context,
    private val listener: OnTimeSelectListener,
    private val title: String?
) {
    /**
     * Starts as the current moment, so a first show without setDate opens on today.
     */
    private val selected: Calendar = Calendar.getInstance()
    private var dismissListener: OnDismissListener? = null
    private var dialog: DatePickerDialog? = null

    fun setOnDismissListener(listener: OnDismissListener?) {
        dismissListener = listener
    }

    fun setDate(calendar: Calendar) {
        selected.timeInMillis = calendar.timeInMillis
    }

    fun show() {
        val d = DatePickerDialog(context, { _, year, month, day ->
            selected.clear()
            selected.set(year, month, day)
            listener.onTimeSelect(selected.time, null)
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH))
        title?.let { d.setTitle(it) }
        // The dismiss listener receives this TimePicker, not the dialog.
        d.setOnDismissListener { dismissListener?.onDismiss(this) }
        dialog = d
        d.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * False before the first show().
     */
    fun isShowing(): Boolean = dialog?.isShowing == true
}
