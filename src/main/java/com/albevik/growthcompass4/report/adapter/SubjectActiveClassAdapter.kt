/*
 * Shows one ranked row per class entry with its order, member name, total score and a nested grid
 * of the entry's child items. Each bound row builds a new grid manager and a
 * SubjectActiveClassChildAdapter for its list. Child clicks are forwarded to the listener kept by
 * setOnItemClickListener, so a click on any child cell reports the outer row's position.
 */
package com.albevik.growthcompass4.report.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ClassSubjectActiveBean

class SubjectActiveClassAdapter(datas: MutableList<ClassSubjectActiveBean>?) : BaseRecyclerViewAdapter<ClassSubjectActiveBean, BaseViewHolder>(datas) {
    private var itemClickListener: OnItemClickListener?=null

    override fun bindView(holder: BaseViewHolder, item: ClassSubjectActiveBean, position: Int) {
        holder.setText(R.id.tvOrder,(position+1).toString())
        holder.setText(R.id.tvMemberName,item.xsxm)
        holder.setText(R.id.tvTotal,item.totalScore.toString())
        val rvDatas:RecyclerView  = holder.getView(R.id.activeRecycler)
        // A null or empty list hides the grid. The else branch sets it visible again because
        // holders are reused.
        if (item.list.isNullOrEmpty()){
            rvDatas.visibility=View.GONE
        }else{
            rvDatas.visibility=View.VISIBLE

            // The span count equals the list size, so all children sit in one row: three items
            // give three columns.
            val manager=GridLayoutManager(mContext,item.list?.size?:0, GridLayoutManager.VERTICAL,false)
            manager.isSmoothScrollbarEnabled = true
            manager.isAutoMeasureEnabled = true
            rvDatas.layoutManager=manager
            rvDatas.setHasFixedSize(true)
            rvDatas.isNestedScrollingEnabled = false
            rvDatas.isFocusableInTouchMode = false
            val adapterChild=SubjectActiveClassChildAdapter(item.list)
            // a click on a child cell reports the position of this row
            adapterChild.setOnItemClickListener(OnItemClickListener { _, _ ->
                itemClickListener?.onItemClickListener(holder.itemView,position)
            })
            rvDatas.adapter=adapterChild
        }

    }

    /**
     * A copy is kept so that the nested adapters created in bindView can forward clicks to it.
     */
    override fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        super.setOnItemClickListener(onItemClickListener)
        this.itemClickListener=onItemClickListener
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_subject_active_class
    }
}
