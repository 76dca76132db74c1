/*
 * Binds menu entries into a menu grid item, showing each entry's local logo resource and its name.
 */
package com.albevik.growthcompass4.report.adapter

import android.widget.ImageView

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.MenuEntity
import com.albevik.growthcompass4.report.R

class ReportCenterAdapter(datas: List<MenuEntity>?) : BaseRecyclerViewAdapter<MenuEntity, BaseViewHolder>(datas) {


    override fun bindView(holder: BaseViewHolder, entity: MenuEntity, position: Int) {
        holder.getView<ImageView>(R.id.item_menu_logo).setImageResource(entity.localLogo)
        // The text view id comes from the base module's R class, while the logo id comes from this
        // module's R.
        holder.setText(com.albevik.base.R.id.item_menu_text, entity.name)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_menu
    }
}
