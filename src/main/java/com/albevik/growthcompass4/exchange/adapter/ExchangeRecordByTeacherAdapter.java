/*
 * Binds exchange records into item_exchange_record_by_teacher rows. Each record's class id is
 * resolved to a class name through Commons, and the result is cached per id for as long as the
 * adapter lives.
 */
package com.albevik.growthcompass4.exchange.adapter;

import android.text.TextUtils;

import app.common.DateFormatHelper;

import com.zenlavex.lib.base.BaseRecyclerViewAdapter;
import com.zenlavex.lib.base.BaseViewHolder;
import com.albevik.base.common.Commons;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeRecordByTeacherAdapter extends BaseRecyclerViewAdapter<ExchangeBean, BaseViewHolder> {

    /**
     * Maps class id to class name. Entries are added the first time an id is seen and never
     * removed, so a renamed class keeps its old name until a new adapter is created.
     */
    public Map<String, String> classNames = new HashMap<>();

    public ExchangeRecordByTeacherAdapter(List<ExchangeBean> exchangeBeans) {
        super(exchangeBeans);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_exchange_record_by_teacher;
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, ExchangeBean exchangeBean, int position) {
        // A null or empty student name shows as an empty string.
        viewHolder.setText(R.id.tv_name, TextUtils.isEmpty(exchangeBean.getStudentName()) ? "" :
                exchangeBean.getStudentName());
        String classId = exchangeBean.getClassId();
        // Example: three rows with the same class id trigger one getOrgEntityById lookup, and the
        // other two read the cached name. Because containsKey is checked rather than the stored
        // value, a cached null name is reused as well.
        if (classNames.containsKey(classId)) {
            viewHolder.setText(R.id.tv_class, classNames.get(classId));
        } else {
            String className =
                    Commons.Companion.getInstance().getOrgEntityById(classId).getName();
            classNames.put(classId, className);
            viewHolder.setText(R.id.tv_class, className);
        }

        viewHolder.setText(R.id.tv_article, exchangeBean.getExchangeArticleName());
        viewHolder.setText(R.id.tv_status, exchangeBean.getTransactionStatusStr());
        viewHolder.setText(R.id.tv_time, DateFormatHelper.format(exchangeBean.getRecordDate()));
    }
}
