/*
 * Shows a list of EvalutionIndexInfo rows in a RecyclerView with three row kinds: node rows,
 * custom rows and score rows. getItemViewType picks the kind from isNode and isCustom, and
 * getLayoutId maps that kind to a layout. bindView gives node rows a name and an arrow rotation,
 * leaves custom rows as inflated, and passes score rows to bindScoreItem. Checkbox toggles and
 * ComputeView score edits are written back into the same EvalutionIndexInfo objects the adapter
 * holds, and getCheckedItems reads those objects. recyclerView is held only while the adapter is
 * attached, and score changes are dropped when it is missing or the row is off screen.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewtype.ViewTypes
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.google.gson.Gson
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.widget.ComputeView
import com.albevik.growthcompass4.evaluate.R

class VerticalEvalutionAdapter(datas: MutableList<EvalutionIndexInfo>?) : BaseRecyclerViewAdapter<EvalutionIndexInfo, BaseViewHolder>(datas) {
    //是否展示备注
    private var showRemark = false
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. The score
     * listener reads its layout manager to decide whether a change applies.
     */
    var recyclerView: RecyclerView? = null
    override fun getLayoutId(viewType: Int): Int {
        return (when (viewType) {
            ViewTypes.nodeType() -> R.layout.item_evalution_vertical_node
            ViewTypes.customType() -> R.layout.item_evalution_vertical_custom
            else -> R.layout.item_evalution_vertical}
                )
    }



    /**
     * isNode is tested before isCustom, so a row with both flags becomes a node row. Rows with
     * neither flag keep the base class's type, which falls to the else branch of getLayoutId.
     */
    override fun getItemViewType(position: Int): Int {
        val itemEntity = mDatas[position]
        return when {
            itemEntity.isNode -> ViewTypes.nodeType()
            itemEntity.isCustom -> ViewTypes.customType()
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun bindView(holder: BaseViewHolder, itemEntity: EvalutionIndexInfo, position: Int) {
        when (holder.itemViewType) {
            ViewTypes.nodeType() -> {
                holder.setText(R.id.tvNode, itemEntity.name)
                val ivExpand = holder.getView<AppCompatImageView>(R.id.ivExpand)
                // An expanded node turns its arrow from 0 to 90 degrees and a collapsed node turns
                // it from 90 back to 0, over 100 ms. The animation replays on every bind of the
                // row.
                val start = if(itemEntity.isExpand) floatArrayOf(0f, 90f) else floatArrayOf(90f, 0f)
                val ivExpandAnim = ObjectAnimator.ofFloat(ivExpand, "rotation", start[0], start[1])
                ivExpandAnim.duration = 100
                ivExpandAnim.start()
            }
            // Custom rows get no binding, so their layout shows as inflated.
            ViewTypes.customType() -> {

            }
            else -> {
                bindScoreItem(holder, itemEntity, position)
            }
        }
    }

    /**
     * 获取选中的指标
     */
    fun getCheckedItems(): List<EvalutionIndexInfo> {
        // Only score rows are collected, in list order. The list is new, but its elements are the
        // adapter's own objects.
        val items = ArrayList<EvalutionIndexInfo>()
        datas.forEach {
            if (!it.isNode && !it.isCustom && it.isChecked) {
                items.add(it)
            }
        }
        return items
    }

    private fun bindScoreItem(holder: BaseViewHolder, itemEntity: EvalutionIndexInfo, position: Int) {
        holder.setText(R.id.item_name, itemEntity.name)
        holder.setCheck(R.id.item_name, itemEntity.isChecked)
        holder.setText(R.id.tvRemark, itemEntity.remark)
        // The remark shows only after setShowRemark(true) and only when the remark is non-empty.
        // setShowRemark does not rebind, so a change appears on the next bind.
        holder.setVisible(R.id.tvRemark,  if(showRemark) !itemEntity.remark.isNullOrEmpty() else false)
        holder.addClickListener(R.id.item_edit)
        holder.apply {
            val itemNameCheckbox = getView<AppCompatCheckBox>(R.id.item_name)
            itemNameCheckbox.setTextColor(mContext.resources.getColor(when (itemEntity.indexType) {
                1 //正向指标
                 ->
                    R.color.color_14d089
                2 //负向指标
                 ->
                    R.color.red
                else -> R.color.textColorLight}))
            // The toggle is written to the model first and the checkbox is then forced to match
            // it, so a recycled view shows this row's state when it is bound again.
            itemNameCheckbox.setOnClickListener {
                itemEntity.isChecked = !itemEntity.isChecked
                itemNameCheckbox.isChecked = itemEntity.isChecked
            }

            getView<ComputeView>(R.id.item_score).apply {
                // When scoringManner is 1 the score is fixed at defaultScore and the ComputeView
                // is hidden with INVISIBLE, which keeps its space in the row.
                if (itemEntity.scoringManner == 1) {
                    this.setDefine(true)
                    this.setText(itemEntity.defaultScore.toString())
                    this.visibility = View.INVISIBLE
                } else {
                    this.visibility = View.VISIBLE
                    //获取最大分
                    val maxScore = if (itemEntity.maxScore == 0.0) itemEntity.score else itemEntity.maxScore
                    when (itemEntity.indexType) {
                        1 -> {//正向指标
                            this.setRange(0.0, maxScore)
                            this.setInterval(itemEntity.intervalScore)
                        }
                        2 -> {//负向指标
                            this.setRange(-maxScore, 0.0)
                            this.setInterval(itemEntity.intervalScore)
                        }
                        else -> { //其他
                            this.setRange(-maxScore, maxScore)
                            this.setInterval(itemEntity.intervalScore)
                        }
                    }

                    // An inputScore of exactly 0.0 counts as no input, so the default is shown
                    // instead. Negative rows put a minus before score, so score 5.0 shows as -5.0.
                    val defaultScore = if (itemEntity.indexType == 2) "-${itemEntity.score}" else itemEntity.score.toString()
                    val textScore = if (itemEntity.inputScore!=0.0) itemEntity.inputScore.toString() else defaultScore
                    this.setText(textScore)
                    val shownScore = if (itemEntity.inputScore != 0.0) itemEntity.inputScore else if (itemEntity.indexType == 2) -itemEntity.score else itemEntity.score
                    // shownScore makes the same choice as the text, so a value below zero is drawn
                    // in color_ff671d and zero or above in color_14d089.
                    this.setTextColor(mContext.resources.getColor(if (shownScore < 0) R.color.color_ff671d else R.color.color_14d089))
                    Log.e("TAG_SCORE", "inputscore===$position====>${itemEntity.inputScore}")
                    this.tag = position
                    // Clears the listener left by an earlier binding of this recycled view before
                    // the one for this row is attached.
                    this.setOnScoreChangeListener(null)
                    setOnScoreChangeListener {
                        // only apply score changes coming from rows that are currently on screen
                        val manager = recyclerView?.layoutManager as LinearLayoutManager? ?: return@setOnScoreChangeListener
                        // position is the value captured at bind time. For example, with rows 3 to
                        // 9 on screen, a listener bound at position 12 is ignored.
                        if (position >= manager.findFirstVisibleItemPosition() && position <= manager.findLastVisibleItemPosition()) {
                            Log.e("TAG_SCORE", "setOnScoreChangeListener====$position===>$it")
                            // The new value goes into the shared model object, which later binds
                            // and getCheckedItems read.
                            itemEntity.inputScore =  it
                            datas[position] = itemEntity
                            if (it < 0) {
                                this.setTextColor(mContext.resources.getColor(R.color.color_ff671d))
                            } else {
                                this.setTextColor(mContext.resources.getColor(R.color.color_14d089))
                            }
                            Log.e("TAG_SCORE", "setOnScoreChangeListener=======>${Gson().toJson(datas)}")
                        }
                    }
                }
            }
        }
    }

    fun setShowRemark(showRemark: Boolean) {
        this.showRemark = showRemark
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }


}
