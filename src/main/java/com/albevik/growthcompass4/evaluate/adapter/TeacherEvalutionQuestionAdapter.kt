package com.albevik.growthcompass4.evaluate.adapter

import android.text.TextUtils
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.growthcompass4.evaluate.R

/**
 * Questionnaire of a teacher evaluation: one row per question (with its course, if any) and
 * whether it has been answered.
 */
class TeacherEvalutionQuestionAdapter(datas: List<QuestionInfo>?) :
    BaseRecyclerViewAdapter<QuestionInfo, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, info: QuestionInfo, position: Int) {
        val title = if (TextUtils.isEmpty(info.courseName)) info.tmmc else "${info.tmmc}（${info.courseName}）"
        holder.setText(R.id.tvQuestion, "${position + 1}. $title")
        holder.setText(R.id.tvState, if (info.complete) "已评价" else "未评价")
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_teacher_evalution_question
}
