/*
 * Lists answers in a popup row, showing each answer's TMQZ in the number field and its damc as the
 * content text, with no click handling.
 */
package com.albevik.growthcompass4.evaluate.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.evaluate.QuestionAnswer
import com.albevik.growthcompass4.evaluate.R

class PopAnswerAdapter(datas: MutableList<QuestionAnswer>?)
    : BaseRecyclerViewAdapter<QuestionAnswer, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, t: QuestionAnswer, position: Int) {
        holder.setText(R.id.tvNum,t.TMQZ)
        holder.setText(R.id.tvContent,t.damc)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_pop_answer
    }

}
