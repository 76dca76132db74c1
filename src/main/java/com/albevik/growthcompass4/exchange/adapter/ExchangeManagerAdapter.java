/*
 * Binds student entries into item_exchange_manager rows, loading the photo into a circular avatar
 * view through AvatarLoader and showing the score and the student name.
 */
package com.albevik.growthcompass4.exchange.adapter;

import app.common.AvatarLoader;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.zenlavex.lib.widget.view.CircleImageView;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeStudentBean;

import java.util.List;

public class ExchangeManagerAdapter extends BaseRecyclerViewAdapter<ExchangeStudentBean, BaseViewHolder> {
    public ExchangeManagerAdapter(List<ExchangeStudentBean> exchangeStudentBeans) {
        super(exchangeStudentBeans);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_manager;
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, ExchangeStudentBean exchangeStudentBean, int position) {
        CircleImageView view = viewHolder.getView(R.id.iv_head);
        AvatarLoader.load(mContext,exchangeStudentBean.getPhoto(),view,1);
        // The score is concatenated with "" so it reaches setText as text; 120 becomes "120".
        viewHolder.setText(R.id.tv_score,exchangeStudentBean.getScore()+"");
        viewHolder.setText(R.id.tv_name,exchangeStudentBean.getStudentName());
    }
}
