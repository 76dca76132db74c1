/*
 * Renders each MineFunctionBean as one item_mine_function row: bindView casts the untyped item,
 * then bindFunctionItem sets the title, the icon and whether the tv_line divider is visible.
 */
package com.albevik.growthcompass4

import android.view.View

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.MineFunctionBean

class MinefunctionAdapter (
    datas: MutableList<MineFunctionBean>
) : BaseRecyclerViewAdapter<Any?, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder?, t: Any?, position: Int) {
        var item = t as MineFunctionBean
        bindFunctionItem(holder!!,item,position)
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_mine_function
    }

    fun bindFunctionItem(holder: BaseViewHolder, item: MineFunctionBean, position: Int) {
        holder.setText(R.id.tv_name, item.title)
        holder.setImage(R.id.iv_logo, item.logo)
        // True shows the divider; false uses GONE, so the row reserves no space for it.
        if (item.isShowLine){
            holder.getView<View>(R.id.tv_line).visibility = View.VISIBLE
        }else{
            holder.getView<View>(R.id.tv_line).visibility = View.GONE
        }
    }
}
