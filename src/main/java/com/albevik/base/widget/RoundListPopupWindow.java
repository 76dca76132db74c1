/*
 * Shows a rounded popup holding a vertical list of PopupData or String items, picked from by
 * tapping. The constructor inflates the list layout, binds the inner adapter to the items list and
 * builds the BasePopup around it; show then places the popup on screen. The inner adapter reads
 * the outer text size, gravity and colors each time a row is bound, so it shares that state with
 * the enclosing instance. A tap first records the selected row in the adapter, then calls the
 * caller's listener.
 */
package com.albevik.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.R;
import com.albevik.base.entity.PopupData;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择对象等简单操作的实现封装
 */
public class RoundListPopupWindow<T> {

    public RecyclerView recyclerView;
    public PopListAdapter adapter;
    public BasePopup popupWindow;
    public List<T> items = new ArrayList<>();
    /**
     * Color of the row at the adapter's selected position; other rows use normalColor.
     */
    public int selectedColor = Color.BLACK;
    public int normalColor = Color.BLACK;
    public float textSize = 12;
    /**
     * Text gravity inside each row, separate from the popup gravity given to the constructor.
     */
    public int gravity = Gravity.LEFT;

    public RoundListPopupWindow(Context context, float width, int gravity) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_list, null);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PopListAdapter<T>(items);
        recyclerView.setAdapter(adapter);

        // The gravity parameter here places the popup itself; it shadows the field of the same
        // name, which stays Gravity.LEFT until setGravity is called.
        popupWindow = new BasePopup.Builder(context)
                .setContentView(rootView)
                .setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_tendency_activite_pop))
                .setAnimationStyle(R.style.pop_top_in)
                .setAlpha(1)
                .setGravity(gravity)
                .setWidth(width).build();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public RoundListPopupWindow setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener listener){
        // Wraps the caller's listener so the highlight moves before the caller sees the click.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                adapter.setSelectedPosition(position);
                listener.onItemClickListener(view, position);
            }
        });
        return this;
    }

    /**
     * Like the color and gravity setters, this only stores the value; rows pick it up when next
     * bound.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public RoundListPopupWindow setData(List<T> items) {
        this.items = items;
        adapter.notify(items);
        return this;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    /**
     * Gravity, x and y go straight to showAtLocation, independent of the row gravity field.
     */
    public void show(View anchorView, int gravity, int x, int y) {
        popupWindow.showAtLocation(anchorView, gravity, x, y);
    }

    public class PopListAdapter<T> extends BaseRecyclerViewAdapter<T, BaseViewHolder> {
        /**
         * -1 means no row is selected yet.
         */
        public int selectedPosition = -1;
        public PopListAdapter(List<T> datas) {
            super(datas);
        }

        // Refreshes both the newly selected and the previously selected item
        public void setSelectedPosition(int selectedPosition) {
            // The old position is saved so both rows are redrawn; moving from row 2 to row 5
            // refreshes row 5, then row 2, clearing its highlight.
            int temp = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            notifyItemChanged(selectedPosition);
            notifyItemChanged(temp);
        }

        @Override
        public void bindView(BaseViewHolder holder, T t, int position) {
            TextView value = holder.getView(R.id.item_simple_textview);
            value.setTextSize(textSize);
            value.setGravity(gravity);
            // Only PopupData and String items are supported; any other type throws while the row
            // is bound.
            if (t instanceof PopupData) {
                PopupData popupData = ((PopupData) t);
                holder.setText(R.id.item_simple_textview, popupData.getItemText());
            } else if (t instanceof String) {
                holder.setText(R.id.item_simple_textview, t.toString());
            } else {
                throw new UnsupportedOperationException("the data must instanceof PopupData");
            }
            if (position==selectedPosition){
                value.setTextColor(selectedColor);
            }else {
                value.setTextColor(normalColor);
            }
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_simple_text_round;
        }
    }
}
