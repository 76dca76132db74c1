/*
 * Binds evaluation records into list rows showing a title, a score badge, a time and an attachment
 * icon. The title comes from buildDisplayText. When a record has no cached collegePeople name,
 * fillCollegeText looks the name up through Commons according to the adapter-wide type and stores
 * it back on the record, so later binds of that record skip the lookup. Set type before the list
 * is bound, since every bind reads it.
 */
package com.albevik.growthcompass4.report.adapter

import android.text.TextUtils
import android.widget.TextView

import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.EvalutionRecordInfo

class EvalutionRecordAdapter(datas: List<EvalutionRecordInfo>) : BaseRecyclerViewAdapter<EvalutionRecordInfo, BaseViewHolder>(datas) {

    var className: String? = null
    /**
     * Chooses the lookup that fillCollegeText uses: 1 and 2 fetch a user entity through a
     * callback, 3 fetches an org entity and 4 a group. Any other value leaves the title text as it
     * was.
     */
    var type: Int = 1

    override fun bindView(holder: BaseViewHolder, info: EvalutionRecordInfo, position: Int) {
        if (TextUtils.isEmpty(info.collegePeople)) {
            val tvAccountName = holder.getView<TextView>(R.id.evalutionRecordTitle)
            fillCollegeText(info, tvAccountName)
        } else {
            holder.setText(R.id.evalutionRecordTitle,
                buildDisplayText(info.collegePeople!!, info.indexName, info.clazzName))
        }

        val tvIndexScore = holder.getView<TextView>(R.id.indexScore)
        tvIndexScore.text = info.score.toString()
        // Zero counts as non-negative and gets the plus background; only scores below zero get the
        // less background.
        if (info.score < 0) {
            tvIndexScore.setBackgroundResource(R.drawable.score_shape_less)
        } else {
            tvIndexScore.setBackgroundResource(R.drawable.score_shape_plus)
        }

        holder.setText(R.id.evalutionRecordTime, info.createTime)

        // The icon shows only when the attachment list is non-null and has at least one entry.
        holder.setVisible(R.id.ivAttachment, info.attachList != null && info.attachList.isNotEmpty())
    }

    /**
     * Joins the optional className, name and indexName with tabs and always ends with a tab,
     * skipping an empty or null className. For example ("Li", "Reading", "C1") gives
     * "C1\tLi\tReading\t", and a null className gives "Li\tReading\t".
     */
    fun buildDisplayText(name: String, indexName: String, className: String?): String {
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(className)) {
            sb.append(className).append("\t")
        }
        return sb.append(name).append("\t").append(indexName).append("\t").toString()
    }

    fun fillCollegeText(info: EvalutionRecordInfo, tvAccountName: TextView) {
        when (type) {
            1 -> {
                // Type 1 passes 2 to getUserEntity and keeps the class name in the title, while
                // type 2 passes 1 and leaves it out. Both cache the name and set the title inside
                // the callback.
                Commons.instance.getUserEntity(2, info.collegeObjectId) { userEntity ->
                    info.collegePeople = userEntity.name
                    tvAccountName.text = buildDisplayText(userEntity.name, info.indexName, info.clazzName)
                }
            }
            2 -> {
                Commons.instance.getUserEntity(1, info.collegeObjectId) { userEntity ->
                    info.collegePeople = userEntity.name
                    tvAccountName.text = buildDisplayText(userEntity.name, info.indexName, null)
                }
            }
            3 -> {
                val entity = Commons.instance.getOrgEntityById(info.collegeObjectId)
                // If no org or group is found, the title is cleared and collegePeople stays
                // empty, so the next bind tries again.
                if (entity != null) {
                    info.collegePeople = entity.name
                    tvAccountName.text = buildDisplayText(entity.name, info.indexName, null)
                } else {
                    tvAccountName.text = ""
                }
            }
            // Works like type 3, but keeps clazzName in the title.
            4 -> {
                val group = Commons.instance.getGroupById(info.collegeObjectId)
                if (group != null) {
                    info.collegePeople = group.name
                    tvAccountName.text = buildDisplayText(
                        group.name, info.indexName, info.clazzName
                    )
                } else {
                    tvAccountName.text = ""
                }
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_evalution_record
    }
}
