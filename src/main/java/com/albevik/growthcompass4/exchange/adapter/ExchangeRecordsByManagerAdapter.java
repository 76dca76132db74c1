/*
 * Binds exchange records into item_exchange_record_by_manager rows with the student, article,
 * price, transaction status text and the formatted creation time.
 */
package com.albevik.growthcompass4.exchange.adapter;

import android.text.TextUtils;

import app.common.DateFormatHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.List;

public class ExchangeRecordsByManagerAdapter
        extends BaseRecyclerViewAdapter<ExchangeBean, BaseViewHolder> {
    public ExchangeRecordsByManagerAdapter(List<ExchangeBean> exchangeRecords) {
        super(exchangeRecords);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_record_by_manager;
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, ExchangeBean exchangeBean, int position) {
        viewHolder.setText(R.id.tv_name, exchangeBean.getStudentName());
        viewHolder.setText(R.id.tv_article, exchangeBean.getExchangeArticleName());
        // Prefers the price string and falls back to the numeric price when the string is null or
        // empty; an empty string with creditsPrice 30 displays "30".
        viewHolder.setText(R.id.tv_price, TextUtils.isEmpty(exchangeBean.getCreditsPriceStr()) ?
                String.valueOf(exchangeBean.getCreditsPrice()) :
                exchangeBean.getCreditsPriceStr());
        viewHolder.setText(R.id.tv_status, exchangeBean.getTransactionStatusStr());
        viewHolder.setText(R.id.tv_time, DateFormatHelper.format(exchangeBean.getCreateTime()));
    }
}
