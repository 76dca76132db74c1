/*
 * Lists one question's answer options as checkboxes, some with a free-text field, and collects the
 * chosen options with their text. Selection lives in the adapter rather than in the beans:
 * questionType 1 keeps one index in selectedPosition, questionType 2 keeps indices in
 * selectedPositions, and bindView redraws the checkboxes from them. fillAnswers restores saved
 * answers and locks clicks; getAnswerInfos reads the selection back. AnswerTextWatcher writes
 * typed text into its bean and moves the single selection.
 */
package com.albevik.growthcompass4.notice.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatCheckBox

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.AnswerBean
import com.albevik.growthcompass4.notice.bean.AnswerInfo
import com.albevik.growthcompass4.notice.bean.QuestionAnserBean

class NoticeAnswerAdapter(datas: List<AnswerBean>,val questionType: Int) : BaseRecyclerViewAdapter<AnswerBean, BaseViewHolder>(datas) {
    /**
     * Indices into mDatas, kept in click order, which getAnswerInfos preserves.
     */
    var selectedPositions = mutableListOf<Int>()
    /**
     * -1 means nothing is chosen.
     */
    var selectedPosition = -1

    var readOnly = false // set once existing answers have been filled in
    override fun bindView(holder: BaseViewHolder, bean: AnswerBean, position: Int) {
        val checkBox = holder.getView<AppCompatCheckBox>(R.id.checkbox)
        checkBox.text = bean.answerName
        when(questionType){
            1 -> checkBox.isChecked = selectedPosition == position
            2 -> checkBox.isChecked = selectedPositions.contains(position)
        }
        // A click replaces the single index or toggles membership in the list, then rebinds every
        // row so the previously checked row is cleared too.
        holder.itemView.setOnClickListener {
            if (readOnly) return@setOnClickListener
            if (questionType == 1){
                selectedPosition = position
            }else{
                if (selectedPositions.contains(position)){
                    selectedPositions.remove(position)
                }else{
                    selectedPositions.add(position)
                }
            }
            notifyDataSetChanged()
        }
        val editText = holder.getView<EditText>(R.id.answerContent)
        (editText.getTag(R.id.answerContent) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setTag(R.id.answerContent, null)
        editText.setText(bean.inputText)
        // answerType 1 hides the field and attaches no watcher.
        if (bean.answerType == 1) editText.visibility = View.GONE else {
            editText.visibility = View.VISIBLE
            val watcher = AnswerTextWatcher(bean, this, position)
            editText.addTextChangedListener(watcher)
            editText.setTag(R.id.answerContent, watcher)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_notice_answer
    }

    /**
     * Returns null only when questionType 1 has no selection; for other types an empty list is
     * returned when nothing is chosen. Example: selectedPositions [2, 0] yields infos for
     * mDatas[2] and then mDatas[0].
     */
    fun getAnswerInfos(): List<AnswerInfo>? {
        val result = mutableListOf<AnswerInfo>()
        if (questionType == 1) {
            if (selectedPosition == -1) return null
            var bean = mDatas[selectedPosition]
            result.add(AnswerInfo(bean.id, bean.inputText))
        } else {
            for (i in selectedPositions) {
                var bean = mDatas[i]
                result.add(AnswerInfo(bean.id,bean.inputText))
            }
        }
        return result
    }

    /**
     * Null or empty results unlock the list and leave any current selection in place.
     */
    fun fillAnswers(resultList: List<QuestionAnserBean>?){
        if (resultList.isNullOrEmpty()) {
            readOnly = false
            return
        }
        readOnly = true
        selectedPosition = -1
        selectedPositions.clear()
        // Options are matched to saved answers by id against DAId; for questionType 1 the return
        // exits fillAnswers at the first match.
        datas.forEachIndexed { index, answerBean ->
            var findAnswer = resultList.firstOrNull {
                answerBean.id == it.DAId
            }
            findAnswer?.let {
                if (questionType == 1) {
                    selectedPosition = index
                    return
                } else if (questionType == 2) {
                    selectedPositions.add(index)
                }
            }
        }
    }
}

class AnswerTextWatcher(
    private val computeItem: AnswerBean,
    private val adapter: NoticeAnswerAdapter,
    private val position: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Non-empty text makes this option the single selection and empty text clears it, whatever the
     * questionType; the text is stored on the bean and all rows rebind.
     */
    override fun afterTextChanged(s: Editable?) {
        var value = s.toString()
        if (value.isNotEmpty()) {
            adapter.selectedPosition = position
        } else {
            adapter.selectedPosition = -1
        }
        computeItem.inputText = value
        adapter.notifyDataSetChanged()
    }
}
