/*
 * Lists OrgEntity names as single-text rows, using the same row layout as ChainAdapter, and draws
 * the selected row in the theme color. selectedPosition is -1 when no row is selected;
 * setSelectedPosition moves the highlight, and notify clears it when a new list arrives.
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

public class OrgChainListAdapter extends BaseRecyclerViewAdapter<OrgEntity, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so nothing is highlighted until a row is selected.
     */
    public int selectedPosition = -1;

    public OrgChainListAdapter(List<OrgEntity> list, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        super(list);
        setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void bindView(BaseViewHolder baseViewHolder, OrgEntity orgEntity, int i) {
        baseViewHolder.setText(R.id.text, orgEntity.getName());
        // the selected item is drawn in the theme color
        TextView textView = (TextView) baseViewHolder.getView(R.id.text);
        // Both colors are applied on every bind, so a reused row does not keep a highlight from
        // its earlier position.
        textView.setTextColor(selectedPosition == i ? ThemeManager.getInstance().getThemeColor()
                : mContext.getResources().getColor(R.color.textColor));
    }

    /**
     * notifyDataSetChanged rebinds every row, which recolors both the old and the new selected
     * row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.fragment_chain_dialog_item;
    }

    @Override
    public void notify(@NonNull List<OrgEntity> datas) {
        // Resetting before the base class takes the new list keeps an old index from marking a row
        // in the new data.
        selectedPosition = -1;
        super.notify(datas);
    }
}
