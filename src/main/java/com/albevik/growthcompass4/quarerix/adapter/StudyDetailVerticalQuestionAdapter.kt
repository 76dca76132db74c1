/*
 * Builds a question table. Each row shows questionName, tmmc, and the teacher (type 4), self (type
 * 1) and mutual (type 2) answers looked up in questionEntities. Row 0 is a header row whose answer
 * and remark cells show fixed titles instead. template.activeType decides which answer columns are
 * visible and which answer feeds the remark column through buildRemark. When enableRemark is
 * false, the remark cell gets empty text and is shrunk to one pixel wide.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.quarerix.StudyModelBean
import com.albevik.base.entity.quarerix.StudyQuestionBean
import com.albevik.growthcompass4.quarerix.bean.StudyQuestionEntity
import com.albevik.growthcompass4.grwothreport.R

class StudyDetailVerticalQuestionAdapter(
    datas: MutableList<StudyQuestionBean>?,
    var questionEntities: MutableList<StudyQuestionEntity>?,
    var template: StudyModelBean?,
    var courseId: String?,
    var enableRemark: Boolean
) :
    BaseRecyclerViewAdapter<StudyQuestionBean, BaseViewHolder>(datas) {
    override fun bindView(holder: BaseViewHolder, bean: StudyQuestionBean, position: Int) {
        holder.setText(R.id.tv1, bean.questionName)
        holder.setText(R.id.tv2, bean.tmmc)
        // The lookups run on every row, including the header, even though row 0 shows only titles.
        val teacherAnswers = findEntity(
            4,
            bean.questionId,
            bean.id
        )
        // If no entity is found, or its tmda is null, the cell shows "-".
        holder.setText(
            R.id.tv3, if (position == 0) "主评" else
                teacherAnswers?.tmda ?: "-"
        )
        val selfAnswers = findEntity(
            1,
            bean.questionId,
            bean.id
        )
        holder.setText(
            R.id.tv4, if (position == 0) "自评" else
                selfAnswers?.tmda ?: "-"
        )
        val mutualAnswers = findEntity(
            2,
            bean.questionId,
            bean.id
        )
        holder.setText(R.id.tv5, if (position == 0) "互评" else mutualAnswers?.tmda ?: "-")
        val tv6 = holder.getView<TextView>(R.id.tv6)
        // A null template, or an activeType outside 0 to 7, matches no branch. In that case tv6
        // text and column visibility stay as the recycled holder had them.
        when (template?.activeType) {
            // Types 0 and 7 show all three columns. Types that include the teacher column (0, 4,
            // 5, 6, 7) take their remark from the teacher answer. Types 1 and 3 use the self
            // answer, and type 2 uses the mutual answer.
            0, 7 -> {
                holder.setVisible(R.id.tv3, true)
                holder.setVisible(R.id.tv4, true)
                holder.setVisible(R.id.tv5, true)
                tv6.text = buildRemark(bean, teacherAnswers, position,enableRemark)
            }
            4 -> {
                holder.setVisible(R.id.tv3, true)
                holder.setVisible(R.id.tv4, false)
                holder.setVisible(R.id.tv5, false)
                tv6.text = buildRemark(bean, teacherAnswers, position,enableRemark)
            }
            1 -> {
                holder.setVisible(R.id.tv3, false)
                holder.setVisible(R.id.tv4, true)
                holder.setVisible(R.id.tv5, false)
                tv6.text = buildRemark(bean, selfAnswers, position,enableRemark)
            }
            2 -> {
                holder.setVisible(R.id.tv3, false)
                holder.setVisible(R.id.tv4, false)
                holder.setVisible(R.id.tv5, true)
                tv6.text = buildRemark(bean, mutualAnswers, position,enableRemark)
            }
            5 -> {
                holder.setVisible(R.id.tv3, true)
                holder.setVisible(R.id.tv4, true)
                holder.setVisible(R.id.tv5, false)
                tv6.text = buildRemark(bean,teacherAnswers, position,enableRemark)
            }
            6 -> {
                holder.setVisible(R.id.tv3, true)
                holder.setVisible(R.id.tv4, false)
                holder.setVisible(R.id.tv5, true)
                tv6.text = buildRemark(bean, teacherAnswers, position,enableRemark)
            }
            3 -> {
                holder.setVisible(R.id.tv3, false)
                holder.setVisible(R.id.tv4, true)
                holder.setVisible(R.id.tv5, true)
                tv6.text = buildRemark(bean,selfAnswers, position,enableRemark)
            }
        }
        if (!enableRemark) {
            val layoutParams = tv6.layoutParams
            // The width is set to 1 pixel instead of hiding tv6, which still takes part in the
            // layout.
            layoutParams.width = 1
            tv6.layoutParams = layoutParams
        }
    }

    /**
     * Returns the first entity that matches on all four keys: activeType, wjId against id, tmId
     * against tMId, and courseId against xkId. If questionEntities is null, the result is null.
     */
    fun findEntity(
        activeType: Int,
        wjId: String?,
        tmId: String?
    ): StudyQuestionEntity? {
        return questionEntities?.find {
            it.activeType == activeType && wjId == it.id && it.tMId == tmId && it.xkId == courseId
        }
    }

    fun buildRemark(
        bean: StudyQuestionBean,
        questionEntity: StudyQuestionEntity?,
        position: Int,
        enableRemark: Boolean
    ): String {
        if (!enableRemark) return ""
        // The header row gets the title "描述". Other rows look up the entity's tmda in bean.answers
        // and show that answer's dams. They fall back to "-" when tmda is empty or no answer
        // matches.
        return if (position == 0) "描述"
        else {
            if (questionEntity?.tmda.isNullOrEmpty())
                "-"
            else
                bean.answers.find { it.tmda == questionEntity?.tmda }?.dams ?: "-"
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_gc_study_detail_vertical_question_info

}
