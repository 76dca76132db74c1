/*
 * Binds exchange records into item_exchange_manager_record rows with the student name, the
 * exchanged article name and the creation time formatted by DateFormatHelper.
 */
package com.albevik.growthcompass4.exchange.adapter;

import app.common.DateFormatHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.List;

public class ExchangeManagerRecordsAdapter extends BaseRecyclerViewAdapter<ExchangeBean, BaseViewHolder> {
    public ExchangeManagerRecordsAdapter(List<ExchangeBean> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_manager_record;
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, ExchangeBean exchangeBean, int position) {
        viewHolder.setText(R.id.tv_student, exchangeBean.getStudentName());
        viewHolder.setText(R.id.tv_name, exchangeBean.getExchangeArticleName());
        // Uses the creation time rather than the record date, which some of the other adapters
        // over the same bean show.
        viewHolder.setText(R.id.tv_time, DateFormatHelper.format(exchangeBean.getCreateTime()));
    }
}
