/*
 * Binds exchange records into item_exchange_record rows showing time, article name, count and
 * price. The mode picks both the date field and the colors: mode 0 uses the creation time, the
 * normal text color and a highlighted price, and any other mode uses the record date with every
 * text in the light color.
 */
package com.albevik.growthcompass4.exchange.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.DateFormatHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.List;

public class ExchangeRecordAdapter extends BaseRecyclerViewAdapter<ExchangeBean, BaseViewHolder> {
    public int mode = 0;

    public ExchangeRecordAdapter(List<ExchangeBean> exchangeBeans) {
        super(exchangeBeans);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_record;
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, ExchangeBean exchangeBean, int position) {
        TextView tvTime = viewHolder.getView(R.id.tv_time);
        TextView tvName = viewHolder.getView(R.id.tv_name);
        TextView tvCount = viewHolder.getView(R.id.tv_count);
        TextView tvPrice = viewHolder.getView(R.id.tv_price);
        // Mode 0 shows getCreateTime and any other mode shows getRecordDate, both through
        // DateFormatHelper.
        if (mode == 0) {
            tvTime.setText(DateFormatHelper.format(exchangeBean.getCreateTime()));
        } else {
            tvTime.setText(DateFormatHelper.format(exchangeBean.getRecordDate()));
        }
        tvName.setText(exchangeBean.getExchangeArticleName());
        tvCount.setText(exchangeBean.getChangeNumber() + "");
        tvPrice.setText(exchangeBean.getCreditsPriceStr() + "");
        //修改颜色
        int textColor = 0;
        // Colors are set on every bind in both branches, so a reused row that changes mode does
        // not keep the old colors. textColor is then applied to the three views other than the
        // price.
        if (mode == 0) {
            textColor = mContext.getResources().getColor(R.color.textColor);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.yellow_exchange));
        } else {
            textColor = mContext.getResources().getColor(R.color.textColorLight);
            tvPrice.setTextColor(textColor);
        }
        tvTime.setTextColor(textColor);
        tvName.setTextColor(textColor);
        tvCount.setTextColor(textColor);
    }

    /**
     * Takes the list first and the mode second, the reverse of
     * ExchangeManagerRevokeAdapter.setModeAndData. The mode is stored before notify so the new
     * rows bind with it.
     */
    public void setModeAndData(@NonNull List<ExchangeBean> transferRecordBeans, int mode) {
        this.mode = mode;
        notify(transferRecordBeans);
    }
}
