/*
 * Shows each CollegePeople in a list row as a circular avatar with the person's name below it,
 * using the item_teacher_evaluate_input layout for every row.
 */
package com.albevik.growthcompass4.evaluate.adapter

import app.common.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.CollegePeople
import com.albevik.growthcompass4.evaluate.R

class TeacherEvaluateInputAdapter(datas: List<CollegePeople>) :
    BaseRecyclerViewAdapter<CollegePeople, BaseViewHolder>(datas) {

    override fun bindView(holder: BaseViewHolder, info: CollegePeople, position: Int) {
        // The loader gets the user type and gender as well as the head image, all passed straight
        // from the CollegePeople entry.
        AvatarLoader.loadAvatar(mContext,
            info.getHead(),
            holder.getView(R.id.ivHead) as CircleImageView,
            info.getUserType(),
            info.gender
        )

        holder.setText(R.id.tvName, info.getName());
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_teacher_evaluate_input;
    }
}
