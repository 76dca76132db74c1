/*
 * Binds exchange records into the item_exchange_record_by_teacher layout with the fields shifted:
 * the class slot shows the article name and the article slot shows the numeric credits price,
 * followed by the status and the formatted record date.
 */
package com.albevik.growthcompass4.exchange.adapter;

import app.common.DateFormatHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.List;

public class TransactionRecordsByManagerAdapter
        extends BaseRecyclerViewAdapter<ExchangeBean, BaseViewHolder> {


    public TransactionRecordsByManagerAdapter(List<ExchangeBean> exchangeRecords) {
        super(exchangeRecords);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Shares its layout with ExchangeRecordByTeacherAdapter, so the view ids here hold
        // different fields than their names suggest.
        return R.layout.item_exchange_record_by_teacher;
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, ExchangeBean exchangeRecordBean,
                         int position) {
        viewHolder.setText(R.id.tv_name, exchangeRecordBean.getStudentName());
        viewHolder.setText(R.id.tv_class, exchangeRecordBean.getExchangeArticleName());
        // Concatenation with "" turns the number into text; 30 becomes "30".
        viewHolder.setText(R.id.tv_article, exchangeRecordBean.getCreditsPrice()+"");
        viewHolder.setText(R.id.tv_status, exchangeRecordBean.getTransactionStatusStr());
        viewHolder.setText(R.id.tv_time, DateFormatHelper.format(exchangeRecordBean.getRecordDate()));
    }
}
