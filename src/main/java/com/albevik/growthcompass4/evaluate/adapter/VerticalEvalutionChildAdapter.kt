/*
 * Binds a flat list of EvalutionIndexInfo rows, all with the score layout, using the same
 * checkbox, remark and ComputeView scoring as the vertical evaluation adapter. It also tracks a
 * select-all flag and has a switch that hides every row. Checkbox clicks keep allChecked in step
 * and report it through callBack, while toggleAllChecked sets every score row to the flipped flag
 * and rebinds. getItemCount reports zero until setShowItems(true), but the data stays in place
 * throughout. Every score change is stored in the row's model object, with no visibility check.
 */
package com.albevik.growthcompass4.evaluate.adapter

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.google.gson.Gson
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.widget.ComputeView
import com.albevik.growthcompass4.evaluate.R

class VerticalEvalutionChildAdapter constructor(datas: MutableList<EvalutionIndexInfo>?, isShowRemark:Boolean)
    : BaseRecyclerViewAdapter<EvalutionIndexInfo, BaseViewHolder>(datas) {
    private var callBack: ((Boolean) -> Unit)? = null
    /**
     * Unchecking any row clears this flag and checking a row recomputes it. toggleAllChecked flips
     * it.
     */
    private var allChecked = false
    //是否展示备注
    private var showRemark = false
    /**
     * False by default, so the adapter reports no rows until setShowItems(true) is called.
     */
    private var showItems = false
    var recyclerView: RecyclerView? = null
    init {
        // Remark visibility is fixed at construction, because this class has no setter for it.
        this.showRemark = isShowRemark
    }



    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_evalution_vertical;
    }

    /**
     * Every entry is bound as a score row, because getLayoutId always returns the score layout.
     */
    override fun bindView(holder: BaseViewHolder, itemEntity: EvalutionIndexInfo, position: Int) {
            bindScoreItem(holder, itemEntity, position)

    }

    private fun bindScoreItem(holder: BaseViewHolder, itemEntity: EvalutionIndexInfo, position: Int) {
        holder.setText(R.id.item_name, itemEntity.name)
        holder.setCheck(R.id.item_name, itemEntity.isChecked)
        holder.setText(R.id.tvRemark, itemEntity.remark)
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
            itemNameCheckbox.setOnClickListener {
                itemEntity.isChecked = !itemEntity.isChecked
                // Unchecking one row clears select-all at once, while checking a row rescans the
                // list. For example, checking the last unchecked of three score rows makes
                // allChecked true.
                if(!itemEntity.isChecked) {
                    allChecked = false
                }else {
                    allChecked = computeAllChecked()
                }
                // The callback hears the select-all state on every click, whether or not it
                // changed. Clicks before setCallBack report nothing.
                callBack?.invoke(allChecked)
                itemNameCheckbox.isChecked = itemEntity.isChecked
            }

            getView<ComputeView>(R.id.item_score).apply {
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

                    val defaultScore = if (itemEntity.indexType == 2) "-${itemEntity.score}" else itemEntity.score.toString()
                    // An inputScore of exactly 0.0 counts as no input, so the default score text
                    // is shown.
                    val textScore = if (itemEntity.inputScore!=0.0) itemEntity.inputScore.toString() else defaultScore
                    this.setText(textScore)
                    val shownScore = if (itemEntity.inputScore != 0.0) itemEntity.inputScore else if (itemEntity.indexType == 2) -itemEntity.score else itemEntity.score
                    if (shownScore < 0) {
                        this.setTextColor(mContext.resources.getColor(R.color.color_ff671d))
                    } else {
                        this.setTextColor(mContext.resources.getColor(R.color.color_14d089))
                    }
                    Log.e("TAG_SCORE", "inputscore===$position====>${itemEntity.inputScore}")
                    this.tag = position
                    // Clears the listener from an earlier binding of this recycled view before the
                    // one for this row is attached.
                    this.setOnScoreChangeListener(null)
                    setOnScoreChangeListener {
                        Log.e("TAG_SCORE", "setOnScoreChangeListener====$position===>$it")
                        // The edit is stored on the row's model object, which getCheckedItems
                        // returns.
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

    /**
     * 全选
     */
    fun toggleAllChecked() {
        // Flips the stored flag instead of rescanning the rows, then applies it to every score
        // row. callBack is not invoked here.
        allChecked = !allChecked
        datas.forEach {
            if (!it.isNode && !it.isCustom) {
                it.isChecked = allChecked
            }
        }
        // Rebinds all rows so the checkboxes show the new flags.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // While the rows are hidden the count is 0, but datas keeps its rows, so getCheckedItems
        // and toggleAllChecked still see them.
        if(!showItems) return 0
        return super.getItemCount()
    }

    private fun computeAllChecked(): Boolean {
        // A null or empty list counts as not all checked.
        if (datas == null || datas.isEmpty()) {
            return false
        }
        // Only rows that are neither node nor custom are scanned here.
        datas.forEach {
            // Returns at the first unchecked score row, so a list holding only node or custom rows
            // gives true.
            if (!it.isNode && !it.isCustom && !it.isChecked) {
                return false
            }
        }
        return true
    }

    fun getCheckedItems(): List<EvalutionIndexInfo> {
        // Collects checked score rows in list order, as the adapter's own objects.
        val items = ArrayList<EvalutionIndexInfo>()
        datas.forEach {
            if (!it.isNode && !it.isCustom && it.isChecked) {
                items.add(it)
            }
        }
        return items
    }

    fun isAllChecked(): Boolean {
        // Returns the tracked flag without rescanning the rows.
        return allChecked
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun setCallBack(callBack: (Boolean) -> Unit) {
        this.callBack = callBack
    }

    fun setShowItems(showItems: Boolean) {
        // Sends no notification, so the new count takes effect the next time the RecyclerView asks
        // for it.
        this.showItems = showItems
    }
}
