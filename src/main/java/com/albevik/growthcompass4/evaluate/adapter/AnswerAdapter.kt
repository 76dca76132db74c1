/*
 * Lists one question's options in one of three modes fixed at construction: single choice,
 * multiple choice or open text. Taps go through onItemClick into selectedPosition or
 * selectedPositions, typed text reaches each QuestionAnswer through a watcher attached in
 * bindView, and getSelectedAnswers reads both. setBackfillEnabled must be called before
 * backfillAnswers, and setMaxSelect before multi-select taps can add anything.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.evaluate.QuestionAnswer
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean

/**
 * @Description:    答案适配器，支持多布局，根据类型判断
 * 1、单选
 * 2、多选
 * 3、问答
 */
class AnswerAdapter(datas: MutableList<QuestionAnswer>?, indexType: Int) :
    BaseRecyclerViewAdapter<QuestionAnswer, BaseViewHolder>(datas) {
    /**
     * 答案类型 1 单选 2 多选 3 问答
     */
    private var answerType: Int = indexType
    /**
     * Chosen row in single-choice mode; -1 means nothing chosen.
     */
    private var selectedPosition: Int = -1
    /**
     * Ticked rows in tick order, used by every mode other than 1.
     */
    private var selectedPositions: MutableList<Int> = ArrayList()
    private var backfillEnabled: Boolean = false
    /**
     * Stays 0 until setMaxSelect, and with 0 every multi-select tap is refused with a toast.
     */
    private var maxSelect: Int = 0
    override fun bindView(holder: BaseViewHolder, info: QuestionAnswer, position: Int) {
        if (holder.itemViewType == 1) {
            holder.getView<RadioButton>(R.id.radio).apply {
                text = if (!TextUtils.isEmpty(info.damc)) info.damc else "其他"
                isChecked = selectedPosition == position
            }
        } else if (holder.itemViewType == 2) {
            holder.getView<AppCompatCheckBox>(R.id.checkbox).apply {
                text = if (!TextUtils.isEmpty(info.damc)) info.damc else "其他"
                isChecked = selectedPositions.contains(position)
            }
        }
        holder.itemView.setOnClickListener { onItemClick(holder, this, position, it) }

        val etContent = holder.getView<EditText>(R.id.answerContent)
        (etContent.getTag(R.id.answerContent) as? TextWatcher)?.let { etContent.removeTextChangedListener(it) }
        // The old watcher is detached first because setText would fire it and copy this row's text
        // into the answer the recycled view last showed.
        etContent.setText(info.inputText)
        if (info.fxlx == 1) {
            etContent.visibility = View.GONE
        } else {
            etContent.apply {
                visibility = View.VISIBLE
                // Kept in the view tag so the next bind of this recycled view can detach it.
                addTextChangedListener(AnswerInputWatcher(info, this@AnswerAdapter, position).also { setTag(R.id.answerContent, it) })
            }
        }
    }

    /**
     * Returns null when nothing is chosen in single-choice mode or any chosen option with fxlx 2
     * has no text; in other modes an empty selection gives an empty list, and ticking rows 3 then
     * 0 gives [row 3, row 0].
     */
    fun getSelectedAnswers(): MutableList<QuestionAnswer>? {
        val result = ArrayList<QuestionAnswer>()

        if (answerType == 1) {
            if (selectedPosition == -1) {
                return null
            } else {
                val answer = mDatas[selectedPosition]
                if (answer.fxlx == 2) {
                    //填空可用但未填
                    if (TextUtils.isEmpty(answer.inputText)) {
                        return null
                    }
                }
                result.add(answer)
            }
        } else {
            selectedPositions.forEach {
                val answer = mDatas[it]
                if (answer.fxlx == 2) {
                    //填空可用但未填
                    if (TextUtils.isEmpty(answer.inputText)) {
                        return null
                    }
                }
                result.add(answer)
            }
        }

        return result
    }

    fun backfillAnswers(list: List<StageRecordBean>?) {
        // The list is not refreshed here, so the caller must notify the adapter afterwards.
        if (backfillEnabled && !list.isNullOrEmpty()) {
            datas.forEachIndexed { index, questionAnswer ->
                when (answerType) {
                    1 -> {
                        // Modes 1 and 3 only check the first record; a match sets the state and
                        // return leaves backfillAnswers entirely.
                        val stageRecordBean = list.first()
                        if (questionAnswer.id == stageRecordBean.indexId) {
                            selectedPosition = index
                            questionAnswer.inputText = (stageRecordBean.wdda)
                            return
                        }
                    }
                    2 -> {
                        val stageRecordBean = list.firstOrNull { it.indexId == questionAnswer.id }
                        stageRecordBean?.let {
                            questionAnswer.inputText = (it.wdda)
                            // Each option matched by any record is ticked without checking
                            // maxSelect.
                            selectedPositions.add(index)
                        }
                    }
                    3 -> {
                        val stageRecordBean = list.first()
                        if (questionAnswer.id == stageRecordBean.indexId) {
                            questionAnswer.inputText = (stageRecordBean.wdda)
                            return
                        }
                    }
                    else -> {
                        return@forEachIndexed
                    }
                }
            }
        }
    }

    fun setMaxSelect(max: Int) {
        maxSelect = max
    }

    fun setBackfillEnabled(enabled: Boolean) {
        backfillEnabled = enabled
    }


    /**
     * All rows share one view type, the mode, which bindView and onItemClick read back via
     * holder.itemViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return answerType
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (answerType) {
            1 -> {
                R.layout.item_evalution_answer_radio
            }
            // Modes 2 and 3 share the checkbox layout; in mode 3 bindView leaves the checkbox
            // state untouched.
            2 -> {
                R.layout.item_evalution_answer_checkbox
            }
            else -> R.layout.item_evalution_answer_checkbox
        }
    }

    companion object {
        private fun onItemClick(
            holder: BaseViewHolder,
            adapter: AnswerAdapter,
            position: Int,
            view: View?,
        ) {
            // Tapping the chosen row again keeps it chosen.
            if (holder.itemViewType == 1) {
                adapter.selectedPosition = position
            } else {
                if (adapter.selectedPositions.contains(position)) {
                    adapter.selectedPositions.remove(position)
                } else {
                    // With maxSelect 2 and rows 1 and 4 ticked, tapping row 6 only shows the
                    // toast, while tapping row 4 unticks it.
                    if (adapter.selectedPositions.size < adapter.maxSelect) {
                        adapter.selectedPositions.add(position)
                    } else {
                        ToastUtils.showShort("最多只能选择${adapter.maxSelect}项!")
                    }
                }
            }
            // A full refresh is needed so the previously chosen radio button is unchecked too.
            adapter.notifyDataSetChanged()
        }
    }
}
