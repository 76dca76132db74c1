package listener;

import android.view.View;

/** A long press on a list row; true when it was handled. */
public interface OnItemLongClickListener {
    boolean onItemLongClickListener(View view, int position);
}
