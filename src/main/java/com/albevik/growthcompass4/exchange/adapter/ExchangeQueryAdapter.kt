/*
 * Shows query records in rows of item_exchange_query, one row per record, with its wpmc text and
 * its jysl count.
 */
package com.albevik.growthcompass4.exchange.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryRecordBean

class ExchangeQueryAdapter(datas: MutableList<ExchangeQueryRecordBean>?) : BaseRecyclerViewAdapter<ExchangeQueryRecordBean, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_exchange_query
    }

    override fun bindView(holder: BaseViewHolder, t: ExchangeQueryRecordBean, position: Int) {
        holder.setText(R.id.tvName,t.wpmc)
        // jysl is passed through toString, so its value is shown as text.
        holder.setText(R.id.tvCount,t.jysl.toString())
    }
}
