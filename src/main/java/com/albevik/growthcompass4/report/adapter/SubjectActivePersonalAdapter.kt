/*
 * Shows a subject activity detail list with two kinds of row. Beans marked active become a summary
 * row with a logo, a name and a rounded star count; the others are evaluation records.
 * getItemViewType picks the kind for each bean, getLayoutId maps it to a layout, and bindView
 * branches on the holder's view type. Evaluation rows fill in the evaluator and date, an optional
 * remark, a nested index list and media attachments. Clicks in the nested list reach the stored
 * listener with the outer row's position.
 */
package com.albevik.growthcompass4.report.adapter

import com.albevik.growthcompass4.quarerix.adapter.SetupDetailStarChildAdapter as ReportStarPersonalChildAdapter
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.DateFormatHelper
import com.albevik.base.utils.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.PersonalSubjectActiveBean

/**
 * 个人学科活动明细
 * @property datas MutableList<PersonalSubjectActiveBean>
 */
class SubjectActivePersonalAdapter(datas: MutableList<PersonalSubjectActiveBean>) : BaseRecyclerViewAdapter<PersonalSubjectActiveBean, BaseViewHolder>(datas) {

    /**
     * This value is returned for active beans and must differ from whatever super.getItemViewType
     * returns, so that getLayoutId can tell the two layouts apart.
     */
    private val activeViewType: Int = 1795
    private var itemClickListener: OnItemClickListener?=null

    override fun bindView(holder: BaseViewHolder, bean: PersonalSubjectActiveBean, position: Int) {
        if (activeViewType==holder.itemViewType){

            val view = holder.getView<CircleImageView>(R.id.ivLogoView)
            ImageLoader.getInstance().load(mContext,bean.activeLogo,view,R.drawable.shaky_defaultimg)
            holder.setText(R.id.tvActiveName,bean.activeName)
            val tvTotalStar = holder.getView<TextView>(R.id.tvTotalStar)
            tvTotalStar.text=buildStarText(bean.totalStar)
        }else{
            // The evaluator name and the formatted time are joined by two tab characters.
            holder.setText(R.id.evalutionTime,bean.pjrxm+"\t\t"+
                    DateFormatHelper.formatDate(bean.pjsj))
            holder.setText(R.id.evalutionContent,bean.bz)
            // The remark view is hidden when bz is null or empty, since TextUtils.isEmpty treats
            // both as empty.
            holder.setVisible(R.id.evalutionContent, !TextUtils.isEmpty(bean.bz))
            bindChildRecycler(holder,bean, position)
            val mediaView: MediaRecyclerView = holder.getView(R.id.mediaView)
            // The media view is registered as a lifecycle observer only when the context is an
            // AppCompatActivity.
            mContext.let {
                if (it is AppCompatActivity) {
                    it.lifecycle.addObserver(mediaView)
                }
            }
            mediaView.setHasAdded(false)
            mediaView.setAttachments(bean.fjList)

            val ivActitveType = holder.getView<ImageView>(R.id.ivActitveType)
            // An hdxs of 1 or 2 picks its own icon, and every other value picks the third.
            ivActitveType.setImageResource(when(bean.hdxs){
                1->{ R.drawable.icon_discuss_self}
                2->{ R.drawable.icon_discuss_mutual}
                else->{ R.drawable.icon_discuss_proactive}
            })
            holder.setVisible(R.id.ivActitveType,false)

        }

    }

    override fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        super.setOnItemClickListener(onItemClickListener)
        this.itemClickListener=onItemClickListener
    }


    private fun bindChildRecycler(holder: BaseViewHolder,info: PersonalSubjectActiveBean, position: Int) {
        val rvDatas: RecyclerView = holder.getView(R.id.childRecycler)
        val manager = LinearLayoutManager(mContext)
        manager.isSmoothScrollbarEnabled = true
        manager.isAutoMeasureEnabled = true
        rvDatas.layoutManager = manager
        rvDatas.setHasFixedSize(true)
        rvDatas.isNestedScrollingEnabled = false
        rvDatas.isFocusableInTouchMode = false
        // A null indexList becomes an empty list, so the child adapter always receives a list.
        val adapterChild = ReportStarPersonalChildAdapter(info.indexList ?: mutableListOf())
        // a click on a child item reports the position of this row
        adapterChild.setOnItemClickListener(OnItemClickListener { _, _ ->
            itemClickListener?.onItemClickListener(holder.itemView,position)
        })
        rvDatas.adapter = adapterChild
    }



    /**
     * The count is rounded by adding 0.5 and truncating, so 3.5 gives "4颗星" and 3.4 gives "3颗星".
     * The color and size spans cover every character except the last two, which leaves only the
     * digits styled.
     */
    fun buildStarText(starCount: Double): SpannableString {
        val string ="${(starCount+0.5).toInt()}颗星"
        val spanString=SpannableString(string)
        val spanStar=ForegroundColorSpan(Color.parseColor("#ffba00"))
        val sizeSpan=RelativeSizeSpan(1.2f)
        spanString.setSpan(spanStar, 0, string.length-2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spanString.setSpan(sizeSpan, 0, string.length-2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spanString
    }

    override fun getItemViewType(position: Int): Int {
        // This reads mDatas directly, so the position must lie within the current data list.
        return if (mDatas[position].isActive){
            activeViewType
        }else{
            super.getItemViewType(position)
        }
    }
    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == activeViewType){
         R.layout.item_subject_active_personal_active
        }else{
            R.layout.item_subject_active_personal
        }
    }
}
