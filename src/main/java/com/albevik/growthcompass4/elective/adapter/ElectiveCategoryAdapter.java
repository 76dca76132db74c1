/*
 * Shows category names as selectable labels, one of which is highlighted in the theme color.
 * selectedPosition decides which row is highlighted; setSelectedPosition changes it and rebinds
 * every row.
 */
package com.albevik.growthcompass4.elective.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.ThemeManager;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.albevik.growthcompass4.elective.R;
import com.albevik.growthcompass4.elective.bean.CategoryLimit;

import java.util.List;

public class ElectiveCategoryAdapter extends BaseRecyclerViewAdapter<CategoryLimit, BaseViewHolder> {
    public ElectiveCategoryAdapter(List<CategoryLimit> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_elective_category;
    }


    /**
     * Starts at 0, so the first category is highlighted before any selection; a position outside
     * the list highlights nothing.
     */
    public int selectedPosition=0;

    @Override
    public void bindView(BaseViewHolder holder, CategoryLimit entity, int position) {
        TextView viewById = holder.getView(R.id.tv_category);
        // A null or empty category name is shown as "-".
        viewById.setText(TextUtils.isEmpty(entity.getCategoryName())?"-":entity.getCategoryName());
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        // Only when tv_category sits directly in a FlexboxLayout is its basis set to 50% of the
        // line, so two labels fit per row; other parents keep their own params.
        if (layoutParams instanceof FlexboxLayout.LayoutParams){
            FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) layoutParams;
            params.setFlexBasisPercent(0.5f);
        }

        // Both branches set a color, so a reused row never keeps the highlight of the row it last
        // showed.
        if (selectedPosition==position){
            viewById.setTextColor(ThemeManager.getInstance().getThemeColor());
        }else {
            viewById.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
