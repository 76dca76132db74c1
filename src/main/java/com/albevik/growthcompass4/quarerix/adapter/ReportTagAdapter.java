/*
 * Binds each GrowthLableBean in the list to one row of the item_lable layout, showing its name and
 * a formatted time that ends in a coloured suffix. The base adapter asks getLayoutId for the row
 * layout and calls bindView for each position, and bindView hands the time text to formatTimeSpan.
 */
package com.albevik.growthcompass4.quarerix.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.common.DateFormatHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.entity.GrowthLableBean;
import com.albevik.growthcompass4.grwothreport.R;

import java.util.List;

/**
 * 标签适配器
 */
public class ReportTagAdapter extends BaseRecyclerViewAdapter<GrowthLableBean, BaseViewHolder> {

    public ReportTagAdapter(List<GrowthLableBean> list) {
        super(list);
    }

    @Override
    public void bindView(BaseViewHolder holder, GrowthLableBean item, int position) {
        // The name comes from getMC, and the raw time string from getCJSJ is styled below.
        holder.setText(R.id.item_lable_name, item.getMC());
        TextView textView = (TextView) holder.getView(R.id.item_lable_time);
        textView.setText(formatTimeSpan(item.getCJSJ()));
    }

    /**
     * Formats the date, appends two tabs and the two-character suffix, then colours only the last
     * two characters. The span is measured from the end, so it stays on the suffix whatever length
     * the date text has. For example, a 10-character date gives a 14-character string, and the
     * span covers indices 12 to 14. If the suffix changes length, the 2 must change with it.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
     */
    public final SpannableString formatTimeSpan(String value) {
        String timeSpan = DateFormatHelper.format(value) + "\t\t" + "获得";
        SpannableString spanStr = new SpannableString(timeSpan);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#f1a400")), timeSpan.length() - 2,
                timeSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_lable;
    }
}
