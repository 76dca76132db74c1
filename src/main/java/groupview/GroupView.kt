/*
 * Receives the group once the add request has produced it.
 */
package groupview

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.GroupEntity

/**
 * 添加小组的视图接口
 */
interface GroupView : IView {
    fun showGroupAdded(group: GroupEntity)
}
