/*
 * View of a group's members: it shows the list, replaces it, or removes the member at a position.
 */
package groupview

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.request.GroupMember

/**
 * 小组成员的视图接口
 */
interface GroupMemberView : IView {
    fun showMembers(members: MutableList<GroupMember>)
    fun refreshMembers(members: MutableList<GroupMember>?)
    fun removeMemberAt(position: Int)
}
