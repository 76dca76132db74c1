/*
 * Binds draggable group rows with the group name and a delete button that is shown only in edit
 * mode.
 */
package com.albevik.manage.adapter

import android.widget.TextView
import com.zenlavex.lib.base.BaseItemDragAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ResHelper
import com.albevik.base.entity.GroupEntity
import com.albevik.manage.R

open class GroupAdapter(groups:MutableList<GroupEntity>) : BaseItemDragAdapter<GroupEntity, BaseViewHolder>(groups) {
    override fun bindView(holder: BaseViewHolder, t: GroupEntity, position: Int) {
        holder.let {
            it.setText(R.id.item_group_name, t.name)
            it.setVisible(R.id.item_group_delete, isEdit)
            it.addClickListener(R.id.item_group_delete)
            // Both branches set the drawables because holders are recycled, so a row first bound
            // in edit mode would otherwise keep the edit icon after edit mode ends.
            if (isEdit) {
                val textView = it.getView<TextView>(R.id.item_group_name)
                textView.setCompoundDrawables(null, null, ResHelper.getDrawable(mContext, R.drawable.mode_edit), null)
            } else {
                it.getView<TextView>(R.id.item_group_name).setCompoundDrawables(null, null, null, null)
            }
        }

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_manage_group
    }
}
