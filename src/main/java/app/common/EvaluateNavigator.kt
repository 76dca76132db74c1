package app.common

import android.app.Activity
import com.albevik.base.entity.evaluate.ActiveEntity
import router.Router

/**
 * Opens the evaluation of one person (a student, or a teacher: evaluatedObject 2) in an activity:
 * "/evaluate/EvaluateActivity".
 */
object EvaluateNavigator {
    const val REQUEST_EVALUATE = 0x0705

    @JvmStatic
    fun navigate(
        activity: Activity, active: ActiveEntity?, termId: String?, evationId: String?, redundancy: String?,
        collegePeopleId: String?, peopleName: String?, hdxx: Int, classId: String?, stageId: String?
    ) = startEvaluate(activity, active, termId, evationId, redundancy, collegePeopleId, peopleName, hdxx,
        classId, active?.evaluatedObject ?: 1, 0, stageId)

    /** groupEvaluate 1: the person is a group (its members are evaluated together). */
    @JvmStatic
    fun startEvaluate(
        activity: Activity, active: ActiveEntity?, termId: String?, evationId: String?, redundancy: String?,
        collegePeopleId: String?, peopleName: String?, hdxx: Int, classId: String?, evaluatedObject: Int,
        groupEvaluate: Int, stageId: String?
    ) {
        Router.getInstance().build("/evaluate/EvaluateActivity")
            .withString("activeId", active?.id)
            .withString("termId", termId)
            .withString("evationId", evationId ?: active?.id)
            .withString("redundancy", redundancy)
            .withString("collegePeopleId", collegePeopleId)
            .withString("peopleName", peopleName)
            .withInt("hdxx", if (hdxx == 0) 1 else hdxx)
            .withString("classId", classId)
            .withInt("evaluatedObject", evaluatedObject)
            .withBoolean("isGroupEvaluate", groupEvaluate == 1)
            .withString("stageId", stageId)
            .navigation(activity, REQUEST_EVALUATE)
    }
}
