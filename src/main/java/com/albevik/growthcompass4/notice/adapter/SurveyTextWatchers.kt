package com.albevik.growthcompass4.notice.adapter

import android.text.Editable
import android.text.TextWatcher
import com.albevik.growthcompass4.notice.bean.SurveyAnswerBean
import com.albevik.growthcompass4.notice.bean.SurveyQuestionBean

/** Keeps the answer typed for a subjective question on its bean (collectQuestionInfos reads inputText). */
class SurveyQuestionTextWatcher(
    private val question: SurveyQuestionBean,
    adapter: SurveyQuestionAdapter,
    position: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        question.inputText = s?.toString()
    }
}

/** Keeps the text typed beside an option on its bean (collectQuestionInfos reads input). */
class SurveyAnswerTextWatcher(
    private val answer: SurveyAnswerBean,
    adapter: SurveyAnswerAdapter,
    position: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        answer.input = s?.toString()
    }
}
