/*
 * Fills one text cell per child activity entry, showing either the activity name or its df score
 * as text.
 */
package com.albevik.growthcompass4.report.adapter

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.ClassSubjectActiveBean

/**
 * 单个学科下不同全体活动详情
 * @property datas MutableList<ClassSubjectActiveBean>?
 */
class SubjectActiveClassChildAdapter(datas: MutableList<ClassSubjectActiveBean>?) : BaseRecyclerViewAdapter<ClassSubjectActiveBean, BaseViewHolder>(datas) {
    /**
     * This is false by default, so cells show df unless setShowActivityName(true) is called before
     * the rows bind.
     */
    private var showActivityName:Boolean=false
    override fun bindView(holder: BaseViewHolder, item: ClassSubjectActiveBean, position: Int) {
        if (showActivityName){
            holder.setText(R.id.tvName,item.hdmc)
        }else{
            holder.setText(R.id.tvName,item.df.toString())

        }
    }

    /**
     * Changing the flag does not rebind rows that are already shown.
     */
    fun setShowActivityName(showActivityName: Boolean) {
        this.showActivityName = showActivityName
    }





    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_subject_active_class_child
    }
}
