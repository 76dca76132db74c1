/*
 * Binds evaluation index rows for a horizontal list: a round logo, the name and a signed score.
 * indexType drives both color and sign. A value of 1 shows green with a plus, 2 shows red with a
 * minus, and any other value uses the light text color with no sign.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.widget.TextView
import com.albevik.base.utils.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.evaluate.R

class HorizontalEvalutionAdapter(datas: MutableList<EvalutionIndexInfo>?)
    : BaseRecyclerViewAdapter<EvalutionIndexInfo, BaseViewHolder>(datas) {

    override fun bindView(
        holder: BaseViewHolder,
        index: EvalutionIndexInfo,
        position: Int
    ) {
        val itemIndexLogo = holder.getView(R.id.item_indexLogo) as CircleImageView
        ImageLoader.getInstance()
            .loadImage(mContext, index.picture, itemIndexLogo, R.drawable.icon_index_default)
        holder.setText(R.id.item_indexName, index.name)
        val itemIndexName = holder.getView(R.id.item_indexName) as TextView
        itemIndexName.setTextColor(mContext.resources.getColor(
            when {
                index.indexType == 1 -> R.color.color_14d089
                index.indexType == 2 -> R.color.red
                else -> R.color.textColorLight
            }
        ))
        // The prefix is joined to the raw score, so an index with indexType 2 and score 3 reads as
        // -3, and one with indexType 0 reads as just 3.
        val scoreStr = when {
            index.indexType == 1 -> {
                "+"
            }
            index.indexType == 2 -> {
                "-"
            }
            else -> {
                ""
            }
        }
        holder.setText(R.id.item_indexScore, "$scoreStr${index.score}")
        val itemIndexScore = holder.getView(R.id.item_indexScore) as TextView
        // Repeats the color rule used for the name, so name and score share one color for the same
        // indexType.
        itemIndexScore.setTextColor(mContext.resources.getColor(
            when {
                index.indexType == 1 -> R.color.color_14d089
                index.indexType == 2 -> R.color.red
                else -> R.color.textColorLight
            }
        ))
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_evalution_horizontal
    }

}
