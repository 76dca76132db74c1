package com.albevik.growthcompass4.evaluate.adapter

import android.text.Editable
import android.text.TextWatcher
import com.albevik.base.entity.evaluate.QuestionAnswer
import com.albevik.base.entity.evaluate.QuestionInfo

/** Text watcher of the questionnaire rows; the base one leaves the text as it is. */
open class AnswerWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}

/** Keeps the hidden text field of a choice question empty. */
class ClearTextWatcher : AnswerWatcher() {
    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrEmpty()) s.clear()
    }
}

/** Stores the text typed for an answer option (its fxlx 2 "other" input) in that option. */
class AnswerInputWatcher(private val answer: QuestionAnswer, private val adapter: AnswerAdapter, private val position: Int) : AnswerWatcher() {
    override fun afterTextChanged(s: Editable?) {
        answer.inputText = s?.toString()
    }
}

/** Stores the free-text answer of a question in the question. */
class InputTextWatcher(private val info: QuestionInfo, private val adapter: QuestionAdapter, private val position: Int) : AnswerWatcher() {
    override fun afterTextChanged(s: Editable?) {
        info.inputText = s?.toString()
    }
}
