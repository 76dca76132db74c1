package com.albevik.base.base.vm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of {@link BaseRecyclerViewBindingAdapter}: the row's binding (null for a layout
 * without one) and lookups by id.
 */
public class BaseBindingViewHolder extends RecyclerView.ViewHolder {

    final ViewDataBinding binding;
    /** Set by the adapter that created this holder; receives the clicks of addClickListener views. */
    BaseRecyclerViewBindingAdapter<?, ?> adapter;

    public BaseBindingViewHolder(View itemView, ViewDataBinding binding) {
        super(itemView);
        this.binding = binding;
    }

    public BaseBindingViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView view = itemView.findViewById(viewId);
        view.setText(text);
        return this;
    }

    /** A click on this view goes to the adapter's item click listener, with this view. */
    public BaseBindingViewHolder addClickListener(@IdRes int viewId) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (adapter != null && position != RecyclerView.NO_POSITION) {
                    adapter.dispatchItemClick(v, position);
                }
            });
        }
        return this;
    }
}
