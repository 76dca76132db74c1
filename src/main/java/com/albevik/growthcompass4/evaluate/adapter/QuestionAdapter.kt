/*
 * Renders each evaluation question either as a list of choices or as a free-text box, and gathers
 * the answers for submission. Choice questions (sslb 1 or 2) get a nested AnswerAdapter per
 * position, kept in answerAdapters so picks survive rebinding. Stage records are looked up by
 * question id plus courseId to backfill choices and, when auto fill is on, to prefill empty text
 * answers. collectAnswers walks the questions in order and stops at the first unanswered one.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.EvalutionIndexMapper
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.evaluate.QuestionAnswer
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean

class QuestionAdapter(datas: MutableList<QuestionInfo>?)
    : BaseRecyclerViewAdapter<QuestionInfo, BaseViewHolder>(datas) {

    /**
     * Keyed by adapter position, not question, so notify rebuilds it whenever a new list arrives.
     */
    var answerAdapters:MutableMap<Int,AnswerAdapter> = mutableMapOf()
    private var stageRecords: MutableMap<String,List<StageRecordBean>> = mutableMapOf()
    /**
     * Read only when an answer adapter is built or a text row is bound, so it should be set before
     * the list is shown.
     */
    private var autoFillInput:Boolean = false

    override fun bindView(holder: BaseViewHolder, info: QuestionInfo, position: Int) {
        if (info.courseId != null){
            holder.setText(R.id.tvQuestion,"${info.tmmc}(${info.courseName})")
        }else{
            holder.setText(R.id.tvQuestion,info.tmmc)
        }
        val content = holder.getView(R.id.questionContent) as EditText
        val recyclerView = holder.getView(R.id.answerRecycler) as RecyclerView
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        linearLayoutManager.isAutoMeasureEnabled = true
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.isFocusableInTouchMode = false
        // Reusing the cached adapter keeps the picks already made for this position. Only a new
        // one sorts the answers by pxh and applies max select and stage record backfill.
        val adapter = if (answerAdapters.containsKey(position) && answerAdapters[position] != null)
            answerAdapters[position]!!
        else {
            info.answers?.sortWith(AnswerPxhComparator())
            AnswerAdapter(info.answers,info.sslb)
                .apply {
                    setMaxSelect(info.jdxx)
                    setBackfillEnabled(autoFillInput)
                    backfillAnswers(stageRecords[info.id + info.courseId])
                }
        }
        answerAdapters[position] = adapter
        recyclerView.adapter = adapter
        (content.getTag(R.id.questionContent) as? TextWatcher)?.let { content.removeTextChangedListener(it) }
        // The EditText is recycled between rows, so the watcher stored in its tag by the previous
        // bind is removed just above. Without that, old watchers would pile up and react to edits
        // for other questions.
        when (info.sslb) {
            1 -> {
                content.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                // For sslb 1 the watcher is attached before the text is cleared, so it sees that
                // clear. For sslb 2 the text is cleared first, so the new watcher only sees later
                // edits.
                content.addTextChangedListener(ClearTextWatcher().also { content.setTag(R.id.questionContent, it) })
                content.setText(null)
            }
            2 -> {
                content.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                content.setText("")
                content.addTextChangedListener(AnswerWatcher().also { content.setTag(R.id.questionContent, it) })
            }
            else -> {
                content.visibility = View.VISIBLE
                // prefill the text answer from the stage records if nothing was typed yet
                if (autoFillInput && TextUtils.isEmpty(info.inputText)){
                    // The id key is tried first, and the questionId key only when no entry exists
                    // for it. An entry that exists but is empty stops the search.
                    if (stageRecords.containsKey(info.id + info.courseId)){
                        val records = stageRecords[info.id + info.courseId]
                        if (!records.isNullOrEmpty()){
                            info.inputText = records.first().wdda
                        }
                    }else if (stageRecords.containsKey(info.questionId + info.courseId)){
                        val records = stageRecords[info.questionId + info.courseId]
                        if (!records.isNullOrEmpty()){
                            info.inputText = records.first().wdda
                        }
                    }
                }
                // Text is set before InputTextWatcher is attached, so filling the box does not
                // fire it.
                content.setText(info.inputText)
                recyclerView.visibility = View.GONE
                content.addTextChangedListener(InputTextWatcher(info, this, position).also { content.setTag(R.id.questionContent, it) })
            }
        }
    }

    /**
     * Returns null after a toast naming the first question with no choice or empty text, so the
     * caller gets either every answer or none.
     */
    fun collectAnswers():List<QuestionInfo>?{
        val list = mutableListOf<QuestionInfo>()
        mDatas.forEachIndexed { index, qInfo ->
            val answerList = mutableListOf<QuestionAnswer>()
            if (qInfo.sslb == 1 || qInfo.sslb == 2){
                // A choice question with no cached adapter for its index counts as unanswered.
                val answers = answerAdapters[index]?.getSelectedAnswers()
                if (answers.isNullOrEmpty()){
                    if (TextUtils.isEmpty(qInfo.courseId)){
                        ToastUtils.showShort("'${qInfo.tmmc}'还未填写完成!")
                    }else{
                        ToastUtils.showShort("'${qInfo.tmmc}(${qInfo.courseName})'还未填写完成!")
                    }
                    return null
                }
                answerList.addAll(answers)
            }else{
                if (TextUtils.isEmpty(qInfo.inputText)){
                    if (TextUtils.isEmpty(qInfo.courseId)){
                        ToastUtils.showShort("'${qInfo.tmmc}'还未填写完成!")
                    }else{
                        ToastUtils.showShort("'${qInfo.tmmc}(${qInfo.courseName})'还未填写完成!")
                    }
                    return null
                }
            }
            // Each result is a copy made by EvalutionIndexMapper whose answers are set to the
            // collected list, which stays empty for text questions.
            val questionInfo = EvalutionIndexMapper.copyQuestionInfo(qInfo)
            questionInfo.answers = answerList
            list.add(questionInfo)
        }
        return list
    }

    fun setStageRecords(records: Map<String, List<StageRecordBean>>) {
        this.stageRecords.clear()
        this.stageRecords.putAll(records)
    }

    fun setAutoFillInput(autoFillInput: Boolean) {
        this.autoFillInput = autoFillInput
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_evalution_question
    }

    /**
     * Builds a fresh answer adapter per index, sorted and backfilled as in bindView, so picks
     * cached for the old list are dropped.
     */
    override fun notify(datas: MutableList<QuestionInfo>) {
        datas.forEachIndexed { index, questionInfo ->
            questionInfo.answers?.sortWith(AnswerPxhComparatorAlt())
            val answerAdapter = AnswerAdapter(questionInfo.answers,questionInfo.sslb)
                .apply {
                    setMaxSelect(questionInfo.jdxx)
                    setBackfillEnabled(autoFillInput)
                    backfillAnswers(stageRecords[questionInfo.id + questionInfo.courseId])
                }
            answerAdapters[index] = answerAdapter
        }
        super.notify(datas)
    }

}
