/*
 * Fills a list of class cells from OrgEntity items: bindView writes each entity's name into
 * tvClassName, and getLayoutId supplies item_album_class.
 */
package com.albevik.grwothcompass4.zone.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.OrgEntity
import com.albevik.grwothcompass4.zone.R

/**
 * 相册班级: one cell per class, showing its name.
 */
class AlbumClassAdapter(datas: MutableList<OrgEntity>) : BaseRecyclerViewAdapter<OrgEntity, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, org: OrgEntity, position: Int) {
        holder.setText(R.id.tvClassName, org.name)
    }

    /**
     * viewType is ignored, so every row uses this one layout.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.item_album_class
}
