/*
 * Shows a list of strings or IChainData items, one per row, each row as a single text field, and
 * draws the selected row in the theme color. selectedPosition holds the highlighted index, with -1
 * meaning no row is selected. setSelectedPosition moves the highlight, and notify clears it
 * whenever a new list arrives.
 */
package com.albevik.base.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.ThemeManager;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.R;
import com.albevik.base.entity.IChainData;

import java.util.List;

public class ChainAdapter<T> extends BaseRecyclerViewAdapter<T, BaseViewHolder> {

    /**
     * -1 never equals a real adapter position, so no row is highlighted until setSelectedPosition
     * is called.
     */
    public int selectedPosition = -1;

    public ChainAdapter(List<T> list, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        super(list);
        setOnItemClickListener(onItemClickListener);
    }


    /**
     * Rebinds the whole list, so both the row that lost the highlight and the row that gained it
     * are recolored in one pass.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public void bindView(BaseViewHolder baseViewHolder, T data, int position) {
        // Strings are shown as they are, and IChainData shows its chain name. Any other element
        // type throws only when its row is bound, not when the list is passed in.
        if (data instanceof String) {
            baseViewHolder.setText(R.id.text, data.toString());
        } else if (data instanceof IChainData) {
            baseViewHolder.setText(R.id.text, ((IChainData) data).getChainName());
        } else {
            throw new UnsupportedOperationException("the data must instanceof " + "IChainData");
        }
        // the selected item is drawn in the theme color
        TextView textView = (TextView) baseViewHolder.getView(R.id.text);
        // The color is set on every bind, in both branches, because rows are reused and would
        // otherwise keep an old highlight.
        textView.setTextColor((selectedPosition == position) ? ThemeManager.getInstance().getThemeColor()
                : mContext.getResources().getColor(R.color.textColor));
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.fragment_chain_dialog_item;
    }

    @Override
    public void notify(@NonNull List<T> datas) {
        // Clears the selection before the new list is handed on, so an index from the old list
        // cannot highlight a row in the new one.
        selectedPosition = -1;
        super.notify(datas);
    }

}
