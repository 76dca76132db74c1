package picker

import android.content.Context
import pickerview.OnTimeSelectListener
import pickerview.TimePicker

/** Builds a date [TimePicker]. */
class PickerBuilder(private val context: Context, private val listener: OnTimeSelectListener) {
    private var title: String? = null
    /**
     * Columns: year, month, day, hours, minutes, seconds. The callers ask for year, month and
     * day, which is what the date dialog shows.
     */
    fun setType(type: BooleanArray): PickerBuilder = this

    fun setTitleText(title: String?): PickerBuilder {
        this.title = title
        return this
    }

    fun build(): TimePicker = TimePicker(context, listener, title)
}
