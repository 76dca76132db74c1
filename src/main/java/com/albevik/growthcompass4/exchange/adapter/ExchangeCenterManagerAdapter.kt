/*
 * Binds menu entries to grid cells of item_home_menu, each showing an icon and a name. The icon
 * comes either from a bundled drawable or from a remote path, depending on whether a path is
 * present.
 */
package com.albevik.growthcompass4.exchange.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.albevik.base.utils.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.R as BaseR
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.bean.ExchangeManagerBean

class ExchangeCenterManagerAdapter(datas: MutableList<ExchangeManagerBean>) : BaseRecyclerViewAdapter<ExchangeManagerBean, BaseViewHolder>(datas) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_menu
    }

    override fun bindView(holder: BaseViewHolder, bean: ExchangeManagerBean, position: Int) {
        val imageView = holder.getView(R.id.item_menu_logo) as ImageView
        // TextUtils.isEmpty is true for both null and empty text, so an entry without a logoPath
        // shows the drawable id held in logo. Otherwise the path is loaded, with
        // icon_default_function as the default drawable.
        if (TextUtils.isEmpty(bean.logoPath)) {
            imageView.setImageResource(bean.logo)
        } else {
            ImageLoader.getInstance().loadImage(mContext, bean.logoPath, imageView, BaseR.drawable.icon_default_function)
        }
        holder.setText(R.id.item_menu_text, bean.name)
    }
}
