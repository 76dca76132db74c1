/*
 * Renders a parent's homework cards: a subject badge, the content, the deadline and the teacher's
 * attachments, then a status button and a block with the student's attachments and the teacher's
 * grade, remark and reviewer. The status button's text and style come from zywcqk, and its clicks
 * go through the base adapter's child-click registration for the finished view. Both attachment
 * views are added as observers of the hosting activity's lifecycle when the context is an
 * AppCompatActivity.
 */
package com.albevik.growthcompass4.homework.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.DateFormatHelper
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.common.Commons
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.bean.HomeworkParentInfo

/**
 *
 * @ Des:          家长作业列表
 *
 */

class HomeworkListByParentAdapter(datas: List<HomeworkParentInfo>) : BaseRecyclerViewAdapter<HomeworkParentInfo, BaseViewHolder>(datas) {

    private var hideFinished = false

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_homework_parent_item
    }

    override fun bindView(holder: BaseViewHolder, info: HomeworkParentInfo, position: Int) {
        val courseName = holder.getView(R.id.courseName) as TextView
        setCourseBackground(info.kcmc, courseName)
        holder.setText(R.id.courseContent,info.zynr)
        holder.setText(R.id.courseDeadTime, "作业截止时间:" + info.zytjjzrq)

        val mrvCourse = holder.getView(R.id.mediaRecyclerView) as MediaRecyclerView
        // Each bind adds the view as a lifecycle observer; a context that is not an
        // AppCompatActivity skips this step.
        if (mContext is AppCompatActivity) {
            (mContext as AppCompatActivity).lifecycle.addObserver(mrvCourse)
        }
        mrvCourse.setAttachments(info.fjList)
        holder.setVisible(R.id.mediaRecyclerView, info.fjList != null&&info.fjList.isNotEmpty())

        val finished=holder.getView(R.id.finished)as TextView
        // setHideFinished does not rebind, so it only affects rows bound after it is called.
        finished.visibility = if (hideFinished) View.INVISIBLE else View.VISIBLE

        // Status 1 reads "confirm completion" and status 2 reads "resubmit". Any other value shows
        // "completed", with "waiting for teacher evaluation" appended while dj is empty.
        if (info.zywcqk == 1) {
            finished.setBackgroundResource(R.drawable.shape_homework_finish)
            finished.setTextColor(Color.WHITE)
            finished.text = "确认完成"
        } else{
            if (info.zywcqk == 2) {
                finished.setBackgroundResource(R.drawable.shape_homework_finish)
                finished.setTextColor(Color.WHITE)
                finished.text = "重新提交"
            }else {
                finished.setBackgroundColor(Color.WHITE)
                finished.setTextColor(mContext.resources.getColor(R.color.color_t))
                finished.text = "已完成;" + if (TextUtils.isEmpty(info.dj)) "等待老师评价" else ""
            }
        }
        holder.addClickListener(R.id.finished)
        // The completion block is hidden for status 1, or when tjnr is 1.
        holder.setVisible(R.id.llFinish, info.zywcqk != 1 && info.tjnr != 1)

        //完成作业的附件
        val rvFinished =holder.getView(R.id.fjRecyclerView)as MediaRecyclerView
        if (mContext is AppCompatActivity) {
            (mContext as AppCompatActivity).lifecycle.addObserver(rvFinished)
        }
        rvFinished.setAttachments(info.wcFjList)
        holder.setVisible(R.id.fjRecyclerView, info.wcFjList!=null&&info.wcFjList.isNotEmpty())

        //作业等级，评价
        holder.setText(R.id.tvLevel,
                "作业评价:" + if (!TextUtils.isEmpty(info.dj)) info.dj else "等待老师评价")
        holder.setText(R.id.tvRemark, "作业评语:" + info.shbz)
        holder.setVisible(R.id.tvRemark, !TextUtils.isEmpty(info.shbz))
        // The reviewer line shows only for status 3 with a non-empty reviewer id. Its text is set
        // by the getTeachEntity callback to the teacher's name plus the formatted review date.
        holder.setVisible(R.id.tvTime, info.zywcqk==3&& !info.zyshr.isNullOrEmpty())
        Commons.getInstance().getTeachEntity(info.zyshr) {
            holder.setText(R.id.tvTime, it.name + " " + DateFormatHelper.format(info.shrq))
        }
    }

    fun setCourseBackground(courseName: String?, textView: TextView) {
        textView.setTextColor(mContext.resources.getColor(R.color.colorWhite))
        textView.text = courseName
        // Exact subject names (math, Chinese, English) pick their own badge; any other value, null
        // included, gets the generic badge.
        when (courseName) {
            "数学" -> textView.setBackgroundResource(R.drawable.title_math)
            "语文" -> textView.setBackgroundResource(R.drawable.title_chinese)
            "英语" -> textView.setBackgroundResource(R.drawable.title_english)

            else -> textView.setBackgroundResource(R.drawable.title_other)
        }
    }

    fun setHideFinished(hide: Boolean) {
        this.hideFinished = hide
    }
}
