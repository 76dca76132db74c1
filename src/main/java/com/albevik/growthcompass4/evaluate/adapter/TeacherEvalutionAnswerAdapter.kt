/*
 * Lists the options of one question with a checkbox each and tracks the chosen options as
 * positions in selectedPositions. The list starts from answerIds. It changes through
 * toggleSelection on taps or through updateAnswerCheck by option prefix. getSelectedAnswers reads
 * it back. Mode 1 keeps at most one choice, while mode 2 caps the choices at maxSelect.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.util.Log
import androidx.appcompat.widget.AppCompatCheckBox
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ToastUtils
import com.google.gson.Gson
import com.albevik.base.entity.evaluate.QuestionAnswer
import com.albevik.growthcompass4.evaluate.R

class TeacherEvalutionAnswerAdapter(
    datas: MutableList<QuestionAnswer>?,
    // 1：单选 2：多选
    var answerMode: Int,
    var maxSelect: Int,
    var answerIds: MutableList<String>?
) : BaseRecyclerViewAdapter<QuestionAnswer, BaseViewHolder>(datas) {

    val selectedPositions = mutableListOf<Int>()

    init {
        // Preselects every option whose id appears in answerIds; a null answerIds or null data
        // preselects nothing.
        mDatas?.forEachIndexed { index: Int, questionAnswer: QuestionAnswer ->
            if (answerIds?.contains(questionAnswer.id) == true) {
                selectedPositions.add(index)
            }
        }
    }

    // 获取已选中的答案
    fun getSelectedAnswers(): MutableList<QuestionAnswer> {
        val answerList = mutableListOf<QuestionAnswer>()
        selectedPositions.forEach {
            answerList.add(mDatas[it])
        }
        return answerList
    }

    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            if (answerMode == 1) {
                selectedPositions.clear()
            }
            // In multi mode a full list rejects the new option with a toast and returns before any
            // redraw; for example, maxSelect 2 with [0, 2] and a tap on 3 leaves [0, 2].
            if (answerMode == 2 && selectedPositions.size == maxSelect) {
                ToastUtils.showShort("最多只能选择${maxSelect}项!")
                return
            }
            selectedPositions.add(position)
        }
        notifyDataSetChanged()
    }


    override fun getLayoutId(viewType: Int): Int {
        // Any mode other than 1 uses the multiple-choice layout.
        return if (answerMode == 1) {
            R.layout.item_teacner_evalution_answer_single
        } else
            R.layout.item_teacner_evalution_answer_more
    }

    override fun bindView(holder: BaseViewHolder, t: QuestionAnswer, position: Int) {
        Log.e("AnswerAdapter", "$position============>" + Gson().toJson(selectedPositions))
        holder.setText(R.id.tvNum, t.tmqz)
        (holder.getView(R.id.checkbox) as AppCompatCheckBox).isChecked =
            selectedPositions.contains(position)
    }

    fun updateAnswerCheck(answerPrefix: String?, isCheck: Boolean, lastOption: String?) {
        // forEachIndexed is inline, so each return below leaves updateAnswerCheck entirely and
        // skips notifyDataSetChanged.
        datas.forEachIndexed { index, questionAnswer ->
            if (questionAnswer.tmqz == answerPrefix) {
                if (isCheck) {
                    if (answerMode == 1) {
                        if (selectedPositions.isNotEmpty()) {
                            // In single mode a new check replaces the current choice only if that
                            // choice's prefix equals lastOption; for example, with A selected,
                            // prefix B and lastOption A give B, while lastOption C keeps A.
                            if (datas[selectedPositions[0]].tmqz == lastOption) {
                                selectedPositions.clear()
                            } else {
                                return
                            }
                        }
                    }
                    if (answerMode == 2 && selectedPositions.size == maxSelect) {
                        return
                    }
                    selectedPositions.add(index)
                } else {
                    selectedPositions.remove(index)
                }
            }
        }
        notifyDataSetChanged()
    }

}
