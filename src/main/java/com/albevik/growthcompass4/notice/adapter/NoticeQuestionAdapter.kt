/*
 * Shows a questionnaire in which each question row holds either a nested NoticeAnswerAdapter of
 * options or, for questionType 3, a free-text field. Nested adapters are cached in answerAdapters
 * by row position so selections survive scrolling; each is created once and pre-filled from
 * resultList. notifyWithResults sets resultList before the rows rebind so saved answers show.
 * getQuestionInfos walks every question, taking selections from the cached adapters or text from
 * QuestionBean.inputText, and stops with a toast at the first unanswered one.
 */
package com.albevik.growthcompass4.notice.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.QuestionAnserBean
import com.albevik.growthcompass4.notice.bean.QuestionBean
import com.albevik.growthcompass4.notice.bean.QuestionInfo

class NoticeQuestionAdapter(datas: List<QuestionBean>) : BaseRecyclerViewAdapter<QuestionBean, BaseViewHolder>(datas) {
    /**
     * Handed to each nested adapter only when it is first created; adapters already cached are not
     * refilled.
     */
    var resultList: List<QuestionAnserBean>? = null
    /**
     * Keyed by row position, so the cache is tied to the current list order.
     */
    var answerAdapters = mutableMapOf<Int, NoticeAnswerAdapter>()
    override fun bindView(holder: BaseViewHolder, bean: QuestionBean, position: Int) {
        holder.setText(R.id.tvQuestionName, bean.questionName)
        val recyclerView = holder.getView<RecyclerView>(R.id.answerRecycler)
        var layoutManager = LinearLayoutManager(mContext)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        // With nested scrolling off, the outer list does all the scrolling.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusableInTouchMode = false


        // Reuses the cached adapter for this position; a new one runs fillAnswers before it is
        // stored.
        var answerAdapter =
            answerAdapters[position] ?: NoticeAnswerAdapter(bean.wjdaList, bean.questionType).apply {
                fillAnswers(resultList)
                answerAdapters[position] = this
            }

        recyclerView.adapter = answerAdapter

        val textContent = holder.getView<EditText>(R.id.questionContent)
        (textContent.getTag(R.id.questionContent) as? TextWatcher)?.let {
            textContent.removeTextChangedListener(it)
        }
        textContent.setTag(R.id.questionContent, null)
        if (bean.questionType != 3) {
            textContent.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // The watcher was already removed, so clearing the hidden field touches no bean.
            textContent.setText("")
        } else {
            textContent.visibility = View.VISIBLE
            textContent.setText(bean.inputText)
            recyclerView.visibility = View.GONE
            val watcher = QuestionTextWatcher(bean, this, position)
            textContent.addTextChangedListener(watcher)
            textContent.setTag(R.id.questionContent, watcher)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_notice_question
    }

    /**
     * A question whose row never bound has no cached adapter and counts as unanswered. Example:
     * with three questions where the second is type 3 with empty text, a toast naming it is shown
     * and null is returned.
     */
    fun getQuestionInfos(): List<QuestionInfo>? {
        val result = mutableListOf<QuestionInfo>()
        mDatas.forEachIndexed { index, item ->
            if (item.questionType != 3) {
                val answerAdapter = answerAdapters[index]
                val answerInfos = answerAdapter?.getAnswerInfos()
                if (answerInfos.isNullOrEmpty()) {
                    ToastUtils.showShort("${item.questionName}还未填写完成!")
                    return null
                }
                // Choice answers go into DAList with null text, while type 3 answers carry their
                // text directly.
                val bean = QuestionInfo(item.id, null)
                bean.DAList = answerInfos
                result.add(bean)
            } else {
                if (TextUtils.isEmpty(item.inputText)) {
                    ToastUtils.showShort("${item.questionName}还未填写完成!")
                    return null
                } else {
                    result.add(QuestionInfo(item.id, item.inputText))
                }
            }
        }
        return result

    }

    fun notifyWithResults(list: List<QuestionBean>, resultList: List<QuestionAnserBean>?) {
        this.resultList = resultList
        super.notify(list)
    }
}

class QuestionTextWatcher(
    private val computeItem: QuestionBean,
    private val adapter: NoticeQuestionAdapter,
    private val position: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Only stores the text; unlike AnswerTextWatcher it does not rebind the list.
     */
    override fun afterTextChanged(s: Editable?) {
        var value = s.toString()
        computeItem.inputText = value

    }
}
