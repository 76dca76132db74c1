package com.albevik.growthcompass4.report.adapter

import android.widget.TextView
import app.common.ThemeManager
import com.albevik.base.entity.evaluate.ActiveChildEntity
import com.albevik.growthcompass4.report.R
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * Single-choice list of child activities: the selected row is drawn in the theme colour.
 */
class ChildActivesAdapter(datas: MutableList<ActiveChildEntity>?) : BaseRecyclerViewAdapter<ActiveChildEntity, BaseViewHolder>(datas) {
    private var selected = -1

    override fun getLayoutId(viewType: Int): Int = R.layout.item_child_active

    override fun bindView(holder: BaseViewHolder, entity: ActiveChildEntity, position: Int) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        tvName.text = entity.name
        tvName.setTextColor(if (position == selected) ThemeManager.getInstance().getThemeColor() else mContext.resources.getColor(R.color.textColor))
    }

    fun select(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    /** Null when nothing is selected or the list changed under the selection. */
    fun getSelectedChild(): ActiveChildEntity? = mDatas.getOrNull(selected)

    override fun notify(datas: List<ActiveChildEntity>) {
        selected = -1
        super.notify(datas)
    }
}
