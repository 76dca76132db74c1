package pickerview

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import picker.PickerViewData

/**
 * Picks one item of a list in a dialog; items show their picker text (PickerViewData) or
 * toString(). The choice is reported as options1 (options2 and options3 are 0).
 */
class OptionsPicker<T> internal constructor(
    private val context: Context,
    private val listener: OnOptionsSelectListener,
    private val title: String?,
    private val textSizeSp: Int,
    private val style: OptionsPickerBuilder
) {
    private var items: List<T> = emptyList()
    private var dismissListener: OnDismissListener? = null
    private var dialog: AlertDialog? = null

    fun setPicker(items: List<T>) {
        this.items = items
    }

    fun setOnDismissListener(listener: OnDismissListener?) {
        dismissListener = listener
    }

    fun show() {
        val texts = items.map { (it as? PickerViewData)?.pickerViewText ?: it.toString() }.toTypedArray()
        val submit = style.submitText
        val layout = if (submit == null) android.R.layout.simple_list_item_1 else android.R.layout.simple_list_item_single_choice
        val adapter = object : ArrayAdapter<String>(context, layout, texts) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                super.getView(position, convertView, parent).also {
                    (it as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
                }
        }
        val builder = AlertDialog.Builder(context).setTitle(title)
            .setOnDismissListener { dismissListener?.onDismiss(this) }
        // With a submit text the item is only marked on tap and reported by the submit button;
        // without one a tap reports it at once.
        if (submit == null) {
            builder.setAdapter(adapter) { _, which -> listener.onOptionsSelect(which, 0, 0, null) }
        } else {
            builder.setSingleChoiceItems(adapter, 0, null).setPositiveButton(submit) { d, _ ->
                val which = (d as AlertDialog).listView.checkedItemPosition
                if (which >= 0) listener.onOptionsSelect(which, 0, 0, null)
            }
        }
        style.cancelText?.let { builder.setNegativeButton(it, null) }
        dialog = builder.show().also {
            it.setCanceledOnTouchOutside(style.outSideCancelable)
            style.submitColor?.let { c -> it.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(c) }
            style.cancelColor?.let { c -> it.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(c) }
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}

/** Builds an [OptionsPicker]. */
class OptionsPickerBuilder(private val context: Context, private val listener: OnOptionsSelectListener) {
    private var title: String? = null
    private var contentTextSize = 18

    fun setTitleText(title: String?): OptionsPickerBuilder {
        this.title = title
        return this
    }

    /** Text size of the items, in sp. */
    fun setContentTextSize(size: Int): OptionsPickerBuilder {
        contentTextSize = size
        return this
    }

    internal var cancelText: String? = null
    internal var submitText: String? = null
    internal var cancelColor: Int? = null
    internal var submitColor: Int? = null
    internal var outSideCancelable = true

    /** Text of a button that closes the picker without a choice. */
    fun setCancelText(text: String?): OptionsPickerBuilder = apply { cancelText = text }

    /** Text of a button that reports the marked item (items are then marked by a tap). */
    fun setSubmitText(text: String?): OptionsPickerBuilder = apply { submitText = text }

    fun setCancelColor(color: Int): OptionsPickerBuilder = apply { cancelColor = color }

    fun setSubmitColor(color: Int): OptionsPickerBuilder = apply { submitColor = color }

    /** Whether a tap outside the dialog closes it. */
    fun setOutSideCancelable(cancelable: Boolean): OptionsPickerBuilder = apply { outSideCancelable = cancelable }

    fun <T> build(): OptionsPicker<T> = OptionsPicker(context, listener, title, contentTextSize, this)
}
