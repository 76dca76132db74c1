/*
 * Binds a vertical list of parent index rows, each with an expand arrow, a check-all icon and a
 * nested RecyclerView of its children. bindView turns the arrow to match isExpand and gets the
 * row's child adapter through getChildAdapter. It then tints the check-all icon from that
 * adapter's state and tells the adapter whether to show its items. Child adapters are cached in
 * childAdapters by parent position, so checked state survives rebinds, and getAllChildItems
 * collects checked children from every cached adapter. Row clicks, check-all clicks and child
 * callbacks all call notifyItemChanged for the row, which runs bindView again.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.evaluate.R

class VerticalEvalutionExpandAdapter(datas: List<EvalutionIndexInfo>?) :
    BaseRecyclerViewAdapter<EvalutionIndexInfo, BaseViewHolder>(datas) {

    /**
     * Child adapters keyed by parent row position; an entry is created on the first bind of that
     * position and reused afterwards, so only rows bound at least once contribute to
     * getAllChildItems.
     */
    val childAdapters = mutableMapOf<Int, VerticalEvalutionChildAdapter>()

    private var childClickListener: ((pId: Int, position: Int) -> Unit)? = null

    private var itemClickListener: ((pId: Int, view: View, entity: EvalutionIndexInfo) -> Unit)? = null

    /**
     * Only read when a child adapter is created, so setChildExpanded does not affect adapters
     * already stored in childAdapters.
     */
    private var childExpanded: Boolean = false

    override fun getLayoutId(viewType: Int): Int = R.layout.item_evalution_vertical_node_expand

    override fun bindView(holder: BaseViewHolder, itemEntity: EvalutionIndexInfo, position: Int) {
        holder.setText(R.id.tvNode, itemEntity.name)
        val ivExpand = holder.getView(R.id.ivExpand) as AppCompatImageView
        //动画
        val start = if (itemEntity.isExpand) 0f else 90f
        // Rotates the arrow from the old angle to the new one: an expanded row turns 0 to 90
        // degrees, a collapsed row 90 to 0. This runs on every bind, so any notifyItemChanged for
        // the row replays the turn.
        val end = if (itemEntity.isExpand) 90f else 0f
        val animator = ObjectAnimator.ofFloat(ivExpand, "rotation", start, end)
        animator.duration = 300
        animator.start()

        val recyclerView: RecyclerView = holder.getView(R.id.expandRecyclerView) as RecyclerView
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        recyclerView.layoutManager = layoutManager
        //如果确定Recyclerview的宽高不受影响的话，那么可以这样滑动效率更高。
        recyclerView.setHasFixedSize(true)
        // Nested scrolling is off so the inner list does not take scroll gestures from the outer
        // list.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusableInTouchMode = false

        val ivCheckAll = holder.getView(R.id.ivCheckAll) as AppCompatImageView
        // Looked up by position, so the same child adapter and its check state come back when this
        // row is rebound.
        val indicatorAdapter: VerticalEvalutionChildAdapter =
            getChildAdapter(position, itemEntity,ivCheckAll)
        // The tint is recomputed on every bind, which is why each state change ends in
        // notifyItemChanged.
        setCheckAllState(indicatorAdapter.isAllChecked(), ivCheckAll)
        indicatorAdapter.setShowItems(itemEntity.isExpand)
        recyclerView.adapter = indicatorAdapter

        holder.itemView.setOnClickListener {
            //更新父条目状态
            itemEntity.isExpand = !itemEntity.isExpand
            // Toggling the entity and rebinding drives both the arrow animation and child
            // visibility; the listener below then sees isExpand already holding the new state,
            // with the row position passed as pId.
            notifyItemChanged(position)

            itemClickListener?.invoke(position, it, itemEntity)
        }

        //全选父条目，取消选择全部
        ivCheckAll.setOnClickListener {
            // Goes through the cache, so it toggles the adapter bound above, and the rebind
            // refreshes the check-all tint.
            getChildAdapter(position, itemEntity,ivCheckAll).toggleAllChecked()
            notifyItemChanged(position)
        }
    }


    /**
     * 得到子列表adapter
     */
    fun getChildAdapter(
        position: Int,
        itemEntity: EvalutionIndexInfo,
        ivCheckAll: AppCompatImageView
    ): VerticalEvalutionChildAdapter {
        // On a miss, the new adapter is built from itemEntity.childList and wired so child clicks
        // report (parent position, child position) and its callback rebinds this parent row,
        // keeping the check-all tint in step with changes made inside the child list.
        return if (childAdapters.containsKey(position)) {
            childAdapters[position]!!
        } else {
            val indicatorAdapter = VerticalEvalutionChildAdapter(itemEntity.childList, childExpanded)
            indicatorAdapter.setOnItemChildClickListener { _, _, childPosition ->
                childClickListener?.invoke(position, childPosition)
            }
            indicatorAdapter.setCallBack {
                notifyItemChanged(position)
            }
            childAdapters[position] = indicatorAdapter
            indicatorAdapter
        }
    }


    /**
     * 得到全部子条目
     */
    fun getAllChildItems(): List<EvalutionIndexInfo> {
        val allChildItems = mutableListOf<EvalutionIndexInfo>()
        // mutableMapOf keeps insertion order, so results come in the order rows were first bound;
        // the list is empty if no row has been bound.
        for ((_, value) in childAdapters) {
            allChildItems.addAll(value.getCheckedItems())
        }
        return allChildItems
    }

    /**
     * 子条目点击事件
     */
    fun setChildClickListener(listener: (pId: Int, position: Int) -> Unit) {
        this.childClickListener = listener
    }

    /**
     * 主条目点击事件
     */
    fun setItemClickListener(listener: (pId: Int, view: View, entity: EvalutionIndexInfo) -> Unit) {
        this.itemClickListener = listener
    }

    /**
     * 设置子条目是否展开
     */
    fun setChildExpanded(childExpanded: Boolean) {
        this.childExpanded = childExpanded
    }

    /**
     * 设置全选状态
     */
    fun setCheckAllState(isCheckAll: Boolean, imageView: AppCompatImageView) {
        if (isCheckAll) {
            // Either branch replaces the whole tint list, so repeated calls simply follow the
            // latest state.
            imageView.imageTintList =  ColorStateList.valueOf(mContext.resources.getColor(R.color.color_14d089))
        } else {
            imageView.imageTintList = ColorStateList.valueOf(Color.parseColor("#C7C7C7"))
        }
    }
}
