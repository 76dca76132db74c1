/*
 * Lists query detail rows, showing a running number, a tick icon, the class name and the student
 * name, and tracks which rows the user has picked by adapter position. selectAll, toggleSelection
 * and notify all edit the shared selectedPositions list. bindView reads that list to choose each
 * row's icon, and getSelectedIds maps the positions back to item ids. Because the selection is
 * kept by index, a new data set must come in through notify so that old positions are dropped.
 */
package com.albevik.growthcompass4.exchange.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ResHelper
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryDetailBean

class ExchangeQueryDetailAdapter(datas: MutableList<ExchangeQueryDetailBean>?) : BaseRecyclerViewAdapter<ExchangeQueryDetailBean, BaseViewHolder>(datas) {

    /**
     * Holds positions, not ids, in the order they were picked. The contains checks before each add
     * keep out duplicates.
     */
    val selectedPositions = mutableListOf<Int>()
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_exchange_query_detail
    }

    override fun notify(datas: MutableList<ExchangeQueryDetailBean>) {
        selectedPositions.clear()
        super.notify(datas)
    }

    override fun bindView(holder: BaseViewHolder, t: ExchangeQueryDetailBean, position: Int) {
        val textView = holder.getView(R.id.cbOrder) as AppCompatTextView
        // The running number is one-based, so position 0 shows as 1.
        textView.text = (position+1).toString()
        val drawable = if(selectedPositions.contains(position))ResHelper.getDrawable(mContext,R.drawable.icon_opt_sty) else ResHelper.getDrawable(mContext,R.drawable.icon_opt)
        textView.setCompoundDrawables(drawable,null,null,null)
        holder.setText(R.id.tvClass,t.clazzName)
        holder.setText(R.id.tvName,t.studentName)
    }
    fun selectAll(isCheck:Boolean){
        if(!isCheck){
            selectedPositions.clear()
        }else{
            // Only missing indices are appended. For example, with 5 items and {2} already picked,
            // the list ends as {2,0,1,3,4}.
            mDatas.forEachIndexed { index, _ ->
                if (!selectedPositions.contains(index)) selectedPositions.add(index)
            }
        }
        notifyDataSetChanged()
    }
    @Synchronized
    fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        notifyItemChanged(position)
    }

    fun getSelectedIds(): List<String> {
        val selectedIds = mutableListOf<String>()
        selectedPositions.forEach { position ->
            selectedIds.add(mDatas[position].id)
        }
        return selectedIds
    }

    fun isAllSelected(): Boolean {
        // This compares counts only, so an empty list with nothing selected also counts as all
        // selected.
        return selectedPositions.size == mDatas.size
    }


}
