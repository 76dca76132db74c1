/*
 * Renders a member ranking with order, name, score and avatar, and marks the top three positions
 * with medal images. setActiveId chooses which score is shown and reorders the data. With no
 * activity id the total df is used; otherwise each member's scores are summed over the entries
 * matching that activity. updateData sets the member type, which chooses the avatar style, and
 * hands the new list to the base class.
 */
package com.albevik.growthcompass4.report.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.entity.MenuType
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.TotalFormBean
import java.text.DecimalFormat

/**
 * 总天梯
 */
class TotalFormListAdapter (datas:MutableList<TotalFormBean>?) :
    BaseRecyclerViewAdapter<TotalFormBean, BaseViewHolder>(datas){


    /**
     * A null, empty or "0" value means the total score; any other value selects one activity type.
     */
    private var activeId: String? = null
    /**
     * A value of 1 loads a gender avatar, and any other value loads a plain avatar.
     */
    private var memberType:Int=1

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_total_form
    }
    override fun bindView(holder: BaseViewHolder, bean: TotalFormBean, position: Int) {
        holder.setText(R.id.tvOrder,(position+1).toString())
        holder.getView<TextView>(R.id.tvName).text = bean.name ?: ""
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 12.5 shows as
        // 12.5 and 12.0 shows as 12.
        holder.setText(R.id.tvScore, DecimalFormat("#.##").format(getScore(bean)))
        if (memberType==1){
            AvatarLoader.loadGenderAvatar(mContext,bean.path,holder.getView<ImageView>(R.id.ivHead),bean.gender)
        }else{
            AvatarLoader.loadAvatar(mContext,bean.path,holder.getView<ImageView>(R.id.ivHead))
        }
        val ivHeadBg = holder.getView<ImageView>(R.id.ivHeadBg)
        when (position) {
            0 -> {
                ivHeadBg.setImageResource(R.drawable.icon_total_formfirst)
                ivHeadBg.visibility = View.VISIBLE

            }
            1 -> {
               ivHeadBg.setImageResource(R.drawable.icon_total_formsecond)
                ivHeadBg.visibility = View.VISIBLE

            }
            2 -> {
                ivHeadBg.setImageResource(R.drawable.icon_total_formthird)
                ivHeadBg.visibility = View.VISIBLE
            }
            else -> {
                // Later rows hide the medal with INVISIBLE, so its space is kept and the rows stay
                // aligned.
                ivHeadBg.visibility = View.INVISIBLE
                ivHeadBg.setImageResource(R.drawable.icon_total_formthird)
            }
        }
    }

    fun setActiveId(activeId: String?) {
        this.activeId = activeId
       // The comparator swaps its arguments, which sorts in descending order so the highest df
       // comes first.
       if (activeId.isNullOrEmpty() || activeId=="0"){
            if (mDatas.size > 1) {
                mDatas.sortWith(kotlin.Comparator { o1, o2 ->
                    compareValues(o2?.df, o1?.df)
                })
            } }else{
          // Each tempScore is reset to zero and then summed over the matching activiList entries;
          // for example, matching entries of 2.0 and 3.5 give 5.5. A matching entry whose df is
          // null makes the !! throw.
          mDatas.forEach {
              it.tempScore=0.0
              it.activiList.filter { obj ->
                  obj.activeId == MenuType.findTypeByCode(activeId)
              }
                  .forEach { item ->
                  it.tempScore = it.tempScore!!
                      .plus(item.df!!)
              }
          }
          if (mDatas.size > 1) {
                mDatas.sortWith(kotlin.Comparator { o1, o2 ->
                    compareValues(o2?.tempScore, o1?.tempScore)
                })
            }
      }
        // All rows are rebound after sorting, which also refreshes the order numbers and medals.
        notifyDataSetChanged()
    }

    private fun getScore(bean: TotalFormBean): Double {
        // A null, empty or "0" id shows the total df here. Any other id goes through
        // findTypeByCode.
        return if (activeId.isNullOrEmpty() || activeId=="0"){
            bean.df
        } else{
            var score=0.0
            bean.activiList.forEach {
                if (MenuType.findTypeByCode(activeId)==it.activeId){
                    score+=it.df
                }
            }
            score
        }
    }

    /**
     * memberType is set first, so it is already in place when the new list binds.
     */
    fun updateData(datas: MutableList<TotalFormBean>,memberType:Int) {
        this.memberType=memberType
        super.notify(datas)
    }

}
