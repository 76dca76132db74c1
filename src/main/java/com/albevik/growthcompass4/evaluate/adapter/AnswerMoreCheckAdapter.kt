/*
 * Shows answer options as labelled checkboxes, with ticked row indexes in selectedPositions that
 * togglePosition changes and bindView reads back. answerMode 1 acts as single choice, 2 as
 * multiple choice capped at maxSelect, and any other value as uncapped.
 */
package com.albevik.growthcompass4.evaluate.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.evaluate.QuestionAnswer
import com.albevik.growthcompass4.evaluate.R

/**
 * @Package:        com.albevik.growthcompass4.evaluate.adapter
 * @Description:     答案多选适配器
 */
class AnswerMoreCheckAdapter(datas:List<QuestionAnswer>?, var answerMode:Int, var maxSelect:Int, var ignoreOption:String?): BaseRecyclerViewAdapter<QuestionAnswer, BaseViewHolder>(datas){
    val selectedPositions=ArrayList<Int>()

    override fun bindView(holder: BaseViewHolder?, answer: QuestionAnswer?, position: Int) {
        val tvOption=holder?.getView<AppCompatTextView>(R.id.tvOption)
        tvOption?.text="选项${answer?.tmqz}"
        // The label is greyed when tmqz equals ignoreOption, which includes both being null.
        if((answer?.tmqz?:null)==ignoreOption){
            tvOption?.setTextColor(ContextCompat.getColor(mContext,R.color.textColorLight))
        }else{
            tvOption?.setTextColor(ContextCompat.getColor(mContext,R.color.themeColor))
        }
        holder?.setCheck(R.id.checkbox, selectedPositions.contains(position))
    }

    fun isPositionSelected(position:Int):Boolean{
        return selectedPositions.contains(position)
    }

    fun togglePosition(position:Int){
        if (selectedPositions.contains(position)){
            // Removes the value position from the list, not the element at that index.
            selectedPositions.remove(position)
        }else{
            //多选下，单选模式需要清除之前的记录
            if(answerMode == 1){
                // Clearing before the add keeps at most one ticked row in mode 1.
                selectedPositions.clear()
            }
            //多选下达到上限后，只能重新选择已选中选项
            if(answerMode == 2 && selectedPositions.size==maxSelect){
                // With maxSelect 3 and three rows ticked, a new tap only shows the toast and
                // returns before the refresh.
                ToastUtils.showShort("最多只能选择${maxSelect}项!")
                return
            }
            selectedPositions.add(position)
        }
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_answer_more_check
    }


}
