/*
 * Wraps one row view for BaseRecyclerViewAdapter. getView finds a child by id once and then serves
 * it from a SparseArray. The setters build on getView and return the holder, so calls can be
 * chained inside bindView. addClickListener forwards child clicks to the owning adapter.
 */
package com.zenlavex.lib.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of {@link BaseRecyclerViewAdapter}: caches looked-up views and offers chained setters.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    /** Set by the adapter that created this holder; receives the clicks of addClickListener views. */
    BaseRecyclerViewAdapter<?, ?> adapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // An id that is not in this row yields null, and because a null is not treated as a hit,
        // findViewById runs again on each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast to the caller's type: a mismatch fails with ClassCastException where the
        // result is assigned, for instance setText on an ImageView id.
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setImage(@IdRes int viewId, @DrawableRes int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /** false hides the view with GONE. */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setCheck(@IdRes int viewId, boolean checked) {
        View view = getView(viewId);
        // Views that are not Checkable are left unchanged instead of failing.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    /** A click on this view goes to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addClickListener(@IdRes int viewId) {
        View view = getView(viewId);
        // An id that is not in this row is skipped instead of throwing.
        if (view != null) {
            view.setClickable(true);
            view.setOnClickListener(v -> {
                // The position is read at click time so a moved row reports its current index;
                // NO_POSITION, or a holder with no adapter, drops the click.
                int position = getAdapterPosition();
                if (adapter != null && position != RecyclerView.NO_POSITION) {
                    adapter.dispatchItemChildClick(v, position);
                }
            });
        }
        return this;
    }

    public BaseViewHolder setOnCheckedChangeListener(@IdRes int viewId, OnCheckedChangeListener listener) {
        CompoundButton view = getView(viewId);
        // null removes any listener on the button; otherwise the platform callback is adapted to
        // this class's interface.
        view.setOnCheckedChangeListener(listener == null ? null
                : (button, isChecked) -> listener.onCheckListener(button, isChecked));
        return this;
    }

    public interface OnCheckedChangeListener {
        void onCheckListener(CompoundButton button, boolean isCheck);
    }
}
