/*
 * Asks to load one activity by term, user, time range and grade.
 */
package app.evaluate.view

interface ActiveContract {
    fun getActive(
        activeId: String?, termId: String?, userId: String?, userType: Int?,
        beginTime: String?, endTime: String?, gradeNumber: Int, isReport: Boolean
    )
}
