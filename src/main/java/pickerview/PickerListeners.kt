/*
 * Callbacks the pickers report to; as fun interfaces, Kotlin lambdas can implement them.
 */
package pickerview

import android.view.View
import java.util.Date

fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}

fun interface OnOptionsSelectListener {
    /**
     * OptionsPicker reports only options1; options2 and options3 are 0.
     */
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}

/** Called with the picker that closed. */
fun interface OnDismissListener {
    fun onDismiss(o: Any)
}
