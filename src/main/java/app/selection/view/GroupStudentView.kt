/*
 * Declares the view callbacks for showing nullable student and group lists and for scrolling to a
 * list position.
 */
package app.selection.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.StudentEntity

interface GroupStudentView:IView {
    fun showStudents(students:List<StudentEntity>?)
    fun showGroups(groups:List<GroupEntity>?)
    fun scrollToPosition(position:Int)
}
