/*
 * Turns a list into RecyclerView rows. Subclasses supply row layouts and bindView; this class
 * inflates each row, binds it when the layout is a data-binding one, and routes clicks. Every
 * data-row holder gets a back reference to the adapter, so row clicks and clicks from
 * addClickListener children both go through dispatchItemClick and its position check. Whether the
 * list is empty and an empty view is set decides the row count, the view type and how removeItem
 * notifies the RecyclerView.
 */
package com.albevik.base.base.vm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter.OnItemClickListener;

import listener.OnItemLongClickListener;

/**
 * RecyclerView adapter whose rows are data-binding layouts: subclasses give the row layout per view
 * type and bind one item with its binding. Holds the caller's list itself (no copy). With an empty
 * view set and no items, the empty view is the single row.
 */
public abstract class BaseRecyclerViewBindingAdapter<T, VH extends BaseBindingViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Reserved view type for the empty row; onCreateViewHolder handles it before getLayoutId, so
     * subclass view types must not use this value.
     */
    private static final int TYPE_EMPTY = -0x7f000002;

    /**
     * Set from the parent on each holder creation and from the RecyclerView on attach; null before
     * either.
     */
    protected Context mContext;
    protected List<T> mDatas;
    /**
     * Only stored; setEdited redraws every row so bindView can read isEdited.
     */
    private boolean edited;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerViewBindingAdapter(List<T> datas) {
        // A null list becomes a fresh empty list, so the size checks never see null; a non-null
        // list is used as is, so the caller's later edits show only after a notify.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    @LayoutRes
    public abstract int getLayoutId(int viewType);

    protected abstract void bindView(VH holder, ViewDataBinding binding, T t, int position);

    /** Takes the list as the adapter's data and redraws every row. */
    public void notify(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Indexes the data list directly; while the empty row is shown, position 0 has no item and
        // this throws.
        return mDatas.get(position);
    }

    public void removeItem(int position) {
        mDatas.remove(position);
        // Example with an empty view set and one item: after the remove the list is empty,
        // getItemCount stays 1 and row 0 changes type; without an empty view the count drops from
        // 1 to 0 and the row is removed.
        if (showsEmptyView()) {
            // The removed row becomes the empty-view row; the count stays one.
            notifyItemChanged(0);
        } else {
            notifyItemRemoved(position);
        }
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    private boolean showsEmptyView() {
        // An empty list with no empty view gives zero rows.
        return emptyView != null && mDatas.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every data row gets type 0, so getLayoutId receives 0 unless a subclass overrides this
        // method.
        return showsEmptyView() ? TYPE_EMPTY : 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_EMPTY) {
            FrameLayout container = new FrameLayout(mContext);
            // MATCH_PARENT lets the empty view fill the RecyclerView's area.
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // This holder gets no binding and no adapter reference, and no click listeners are set
            // on it.
            return (VH) new BaseBindingViewHolder(container, null);
        }
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        Object tag = itemView.getTag();
        ViewDataBinding binding = tag instanceof String && ((String) tag).startsWith("layout/")
                ? DataBindingUtil.bind(itemView) : null;
        VH holder = (VH) new BaseBindingViewHolder(itemView, binding);
        holder.adapter = this;
        // The position is read at click time rather than bind time, so it stays correct after
        // inserts and removals; NO_POSITION is filtered in dispatchItemClick.
        itemView.setOnClickListener(v -> dispatchItemClick(v, holder.getAdapterPosition()));
        itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            // Returns false when there is no listener or the row is being removed, so the long
            // press is not consumed.
            return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && onItemLongClickListener.onItemLongClickListener(v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder.getItemViewType() == TYPE_EMPTY) {
            FrameLayout container = (FrameLayout) holder.itemView;
            container.removeAllViews();
            // The one emptyView instance may still sit in an earlier empty-row container; a View
            // can have only one parent, and addView would throw IllegalStateException otherwise.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            container.addView(emptyView);
            return;
        }
        bindView(holder, holder.binding, mDatas.get(position), position);
        if (holder.binding != null) {
            // Applies the values set in bindView now instead of on the next frame, so the row is
            // measured with its new content.
            holder.binding.executePendingBindings();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    void dispatchItemClick(View view, int position) {
        // Drops clicks arriving while a row is being removed, when the holder has no position.
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemClickListener(view, position);
        }
    }
}
