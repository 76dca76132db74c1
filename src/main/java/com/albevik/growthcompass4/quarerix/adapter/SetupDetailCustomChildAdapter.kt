/*
 * Lists second-level indicators with a signed score. The constructor passes null to the base
 * adapter as its initial data.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ChartActiveIndexDetailBean
import com.albevik.growthcompass4.grwothreport.R

/*
* 成长报告 公益贡献 二级指标 适配器
* */
class SetupDetailCustomChildAdapter protected constructor() :
    BaseRecyclerViewAdapter<ChartActiveIndexDetailBean, BaseViewHolder>(null) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_setup_detail_custom_index

    }

    override fun bindView(holder: BaseViewHolder, bean: ChartActiveIndexDetailBean, position: Int) {
        // The indicator name comes from ZBMC and the score from DF.
        holder.setText(R.id.tvIndexName,bean.ZBMC)
        (holder.getView(R.id.tvScore) as TextView).apply {
            // Zero and above show a plus sign in green, and negative values show their own minus
            // sign in red. For example, 3 shows +3 in green and -1 shows -1 in red.
            if(bean.DF>=0){
                text = "+${bean.DF}"
                setTextColor(mContext.resources.getColor(R.color.color_14d089))
            }else{
                text = bean.DF.toString()
                setTextColor(mContext.resources.getColor(R.color.red))
            }

        }
    }

}
