/*
 * Binds each ElectiveBean to an item_elective row in the signed-up list, showing logo, name, join
 * and total counts, managers, type, time range and description. It also sets a status line and an
 * action button whose text, visibility, icon and text color depend on sigUpResult, and for result
 * 1 also on auditStatus. The two count format strings are read from resources on the first bind
 * and cached in fields for later rows. The action button is registered as a click target, so the
 * click is handled outside this adapter.
 */
package com.albevik.growthcompass4.elective.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import app.common.DateFormatHelper

import com.albevik.base.utils.image.ImageLoader

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ResHelper
import com.albevik.base.entity.ElectiveBean
import com.albevik.growthcompass4.elective.R

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * <p>
 *     选修 - 已报名adapter
 * </p>
 *
 */

class ElectivesSignedAdapter(datas: List<ElectiveBean>?) : BaseRecyclerViewAdapter<ElectiveBean, BaseViewHolder>(datas) {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    /**
     * Stays null until the first bindView and is then reused. It serves as a String.format pattern
     * with currentCount as its only argument, and the output is parsed with Html.fromHtml, so the
     * resource may carry HTML markup; totalNumFormat works the same way with totalCount.
     */
    private var joinNumFormat: String? = null
    private var totalNumFormat: String? = null
    /**
     * Indexed directly by sigUpResult for values 0, 2, 3, 4 and 5; index 1 is never read, because
     * the success case builds its text from auditStatus instead. Only entry 2 holds the "?"
     * placeholder.
     */
    private val statusTexts = arrayOf(
        "报名处理中",
        "报名成功",
        "报名失败，你在?类别已报名数已达到上限",
        "报名失败,你的已报名数已达到上线",
        "报名失败,此活动人数已满",
        "报名失败,该年级可报名人数已满"
    )

    /**
     * Every row starts with the button labelled "取消报名"; the failure and rejection branches relabel
     * it "重新报名", and the pending branch hides it.
     */
    override fun bindView(holder: BaseViewHolder, electiveBean: ElectiveBean, position: Int) {

        if (joinNumFormat == null) {
            joinNumFormat = mContext.resources.getString(R.string.String_elective_join_num)
        }

        if (totalNumFormat == null) {
            totalNumFormat = mContext.resources.getString(R.string.String_elective_total_num)
        }
        val ivLogo = holder.getView(R.id.iv_elective_loco) as ImageView
        ImageLoader.getInstance().loadImage(mContext, electiveBean.logo, ivLogo, R.drawable.img_nature_img)
        holder.setText(R.id.tv_elective_name, electiveBean.name)
        (holder.getView(R.id.tv_join_num) as TextView).text =
            Html.fromHtml(String.format(joinNumFormat!!, electiveBean.currentCount))
        (holder.getView(R.id.tv_total_num) as TextView).text =
            Html.fromHtml(String.format(totalNumFormat!!, electiveBean.totalCount))
        holder.setText(R.id.tv_teacher, electiveBean.managers)
        holder.setText(R.id.tv_type, electiveBean.typeName)
        // Shows the formatted begin and end times joined by "~", for example "start~end".
        holder.setText(
            R.id.tv_time,
            DateFormatHelper.formatDate(electiveBean.beginTime) + "~" + DateFormatHelper.formatDate(electiveBean.endTime)
        )
        // A null or empty description is replaced by a fixed notice, so the text view is never
        // left blank.
        holder.setText(
            R.id.tv_content,
            if (TextUtils.isEmpty(electiveBean.description)) "该活动没有描述信息" else electiveBean.description
        )

        //报名
        holder.setText(R.id.tv_enter, "取消报名")
        // The same view id carries both the cancel and the re-apply action, which can be told
        // apart only by the row's sigUpResult and auditStatus.
        holder.addClickListener(R.id.tv_enter)

        val tvStatus = holder.getView(R.id.tv_status) as TextView
        // 0 is pending (orange clock, button hidden), 1 is signed up and split by audit state, 2
        // to 5 are specific failures (red icon, re-apply), and any other value gets a generic
        // failure.
        when (electiveBean.sigUpResult) {
            //后台正在处理
            0 -> {
                tvStatus.text = statusTexts[electiveBean.sigUpResult]
                // While the backend is still processing, no cancel or re-apply action is offered.
                holder.setVisible(R.id.tv_enter, false)

                tvStatus.setCompoundDrawables(
                    ResHelper.getDrawable(
                        mContext,
                        R.drawable.icon_sma_time
                    ), null, null, null
                )
                tvStatus.setTextColor(mContext.resources.getColor(R.color.color_elective_ffa517))
            }
            //报名成功
            1 -> {
                // auditStatus 1 means awaiting review and 2 means approved; in both cases the
                // button keeps the cancel label set earlier.
                if (electiveBean.auditStatus == 1) {
                    holder.setVisible(R.id.tv_enter, true)
                    tvStatus.text = "已报名，等待审核"
                    tvStatus.setCompoundDrawables(
                        ResHelper.getDrawable(
                            mContext,
                            R.drawable.icon_sma_time
                        ), null, null, null
                    )
                    tvStatus.setTextColor(mContext.resources.getColor(R.color.color_elective_ffa517))
                } else if (electiveBean.auditStatus == 2) {
                    holder.setVisible(R.id.tv_enter, true)
                    tvStatus.text = "已报名，审核通过"
                    tvStatus.setCompoundDrawables(
                        ResHelper.getDrawable(
                            mContext,
                            R.drawable.icon_g_adopt
                        ), null, null, null
                    )
                    tvStatus.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
                } else if (electiveBean.auditStatus == 3) {
                    // The reviewer's note is appended after the comma. For example,
                    // auditDecription "名额不足" gives "已报名，审核不通过,名额不足"; an empty note leaves the text
                    // ending in the comma.
                    tvStatus.text = "已报名，审核不通过," +
                        if (TextUtils.isEmpty(electiveBean.auditDecription)) "" else electiveBean.auditDecription
                    holder.setVisible(R.id.tv_enter, true)
                    holder.setText(R.id.tv_enter, "重新报名")
                    tvStatus.setCompoundDrawables(
                        ResHelper.getDrawable(
                            mContext,
                            R.drawable.icon_r_noadopt
                        ), null, null, null
                    )
                    tvStatus.setTextColor(mContext.resources.getColor(R.color.color_elective_fc663d))
                }
            }
            2 -> {
                holder.setVisible(R.id.tv_enter, true)
                holder.setText(R.id.tv_enter, "重新报名")

                // the "?" placeholder is filled with the category name
                val statusText = statusTexts[electiveBean.sigUpResult]
                // For example, typeName "体育" turns statusTexts[2] into "报名失败，你在体育类别已报名数已达到上限".
                if (statusText.contains("?")) {
                    tvStatus.text = statusText.replace("?", electiveBean.typeName)
                } else {
                    tvStatus.text = statusText
                }
                tvStatus.setCompoundDrawables(
                    ResHelper.getDrawable(
                        mContext,
                        R.drawable.icon_r_noadopt
                    ), null, null, null
                )
                tvStatus.setTextColor(mContext.resources.getColor(R.color.color_elective_fc663d))
            }
            // These three results display their own array entry unchanged, since the value equals
            // the index.
            3,4,5 -> {
                holder.setVisible(R.id.tv_enter, true)
                holder.setText(R.id.tv_enter, "重新报名")

                tvStatus.text = statusTexts[electiveBean.sigUpResult]
                tvStatus.setCompoundDrawables(
                    ResHelper.getDrawable(
                        mContext,
                        R.drawable.icon_r_noadopt
                    ), null, null, null
                )
                tvStatus.setTextColor(mContext.resources.getColor(R.color.color_elective_fc663d))
            }
            else -> {
                //报名失败
                holder.setVisible(R.id.tv_enter, true)
                holder.setText(R.id.tv_enter, "重新报名")
                // Values outside 0..5, including negatives, land here with fixed text, so
                // statusTexts is never indexed out of range.
                tvStatus.text = "报名失败!状态未知!"
                tvStatus.setCompoundDrawables(
                    ResHelper.getDrawable(
                        mContext,
                        R.drawable.icon_r_noadopt
                    ), null, null, null
                )
                tvStatus.setTextColor(mContext.resources.getColor(R.color.color_elective_fc663d))
            }
        }
    }

    /**
     * Every row uses the same layout whatever the viewType.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_elective
    }
}
