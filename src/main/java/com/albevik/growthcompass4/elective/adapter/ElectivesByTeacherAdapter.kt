/*
 * Shows elective cards with logo, name, participant counts, managers, type, date range and
 * description. The two count templates are string resources that are read on the first bind and
 * then cached. They are formatted with the counts and parsed as HTML, so markup in the resources
 * shows as styled text. The status frame is hidden on every bind.
 */
package com.albevik.growthcompass4.elective.adapter

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.albevik.base.utils.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.TimeUtils
import com.albevik.base.entity.ElectiveBean
import com.albevik.growthcompass4.elective.R
import java.text.SimpleDateFormat
import java.util.Locale

class ElectivesByTeacherAdapter(datas: List<ElectiveBean>?) :
    BaseRecyclerViewAdapter<ElectiveBean, BaseViewHolder>(datas) {
    private var joinNumTemplate: String? = null
    private var totalNumTemplate: String? = null

    private var dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    private var dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun bindView(holder: BaseViewHolder, electiveBean: ElectiveBean, position: Int) {
        // Both templates are set on the first bind, which the `!!` calls below rely on.
        if (joinNumTemplate == null) {
            joinNumTemplate = mContext.resources.getString(R.string.String_elective_join_num)
        }
        if (totalNumTemplate == null) {
            totalNumTemplate = mContext.resources.getString(R.string.String_elective_total_num)
        }
        val imageView = holder.getView<ImageView>(R.id.iv_elective_loco)
        ImageLoader.getInstance().loadImage(
            mContext, electiveBean.logo, imageView,
            R.drawable.img_nature_img
        )
        holder.setText(R.id.tv_elective_name, electiveBean.name)
        val tv_join_num = holder.getView<TextView>(R.id.tv_join_num)
        val tv_total_num = holder.getView<TextView>(R.id.tv_total_num)
        // A `memberJoinType` of 2 shows fixed text instead of counts and makes the total
        // INVISIBLE, so it keeps its space in the layout. Any other value must restore VISIBLE,
        // because a recycled view may still be hidden.
        if (electiveBean.memberJoinType == 2) {
            tv_join_num.text = "按班级参与"
            tv_total_num.visibility = View.INVISIBLE
        } else {
            tv_join_num.text =
                Html.fromHtml(String.format(joinNumTemplate!!, electiveBean.currentCount))
            tv_total_num.visibility = View.VISIBLE
            tv_total_num.text = Html.fromHtml(String.format(totalNumTemplate!!, electiveBean.totalCount))
        }
        holder.setText(R.id.tv_teacher, electiveBean.managers)
        holder.setText(R.id.tv_type,  electiveBean.typeName)
        // Begin and end times are each cut from yyyy-MM-dd HH:mm:ss text to yyyy-MM-dd text and
        // then joined with "~".
        holder.setText(
            R.id.tv_time,
            TimeUtils.String2String(
                electiveBean.beginTime,
                dateTimeFormat, dateFormat
            ) + "~" +
                    TimeUtils.String2String(
                        electiveBean.endTime,
                        dateTimeFormat, dateFormat
                    )
        )
        // A null description shows a fixed placeholder.
        holder.setText(R.id.tv_content, electiveBean.description?:"无")
        holder.setVisible(R.id.fl_status, false)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_elective;
    }


}
