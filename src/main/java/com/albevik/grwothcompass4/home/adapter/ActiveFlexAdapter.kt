/*
 * Shows filter tags whose selection is kept as a set of item ids. select flips one id and redraws
 * its row, bindView colours each row by whether its id is in the set, and getSelectedIds returns
 * the ids in the order they were first selected.
 */
package com.albevik.grwothcompass4.home.adapter

import android.widget.TextView
import app.common.ThemeManager
import com.albevik.base.entity.SimplePopInfo
import com.albevik.grwothcompass4.home.R
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder

/**
 * 活动筛选标签：点一个标签选中或取消它，选中的标签以主题色显示。
 */
class ActiveFlexAdapter(datas: List<SimplePopInfo>) : BaseRecyclerViewAdapter<SimplePopInfo, BaseViewHolder>(datas) {

    /**
     * The linked set keeps insertion order and holds no duplicates. It stores ids rather than
     * positions, so a selection follows its item.
     */
    private val selectedIds = LinkedHashSet<String>()

    override fun getLayoutId(viewType: Int): Int = R.layout.item_active_flex

    override fun bindView(holder: BaseViewHolder, info: SimplePopInfo, position: Int) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        tvName.text = info.name
        tvName.setTextColor(if (selectedIds.contains(info.itemId)) ThemeManager.getInstance().getThemeColor()
                            else mContext.resources.getColor(R.color.textColor))
    }

    /** Toggles the item's selection. */
    fun select(itemId: String?, position: Int) {
        // Items without an id cannot be selected.
        if (itemId == null) return
        // remove returns false when the id is absent, so one call either drops it or adds it:
        // selecting "a" twice leaves it unselected.
        if (!selectedIds.remove(itemId)) selectedIds.add(itemId)
        notifyItemChanged(position)
    }

    /**
     * A snapshot list, so later toggles do not change a list already returned.
     */
    fun getSelectedIds(): List<String> = selectedIds.toList()
}
