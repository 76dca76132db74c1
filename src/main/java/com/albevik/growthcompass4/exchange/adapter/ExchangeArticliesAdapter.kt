/*
 * Binds each exchange item to a row of item_exchange_articlies, showing its picture, name, credits
 * price and remaining stock. The base adapter supplies the layout id through getLayoutId and calls
 * bindView once per position.
 */
package com.albevik.growthcompass4.exchange.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.albevik.base.utils.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.bean.ExchangeBean

/**
 *@Name:        ExchangeArticliesAdapter
 *@Description: 兑换物品
 */
class ExchangeArticliesAdapter(datas: MutableList<ExchangeBean>?) : BaseRecyclerViewAdapter<ExchangeBean, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_exchange_articlies
    }

    /**
     * The price text is built by formatting creditsPrice, as a string, into the exchange_price
     * resource and passing the result through Html.fromHtml, so any markup in that resource is
     * styled rather than shown literally.
     */
    override fun bindView(holder: BaseViewHolder, exchangeBean: ExchangeBean, position: Int) {
        // The picture is loaded from pictureUrl, with img_spt_big passed as the default drawable.
        ImageLoader.getInstance().loadImage(mContext, exchangeBean.pictureUrl, holder.getView(R.id.iv_image) as ImageView,R.drawable.img_spt_big)
        holder.setText(R.id.tv_name,exchangeBean.name)
        (holder.getView(R.id.tv_price) as TextView).text = Html.fromHtml(String.format(mContext.resources.getString(R.string.exchange_price),exchangeBean.creditsPrice.toString()))
        // The stock count is shown after a fixed text prefix.
        holder.setText(R.id.tv_exchange, "剩 ${exchangeBean.repertoryNumber}")
    }
}
