package app.view

import com.albevik.base.entity.StudentEntity
import com.zenlavex.lib.base.IView

/** The face photo screen as FacePhotoPresenter sees it. */
interface FacePhotoView : IView {
    fun showStudent(student: StudentEntity)

    fun showUpdateSuccess()
}
