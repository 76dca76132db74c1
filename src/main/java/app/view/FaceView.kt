package app.view

import com.albevik.base.entity.StudentEntity
import com.zenlavex.lib.base.IView

/** The face capture screen as StudentFacePresenter sees it. */
interface FaceView : IView {
    /** The student the face matched; null when none matched. */
    fun showStudent(student: StudentEntity?)

    fun showHeadImage(path: String)

    fun updateUploadState(success: Boolean)
}
