/*
 * Lists organization entries by name and tints the row at selectedPosition with the theme color,
 * others with the default text color. Changing the selection redraws every row, and replacing the
 * list clears the selection.
 */
package com.albevik.base.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.ThemeManager;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.R;
import com.albevik.base.entity.OrgEntity;

import java.util.List;

/**
 *@describe 层级
 */
public class ChainListAdapter extends BaseRecyclerViewAdapter<OrgEntity,BaseViewHolder> {
    /**
     * -1 matches no position, so no row is highlighted.
     */
    public int selectedPosition=-1;
    public ChainListAdapter(List<OrgEntity> mList, OnItemClickListener listener) {
        super(mList);
        setOnItemClickListener(listener);
    }

    @Override
    public void bindView(BaseViewHolder holder, OrgEntity data, int position) {
        holder.setText(R.id.text, data.getName());

        // The color is set on every bind, not only for the selected row, because a recycled view
        // may still carry the highlight from an earlier position.
        TextView textView = holder.getView(R.id.text);
        // the selected item is drawn in the theme color
        textView.setTextColor(selectedPosition==position? ThemeManager.getInstance().getThemeColor() : mContext.getResources().getColor(R.color.textColor));
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition=position;
        // A full refresh lets the previously highlighted row lose its color too.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.fragment_chain_dialog_item;
    }

    @Override
    public void notify(@NonNull List<OrgEntity> mList) {
        // Reset before the new list binds, so an old index does not highlight an unrelated entry.
        selectedPosition=-1;
        super.notify(mList);

    }
}
