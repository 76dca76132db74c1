/*
 * Renders a mixed list of ActiveDataBean rows in four layouts. getItemViewType maps each bean's
 * dataType, together with its isHome flag, to one of four private view-type codes. getLayoutId
 * turns that code into a layout, and bindView sends the same code to the matching binder. The
 * three when blocks must stay in step. An unknown dataType or view type falls back to the plain
 * active layout and binder.
 */
package com.albevik.growthcompass4.quarerix.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.quarerix.ActiveDataBean
import com.albevik.growthcompass4.grwothreport.R

class ActiveDataAdapter(datas: MutableList<ActiveDataBean>) :
    BaseRecyclerViewAdapter<ActiveDataBean, BaseViewHolder>(datas) {
    /**
     * These codes are internal keys shared by getItemViewType, getLayoutId and bindView. They only
     * need to be distinct from one another.
     */
    private val viewTypeComment = 0x306
    private val viewTypeActive = 0x707
    private val viewTypeActiveHome = 0x314
    private val viewTypeSport = 0x401
    override fun bindView(holder: BaseViewHolder, bean: ActiveDataBean, position: Int) {
        when (holder.itemViewType) {
            viewTypeComment -> {
                bindComment(holder, bean)
            }
            viewTypeActiveHome -> {
                bindActiveHome(holder, bean)

            }
            viewTypeActive -> {
                bindActive(holder, bean)
            }
            viewTypeSport -> {
                bindSport(holder, bean)

            }
            else -> {
                bindActive(holder, bean)
            }
        }
    }

    private fun bindSport(holder: BaseViewHolder, bean: ActiveDataBean) {
        holder.setText(R.id.tvName, bean.name)
        // The sport layout reuses level for the time field and content for the tvOver field.
        holder.setText(R.id.tvTime, bean.level)
        holder.setText(R.id.tvOver, bean.content)
    }

    private fun bindComment(holder: BaseViewHolder, bean: ActiveDataBean) {
        holder.setText(R.id.tvCommentTitle, bean.name)
        holder.setText(R.id.tvCommentContent, bean.content)
    }

    /**
     * Binds exactly like bindActive. The two differ only in the layout chosen by getLayoutId.
     */
    private fun bindActiveHome(holder: BaseViewHolder, bean: ActiveDataBean) {
        holder.setText(R.id.tvActiveName, bean.name)
        holder.setText(R.id.tvLevel, bean.level)
        // The level view is hidden when level is null or empty, so such a row shows only the name.
        holder.setVisible(
            R.id.tvLevel,
            bean.level.isNullOrEmpty().not()
        )
    }

    private fun bindActive(holder: BaseViewHolder, bean: ActiveDataBean) {
        holder.setText(R.id.tvActiveName, bean.name)
        holder.setText(R.id.tvLevel, bean.level)
        holder.setVisible(
            R.id.tvLevel,
            bean.level.isNullOrEmpty().not()
        )
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            viewTypeComment -> R.layout.item_gr_comment
            viewTypeActiveHome -> R.layout.item_gc_active_home
            viewTypeActive -> R.layout.item_gc_active
            viewTypeSport -> R.layout.item_gc_sport
            else -> R.layout.item_gc_active
        }
    }

    override fun getItemViewType(position: Int): Int {
        val bean = mDatas[position]
        return when (bean.dataType) {

            // Examples: dataType 3 with isHome true gives item_gc_active_home, and the same type
            // with isHome false gives item_gc_active. dataType 1 gives the comment layout, 7 gives
            // sport, and 15 falls to else, which is active.
            0, 2, 3, 4, 5, 6, 9, 10, 11, 12, 13, 14 -> {
                if (bean.isHome) {
                    viewTypeActiveHome
                } else viewTypeActive
            }
            1 -> viewTypeComment
            7, 8 -> viewTypeSport
            else -> viewTypeActive
        }

    }
}
