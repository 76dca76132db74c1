/*
 * Shows each evaluation index with a star rating the user can change, and writes the chosen
 * whole-number score back into the item. Remarks appear only when setShowRemark is on and the
 * remark is not empty. The listener set through setScoreListener receives the new score and the
 * row position.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.util.Log
import androidx.appcompat.widget.AppCompatRatingBar
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.growthcompass4.evaluate.R

class StarsEvalutionAdapter(datas: MutableList<EvalutionIndexInfo>)
    : BaseRecyclerViewAdapter<EvalutionIndexInfo, BaseViewHolder>(datas) {

    private var showRemark: Boolean = false

    private var scoreListener: ((Int,Int) -> Unit )? = null

    override fun bindView(holder: BaseViewHolder, entity: EvalutionIndexInfo, position: Int) {
        holder.setText(R.id.item_name, entity.name)
        holder.setText(R.id.tvRemark, entity.remark)
        holder.setVisible(R.id.tvRemark, showRemark && (!entity.remark.isNullOrEmpty()))
        val itemRating = holder.getView(R.id.item_rating) as AppCompatRatingBar
        itemRating.stepSize = 1F
        // The star count is defaultScore truncated and capped at 5; for example, 3.0 gives 3 stars
        // and 8.0 gives 5.
        itemRating.numStars = if (entity.defaultScore > 5.0) 5 else entity.defaultScore.toInt()
        itemRating.rating = entity.inputScore.toFloat()
        itemRating.setOnRatingBarChangeListener { _, rating: Float, fromUser: Boolean ->
            Log.e("TAG==>", "rating==$rating")
            if (fromUser) {
                // Rounds to the nearest whole star: 2.5 becomes 3 and 2.4 becomes 2. Setting the
                // rating below fires this listener again with fromUser false, which is ignored.
                val value: Int = (rating + 0.5).toInt()
                Log.e("TAG==>", "value==$value")
                itemRating.rating = value.toFloat()
                entity.inputScore = value.toDouble()
                mDatas[position] = entity
                scoreListener?.invoke(value,position)
            }
        }
    }

    fun setShowRemark(showRemark: Boolean) {
        this.showRemark = showRemark
    }

    fun setScoreListener(listener:((Int,Int)->Unit)){
        scoreListener = listener
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_evalution_stars
    }

}
