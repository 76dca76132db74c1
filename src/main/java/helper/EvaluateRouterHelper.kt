package helper

import android.app.Activity
import router.Router

/**
 * Opens a further evaluation of the same evaluation (bottom-bar button type 2): the evaluate
 * screen for the evaluator pjr, without a chosen person.
 */
object EvaluateRouterHelper {
    @JvmStatic
    fun openEvaluate(
        activeId: String?, evationId: String?, pjr: String?, redundancy: String?, classId: String?,
        gradeId: String?, stageId: String?, evalutionFormat: Int, hdxx: Int, evaluatedObject: Int,
        activity: Activity
    ) {
        Router.getInstance().build("/evaluate/EvaluateActivity")
            .withString("activeId", activeId)
            .withString("evationId", evationId)
            .withString("pjr", pjr)
            .withString("redundancy", redundancy)
            .withString("classId", classId)
            .withString("gradeId", gradeId)
            .withString("stageId", stageId)
            .withInt("evalutionFormat", evalutionFormat)
            .withInt("hdxx", hdxx)
            .withInt("evaluatedObject", evaluatedObject)
            .navigation(activity)
    }
}
