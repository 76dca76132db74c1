package popup

import android.content.Context
import android.view.Gravity
import android.view.View
import com.albevik.base.widget.RoundListPopupWindow

/**
 * A drop-down list under a filter tab. Items are PopupData or String (see RoundListPopupWindow);
 * a tap reports the view and position.
 */
class PopupListView<T>(context: Context) : RoundListPopupWindow<T>(context, WIDTH_OF_ANCHOR, Gravity.NO_GRAVITY) {

    fun setItems(items: List<T>) {
        setData(items)
    }

    fun setAdapter(items: List<T>) {
        setData(items)
    }

    /** Opens the list just below [anchor], as wide as it. */
    fun show(anchor: View) {
        popupWindow.width = anchor.width
        popupWindow.showAsDropDown(anchor)
    }

    fun showAt(anchor: View) = show(anchor)

    fun setAnchorView(anchor: View) = show(anchor)

    private companion object {
        /** Set from the anchor's width when shown. */
        const val WIDTH_OF_ANCHOR = -2f
    }
}
