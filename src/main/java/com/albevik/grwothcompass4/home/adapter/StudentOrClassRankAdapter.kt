/*
 * Shows a ranking list where each row's number comes from its position, with the member's photo
 * and name, the organisation and a horizontal strip of growth-system icons. filterRankData sets
 * currentSystemId and the row data. buildRankList then uses currentSystemId and systemEntities to
 * pick, order and give logos to the RankBean items of each row. displayType controls two things:
 * whether the avatar and name are shown, and which rule picks the icon.
 */
package com.albevik.grwothcompass4.home.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevik.base.utils.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.RankBean
import com.albevik.grwothcompass4.home.bean.RankRoot

class StudentOrClassRankAdapter(datas: List<RankRoot>) :
        BaseRecyclerViewAdapter<RankRoot, BaseViewHolder>(datas) {
    /**
     * Lookup table for logos, level lists and PXH order numbers, matched by id against each
     * RankBean's growthId.
     */
    private var systemEntities: MutableList<GrowthSystemEntity> = mutableListOf()
    /**
     * Empty or null means all systems are shown; otherwise only the beans of this system are kept.
     */
    var currentSystemId: String? = null
    /**
     * A value of 1 shows the avatar and name, and 3 switches icons to score thresholds.
     * setDisplayType does not refresh, so a change shows on the next bind.
     */
    private var displayType = 1

    private var weekId: String? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_student_rank
    }

    override fun bindView(holder: BaseViewHolder, rankDataBean: RankRoot, position: Int) {

        // Any type other than 1 hides both the avatar and the name.
        if (displayType == 1) {
            val ivImage = holder.getView<CircleImageView>(R.id.item_student_rank_head)
            ImageLoader.getInstance().loadImage(mContext, rankDataBean.photo, ivImage, R.drawable.student_bodyimg)
            holder.setVisible(R.id.item_student_rank_head, true)
            holder.setVisible(R.id.item_student_rank_name, true)
        } else {
            holder.setVisible(R.id.item_student_rank_head, false)
            holder.setVisible(R.id.item_student_rank_name, false)
        }

        // The rank is the adapter position plus one, so mDatas must already be in rank order.
        holder.setText(R.id.tvNumber, "${position + 1}")
        holder.getView<TextView>(R.id.item_student_rank_name).text = rankDataBean.memberName
        holder.getView<TextView>(R.id.item_student_rank_class).text = rankDataBean.orgName
        val recycleView = holder.getView<RecyclerView>(R.id.item_student_rank_recycleview)
        // A new layout manager and nested adapter are built on every bind, so a recycled row never
        // keeps the previous row's icons.
        recycleView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val rankImageAdapter = RankImageAdapter(buildRankList(rankDataBean.growthSystemList))
        rankImageAdapter.setWeekId(weekId)
        recycleView.adapter = rankImageAdapter

    }

    /**
     * Replaces the lookup and rebinds every row, since logos and order numbers depend on it.
     */
    fun setSystemEntities(systemEntities: MutableList<GrowthSystemEntity>) {
        this.systemEntities = systemEntities
        notifyDataSetChanged()
    }

    fun setDisplayType(d: Int) {
        this.displayType = d
    }

    /**
     * Passed to each nested RankImageAdapter, and only takes effect on the next bind.
     */
    fun setWeekId(weekId: String?) {
        this.weekId = weekId
    }

    /**
     * With a system id, each row's growthSystemList is replaced in place. It becomes one RankBean
     * holding that id, the total score and the star count, or an empty list when totalStarNumber
     * is 0 or less.
     */
    fun filterRankData(systemId: String?, datas: List<RankRoot>) {

        currentSystemId = systemId
        if (TextUtils.isEmpty(systemId)) {
            this.mDatas = datas
        } else {
            datas.forEach { rankRoot ->
                val list: MutableList<RankBean> = mutableListOf()
                if (rankRoot.totalStarNumber > 0) {
                    // 只显示合格数据
                    val rankBean = RankBean()

                    rankBean.growthId = systemId
                    rankBean.totalScore = rankRoot.totalScore
                    rankBean.count = rankRoot.totalStarNumber
                    // Copies isStandard from the row's matching entry, and uses 0 when the row has
                    // none.
                    val isStandard =
                        rankRoot.growthSystemList.find { it.growthId == systemId }?.isStandard ?: 0

                    rankBean.isStandard = isStandard
                    list.add(rankBean)
                }
                rankRoot.growthSystemList = list
            }
            this.mDatas = datas
        }
        notifyDataSetChanged()
    }

    fun buildRankList(list: List<RankBean>?): MutableList<RankBean> {
        val newRankList: MutableList<RankBean> = mutableListOf()
        if (list.isNullOrEmpty()) return newRankList
        list.forEach {
            it.logo = resolveLogo(it.growthId, it.count, it)
            // With no system filter, every bean is kept, and a zero orderNum is filled from the
            // matching entity's PXH, or 0 if none matches.
            if (TextUtils.isEmpty(currentSystemId)) {
                if (it.orderNum == 0) {
                    it.orderNum = systemEntities.find { i -> i.id == it.growthId }?.PXH ?: 0
                }
                newRankList.add(it)
            } else {
                // With a filter, a bean is kept only if it belongs to that system and isStar is
                // true.
                if (currentSystemId == it.growthId) {
                    if (it.isStar) {
                        newRankList.add(it)
                    }
                }
            }
        }
        // Sorts ascending by orderNum. For example, order numbers 3, 1, 2 become 1, 2, 3.
        if (newRankList.size > 1) newRankList.sortBy { it.orderNum }
        return newRankList
    }

    /**
     * Returns null when no system entity matches the id.
     */
    private fun resolveLogo(systemId: String?, count: Int, info: RankBean): String? {
        val systemEntity = systemEntities.find { it.id == systemId }
        return if (displayType == 3) {
            //判断表格显示样式 1、2：个星方式，3：积分方式
            resolveLevelIcon(systemEntity, count, info)
        } else {
            val levelList = systemEntity?.levelList
            // Sorts the entity's level list in place from the highest levelCount down, so the
            // first match is the highest level reached. For example, with levels 1, 3 and 5 and a
            // count of 4, the icon for 3 is chosen.
            if (levelList?.size ?: 0 > 1) levelList?.sortByDescending { it.levelCount }
            levelList?.forEach {
                // 取大于等于当前星级的logo
                if (count >= it.levelCount) {
                    return it.levelIcon
                }
            }
            // When the count is below every level, the last item after sorting is used, which is
            // the icon of the lowest level.
            levelList?.lastOrNull()?.levelIcon
        }
    }

    fun resolveLevelIcon(it: GrowthSystemEntity?, count: Int, info: RankBean): String? {
        val levelList = it?.levelList
        // Without levels, the count is compared to advanceCount, which defaults to 0. Counts at or
        // above it get advanceImage, and lower counts get the plain logo.
        if (levelList.isNullOrEmpty()) {
            //旧模式处理
            val pxs2 = it?.advanceCount ?: 0
            return if (count >= pxs2) {
                it?.advanceImage
            } else {
                it?.logo
            }
        } else {
            // Sorted by startScore from high to low, so the first threshold at or below the count
            // wins.
            if (levelList?.size ?: 0 > 1) levelList?.sortByDescending { it.startScore }
            levelList?.forEach {
                // 取大于等于当前星级的logo
                if (count.toDouble() >= it.startScore) {
                    //积分模式处理
                    info.showCount = (count.toDouble() / it.startScore).toInt()
                    return it.levelIcon
                }
            }
            // When no threshold is reached, the lowest level's icon is used and showCount is left
            // unchanged.
            return levelList?.lastOrNull()?.levelIcon

        }
    }

}
