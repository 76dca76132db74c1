/*
 * Adds drag-to-reorder to a list adapter through one ItemTouchHelper that the adapter owns. The
 * helper is attached when the adapter joins a RecyclerView and released when it leaves. Its
 * callback reads isEdit whenever it asks for movement flags, so switching edit mode takes effect
 * at the next gesture without reattaching. An accepted move is written into mDatas before the view
 * is notified, which keeps the data order and the displayed order in step. Swiping is never
 * enabled.
 */
package com.zenlavex.lib.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A {@link BaseRecyclerViewAdapter} whose rows can be reordered by long-press dragging while in
 * edit mode; the move is applied to the data list.
 */
public abstract class BaseItemDragAdapter<T, VH extends BaseViewHolder> extends BaseRecyclerViewAdapter<T, VH> {

    private final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
            int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // Swipe flags are always 0, so onSwiped is never reached. Outside edit mode the drag
            // flags are 0 as well, and no drag can start.
            return makeMovementFlags(isEdit ? drag : 0, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                              @NonNull RecyclerView.ViewHolder to) {
            int fromPosition = from.getAdapterPosition();
            int toPosition = to.getAdapterPosition();
            // getAdapterPosition returns a negative value for a holder without a settled position,
            // and the upper bound rejects a target past the last data item. Returning false leaves
            // every row where it was.
            if (fromPosition < 0 || toPosition < 0 || toPosition >= mDatas.size()) {
                return false;
            }
            // Removing and then inserting moves exactly one item. For example, moving position 0
            // to 2 in [A,B,C,D]: the remove gives [B,C,D], and inserting A at index 2 gives
            // [B,C,A,D], which is what notifyItemMoved(0, 2) shows.
            mDatas.add(toPosition, mDatas.remove(fromPosition));
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
        }
    });

    public BaseItemDragAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Attaching here binds the drag gestures to this RecyclerView. The matching
        // attachToRecyclerView(null) on detach releases the helper, so a later attach to another
        // list starts without the old one.
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        touchHelper.attachToRecyclerView(null);
    }
}
