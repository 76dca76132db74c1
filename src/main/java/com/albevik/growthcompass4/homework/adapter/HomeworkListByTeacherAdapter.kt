/*
 * Renders a teacher's homework cards: a colored subject badge, the content, the creation and
 * deadline times, and the attached media list, which is shown only when attachments exist.
 */
package com.albevik.growthcompass4.homework.adapter

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.bean.HomeworkTeacherInfo

/**
 *
 * @ Des:          教师作业列表封装
 *
 */

class HomeworkListByTeacherAdapter(datas:List<HomeworkTeacherInfo>):BaseRecyclerViewAdapter<HomeworkTeacherInfo, BaseViewHolder>(datas){
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_teacher_item
    }

    override fun bindView(holder: BaseViewHolder, info: HomeworkTeacherInfo, position: Int) {
        val courseName=holder.getView(R.id.courseName)as TextView
        setCourseBackground(info.courseName,courseName)
        holder.setText(R.id.courseContent,info.zynr)
        holder.setText(R.id.courseCreateTime,"作业创建时间:"+info.cjsj)
        holder.setText(R.id.courseDeadTime,"作业截止时间:"+info.zytjjzrq)
        val mrvCourse=holder.getView(R.id.mediaRecyclerView)as MediaRecyclerView
        // Each bind registers the media view with the activity lifecycle when the context is an
        // AppCompatActivity.
        if(mContext is AppCompatActivity){
            (mContext as AppCompatActivity).lifecycle.addObserver(mrvCourse)
        }
        mrvCourse.setAttachments(info.fjList)
        // A null or empty attachment list hides the media view, but setAttachments still receives
        // that list.
        holder.setVisible(R.id.mediaRecyclerView,info.fjList!=null&&!info.fjList.isEmpty())
    }

    /**
     * Exact names for math, Chinese and English pick their own drawable, and any other name gets
     * the generic badge; the text is always white.
     */
    fun setCourseBackground(courseName:String,textView: TextView){
        textView.setTextColor(mContext.resources.getColor(R.color.colorWhite))
        textView.text=courseName
        when(courseName){
            "数学"->textView.setBackgroundResource(R.drawable.title_math)
            "语文"->textView.setBackgroundResource(R.drawable.title_chinese)
            "英语"->textView.setBackgroundResource(R.drawable.title_english)
            else->textView.setBackgroundResource(R.drawable.title_other)
        }
    }
}
