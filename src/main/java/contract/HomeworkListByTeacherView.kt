package contract

import com.albevik.growthcompass4.homework.bean.HomeworkTeacherInfo
import com.zenlavex.lib.base.IView

interface HomeworkListByTeacherView : IView {
    /** One page of the teacher's homework; null when the server sent none. */
    fun showHomeworkList(list: List<HomeworkTeacherInfo>?)
}
