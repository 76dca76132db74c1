/*
 * Shows one row per study model item, with its name and four score cells. The cells hold the self,
 * mutual, proactive and composite values in that order. displayMode decides which cells are
 * visible. It defaults to 1 and is replaced by the second constructor's activeType argument. Each
 * value is passed through buildScoreText, which applies ScoreSpans formatting only when studyType
 * is 2.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.text.SpannableStringBuilder
import android.widget.TextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.StudyModelDataInfo
import com.albevik.growthcompass4.grwothreport.R
import span.ScoreSpans

class StudyDetailHorizontalAdapter : BaseRecyclerViewAdapter<StudyModelDataInfo, BaseViewHolder> {

    /**
     * Modes 1 to 7 work like bit sets: 1 means self, 2 means mutual and 4 means proactive, and
     * their sums combine them. The composite cell appears only for combinations of two or more (3,
     * 5, 6 and 7). For example, 5 = 1 + 4 shows the self, proactive and composite cells.
     */
    var displayMode: Int = 1

    constructor(datas: MutableList<StudyModelDataInfo>) : super(datas)

    /**
     * Each bind reads the mode, but changing it later does not rebind rows that are already shown.
     */
    constructor(datas: MutableList<StudyModelDataInfo>, activeType: Int) : this(datas) {
        this.displayMode = activeType
    }

    override fun bindView(holder: BaseViewHolder, info: StudyModelDataInfo, position: Int) {

        holder.getView<TextView>(R.id.tvIndexName).text = info.name.orEmpty()
        holder.setText(R.id.tvScore1, buildScoreText(info.studyType, info.selfValue))
        holder.setText(R.id.tvScore2, buildScoreText(info.studyType, info.mutualValue))
        holder.setText(R.id.tvScore3, buildScoreText(info.studyType, info.proactiveValue))
        holder.getView<TextView>(R.id.tvScoreComposite)
            .text = buildScoreText(info.studyType, info.compositeValue)
        // A value outside 1 to 7 matches no branch, so the cells keep whatever visibility the
        // recycled holder last had.
        when (displayMode) {
            1 -> {
                holder.setVisible(R.id.tvScore1, true)
                holder.setVisible(R.id.tvScore2, false)
                holder.setVisible(R.id.tvScore3, false)
                holder.setVisible(R.id.tvScoreComposite, false)
            }
            2 -> {
                holder.setVisible(R.id.tvScore1, false)
                holder.setVisible(R.id.tvScore2, true)
                holder.setVisible(R.id.tvScore3, false)
                holder.setVisible(R.id.tvScoreComposite, false)
            }
            3 -> {
                holder.setVisible(R.id.tvScore1, true)
                holder.setVisible(R.id.tvScore2, true)
                holder.setVisible(R.id.tvScore3, false)
                holder.setVisible(R.id.tvScoreComposite, true)
            }
            4 -> {
                holder.setVisible(R.id.tvScore1, false)
                holder.setVisible(R.id.tvScore2, false)
                holder.setVisible(R.id.tvScore3, true)
                holder.setVisible(R.id.tvScoreComposite, false)
            }
            5 -> {
                holder.setVisible(R.id.tvScore1, true)
                holder.setVisible(R.id.tvScore2, false)
                holder.setVisible(R.id.tvScore3, true)
                holder.setVisible(R.id.tvScoreComposite, true)
            }
            6 -> {
                holder.setVisible(R.id.tvScore1, false)
                holder.setVisible(R.id.tvScore2, true)
                holder.setVisible(R.id.tvScore3, true)
                holder.setVisible(R.id.tvScoreComposite, true)
            }
            7 -> {
                holder.setVisible(R.id.tvScore1, true)
                holder.setVisible(R.id.tvScore2, true)
                holder.setVisible(R.id.tvScore3, true)
                holder.setVisible(R.id.tvScoreComposite, true)
            }
        }
    }

    fun buildScoreText(studyType: Int, value: String?): SpannableStringBuilder {
        // A null value gives an empty builder, so the cell is blank.
        if (value == null) return SpannableStringBuilder()
        // Only studyType 2 goes through ScoreSpans.format, and every other type shows the raw
        // string unchanged.
        return if (studyType == 2) {
            ScoreSpans.format(mContext, value)
        } else {
            SpannableStringBuilder(value)
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_gc_study_detail_horizontal_info
}
