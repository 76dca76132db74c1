/*
 * Lists a student's electives with a logo, a name, the responsible teachers and the points earned
 * this term.
 */
package com.albevik.growthcompass4.quarerix.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.albevik.base.utils.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.growthcompass4.quarerix.bean.ElectiveBean
import com.albevik.growthcompass4.grwothreport.R

/*
* 成长报告 学生选修列表适配器
* */
class ReportElectiveAdapter(datas:MutableList<ElectiveBean>): BaseRecyclerViewAdapter<ElectiveBean, BaseViewHolder>(datas){

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report_elective
    }

    override fun bindView(holder: BaseViewHolder, bean: ElectiveBean, position: Int) {
        // Passes img_nature_img to the loader as the default drawable for the logo.
        ImageLoader.getInstance().loadImage(mContext,bean.logo,holder.getView(R.id.electiveLogo) as ImageView,R.drawable.img_nature_img)
        holder.setText(R.id.electiveName,bean.name)
        // TextUtils.isEmpty covers both null and empty strings, so either case shows a dash
        // instead of a blank name.
        holder.setText(R.id.teacherName,"负责教师:${if(TextUtils.isEmpty(bean.managers)) "-" else bean.managers }")
        // The score is put into the fixed sentence as is, with no formatting.
        holder.setText(R.id.electiveScore,"本期共计获得${bean.studentScore}颗活动豆豆")
    }
}
