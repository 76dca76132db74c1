/*
 * Binds group members as rows with an avatar, a name and a delete button, and can render the last
 * position as an add button instead. getItemViewType picks that add type, and bindView skips
 * member binding for it. The delete button is visible and gets a click listener only in edit mode.
 */
package com.albevik.manage.adapter

import app.common.AvatarLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.entity.request.GroupMember
import com.albevik.manage.R

class GroupMemberAdapter(datas: MutableList<GroupMember>) :
    BaseRecyclerViewAdapter<GroupMember, BaseViewHolder>(datas) {
    val memberViewType = 774
    val addViewType = 1795
    private var showAddButton: Boolean = true
    fun setShowAddButton(show: Boolean) {
        this.showAddButton = show
    }

    override fun bindView(holder: BaseViewHolder, t: GroupMember, position: Int) {
        if (holder.getItemViewType() != addViewType) {
            val view = holder.getView<CircleImageView>(R.id.item_member_head)
            AvatarLoader.loadMemberAvatar(mContext, t.photo, view, t.gender)
            holder.setText(R.id.item_member_name, t.name)
            holder.setVisible(R.id.item_member_delete, isEdit)
            if (isEdit) {
                holder.addClickListener(R.id.item_member_delete)
            }
        }

    }

    /**
     * When showAddButton is true, the last item in the list is rendered as the add button and
     * never as a member. An empty or null list gives no match, so no add row appears.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showAddButton && position == mDatas?.size?.minus(1)) {
            addViewType
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (addViewType == viewType) R.layout.item_manage_added else R.layout.item_mamage_member
    }
}
