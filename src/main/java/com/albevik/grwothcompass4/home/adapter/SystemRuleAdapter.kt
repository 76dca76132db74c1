/*
 * Lists the level rules of a growth system. Each row shows the level icon, the name followed by a
 * colon, and the remark, or "无" when the remark is null. The first row is labelled "基础" and every
 * later row "晋级".
 */
package com.albevik.grwothcompass4.home.adapter

import android.widget.ImageView
import app.common.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.GrowthSystemInfo
import com.albevik.grwothcompass4.home.R

class SystemRuleAdapter(datas: MutableList<GrowthSystemInfo>?) :
    BaseRecyclerViewAdapter<GrowthSystemInfo, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, info: GrowthSystemInfo, position: Int) {
        val view = holder.getView<ImageView>(R.id.ivLogo)

        AvatarLoader.load(mContext,info.levelIcon,view)
        holder.setText(R.id.tvName,info.levelName+":")
        holder.setText(R.id.tvRemark,info.remark ?: "无")
        holder.setText(R.id.tvLevel,if (position == 0) "基础" else "晋级")


    }

    override fun getLayoutId(viewType: Int): Int {

        return R.layout.item_system_rule
    }

    /**
     * Only delegates to the base notify, with no extra behaviour.
     */
    override fun notify(datas: MutableList<GrowthSystemInfo>) {
        super.notify(datas)
    }
}
