/*
 * Binds score balance records into item_blance_records rows: a title, a signed score change
 * colored by its direction, and the creation time formatted by DateFormatHelper.
 */
package com.albevik.growthcompass4.exchange.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import app.common.DateFormatHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.BlanceRecordBean;

import java.util.List;

public class ExchangeBlanceRecordsAdapter extends BaseRecyclerViewAdapter<BlanceRecordBean, BaseViewHolder> {
    public ExchangeBlanceRecordsAdapter(List<BlanceRecordBean> beans) {
        super(beans);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_blance_records;
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, BlanceRecordBean blanceRecordBean, int position) {
        TextView name = viewHolder.getView(R.id.tv_title);
        // A null or empty name displays as an empty string.
        name.setText(TextUtils.isEmpty(blanceRecordBean.getName()) ? "" : blanceRecordBean.getName());
        TextView price = viewHolder.getView(R.id.tv_score);
        int change = blanceRecordBean.getChangeType();
        // Change type 2 counts as a deduction: changeType 2 with scoreChange 5 shows "-5" in red,
        // while any other type, say 1 with 5, shows "+5" in green. The color is set in both cases,
        // so a reused row never keeps the previous color.
        price.setText((change == 2 ? "-" : "+"  ) + blanceRecordBean.getScoreChange());
        price.setTextColor(mContext.getResources().getColor(
                change == 2 ? R.color.red : R.color.green));
        viewHolder.setText(R.id.tv_time, DateFormatHelper.format(blanceRecordBean.getCreateTime()));
    }
}
