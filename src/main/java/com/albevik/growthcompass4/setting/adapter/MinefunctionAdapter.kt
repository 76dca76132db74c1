/*
 * Binds function menu entries to rows that show a title, a logo, an optional divider and a
 * right-side tip.
 */
package com.albevik.growthcompass4.setting.adapter

import android.view.View
import android.widget.TextView

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.MineFunctionBean
import com.albevik.growthcompass4.setting.R

class MinefunctionAdapter(datas: List<MineFunctionBean>) : BaseRecyclerViewAdapter<MineFunctionBean, BaseViewHolder>(datas) {


    override fun bindView(viewHolder: BaseViewHolder, bean: MineFunctionBean, position: Int) {
        viewHolder.setText(R.id.tv_name,bean.title)
        viewHolder.setImage(R.id.iv_logo, bean.logo)
        // The divider uses GONE, so a hidden line takes up no space.
        if(bean.isShowLine){
            viewHolder.getView<View>(R.id.tv_line).visibility=View.VISIBLE
        }else{
            viewHolder.getView<View>(R.id.tv_line).visibility=View.GONE
        }
        val tvTip = viewHolder.getView(R.id.tvTip) as TextView
        // Only the faceRecognition entry shows the tip; other entries use INVISIBLE, so the tip
        // still takes up layout space. A null rightText is shown as an empty string.
        tvTip.visibility = if (bean.code.equals("faceRecognition")) View.VISIBLE else View.INVISIBLE
        tvTip.text = bean.rightText ?: ""
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_mine_function
    }
}
