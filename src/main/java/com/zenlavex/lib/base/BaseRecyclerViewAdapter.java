/*
 * Adapts a list to a RecyclerView. getItemCount and getItemViewType choose between a single
 * empty-view row and the data rows. onCreateViewHolder inflates the subclass layout, or a
 * full-size FrameLayout for the empty row, and wires row clicks. onBindViewHolder either moves the
 * empty view into that frame or hands the item to bindView. Child-view clicks come back from
 * BaseViewHolder through dispatchItemChildClick.
 */
package com.zenlavex.lib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses give the row layout per view type and bind one
 * item. Holds the caller's list itself (no copy), so changes made to it show on the next notify.
 * With an empty view set and no items, the empty view is the single row.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * View type of the empty row; it differs from the 0 that defaultItemViewType returns, and
     * getItemViewType gives it only while showsEmptyView holds.
     */
    private static final int TYPE_EMPTY = -0x7f000001;

    /**
     * Context of the RecyclerView, set when the adapter is attached and again on each
     * onCreateViewHolder, so it is null until one of those runs.
     */
    protected Context mContext;
    protected List<T> mDatas;
    /** Edit mode flag read by subclasses while binding. */
    protected boolean isEdit;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseRecyclerViewAdapter(List<T> datas) {
        // A null list becomes a new empty list, so the adapter's own methods can call size(),
        // isEmpty() and get() without a null check.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    @LayoutRes
    public abstract int getLayoutId(int viewType);

    public abstract void bindView(VH holder, T t, int position);

    /** Takes the list as the adapter's data and redraws every row. */
    public void notify(@NonNull List<T> datas) {
        // Same null guard as the constructor, even though the parameter is marked @NonNull.
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getItem(int position) {
        // Positions index mDatas directly; while the empty row shows, the list is empty and get(0)
        // throws IndexOutOfBoundsException.
        return mDatas.get(position);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinds every row so that bindView reads the new isEdit.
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

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /**
     * Empty view set with 3 items gives 3 data rows; empty view set with 0 items gives 1 empty
     * row; no empty view with 0 items gives 0 rows.
     */
    private boolean showsEmptyView() {
        return emptyView != null && mDatas.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? TYPE_EMPTY : defaultItemViewType(position);
    }

    /** The view type of a data row; 0 unless a subclass tells rows apart. */
    protected int defaultItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView;
        if (viewType == TYPE_EMPTY) {
            // The empty row is a frame that fills the RecyclerView; the empty view itself is put
            // into it at bind time, not here.
            FrameLayout container = new FrameLayout(mContext);
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            itemView = container;
        } else {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
            // so the layout's own LayoutParams are applied.
            itemView = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        }
        VH holder = (VH) new BaseViewHolder(itemView);
        holder.adapter = this;
        if (viewType != TYPE_EMPTY) {
            // Only data rows get the item click; the empty row has none.
            itemView.setOnClickListener(v -> {
                // The position is read at click time, since the one bound earlier can be stale
                // after inserts or moves; NO_POSITION, as for a removed row, drops the click.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClickListener(v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder.getItemViewType() == TYPE_EMPTY) {
            FrameLayout container = (FrameLayout) holder.itemView;
            container.removeAllViews();
            // A View can have only one parent, so the empty view is taken out of any earlier frame
            // before this one adds it.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            container.addView(emptyView);
            return;
        }
        bindView(holder, mDatas.get(position), position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    /**
     * Called by BaseViewHolder.addClickListener; with no listener set, the click is dropped.
     */
    void dispatchItemChildClick(View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerViewAdapter<?, ?> adapter, View view, int position);
    }
}
