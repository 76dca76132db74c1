/*
 * Binds exchange records into item_exchange_manager_revoke rows, where mode decides whether a row
 * shows the credits price or the record date. setModeAndData switches the mode and the data
 * together.
 */
package com.albevik.growthcompass4.exchange.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.DateFormatHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class ExchangeManagerRevokeAdapter extends BaseRecyclerViewAdapter<ExchangeBean, BaseViewHolder> {
    /**
     * 0 shows the price column; any other value shows the date column.
     */
    public int mode = 0;
    public SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public SimpleDateFormat minuteDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public ExchangeManagerRevokeAdapter(List<ExchangeBean> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_manager_revoke;
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, ExchangeBean exchangeBean, int position) {
        viewHolder.setText(R.id.tv_student, exchangeBean.getStudentName());
        viewHolder.setText(R.id.tv_name, exchangeBean.getExchangeArticleName());
        TextView tvPrice = viewHolder.getView(R.id.tv_price);
        TextView tvTime = viewHolder.getView(R.id.tv_time);
        // Each branch writes both views and clears the one not in use, because row views are
        // reused and would otherwise keep text from the other mode.
        if (mode == 0) {
            tvPrice.setText(exchangeBean.getCreditsPrice() + "");
            tvTime.setText("");
        } else {
            tvPrice.setText("");
            tvTime.setText(DateFormatHelper.format(exchangeBean.getRecordDate()));
        }
    }

    public void setModeAndData(int mode, @NonNull List<ExchangeBean> datas) {
        // The mode is stored before notify, so the rows rebuilt for the new list already bind with
        // the new mode.
        this.mode = mode;
        notify(datas);
    }
}
