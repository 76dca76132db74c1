/*
 * Holds a text size and an inner RecyclerView adapter that draws each item as a centered text row
 * with a transparent background at that size. bindView reads the size through the adapter's
 * popupwindow field, so that field must point at an outer instance before any row is bound.
 */
package com.albevik.base.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.R;
import com.albevik.base.entity.PopupData;

public class ManagerPopupwindow<T>  {


    /**
     * This size is applied to every row. It is 0 until it is assigned.
     */
    float textSize;

    public class ManagerPopAdapter<T> extends BaseRecyclerViewAdapter<T, BaseViewHolder> {

        /**
         * The constructor does not set this, but bindView dereferences it for each row.
         */
        ManagerPopupwindow popupwindow;

        protected ManagerPopAdapter() {
            super(null);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_simple_text2;
        }

        @Override
        public void bindView(BaseViewHolder helper, T item, int position) {
            TextView tvText = helper.getView(R.id.item_simple_textview);
            tvText.setBackgroundColor(Color.TRANSPARENT);
            tvText.setTextSize(popupwindow.textSize);
            tvText.setGravity(Gravity.CENTER);
            // A PopupData item shows its getItemText and a String shows itself. Any other type
            // throws while binding, so the list may hold only these two kinds.
            if (item instanceof PopupData) {
                helper.setText(R.id.item_simple_textview, ((PopupData) item).getItemText());
            } else if (item instanceof String) {
                helper.setText(R.id.item_simple_textview, item.toString());
            } else {
                throw new UnsupportedOperationException("the data must instanceof PopupData");
            }
        }


    }
}
