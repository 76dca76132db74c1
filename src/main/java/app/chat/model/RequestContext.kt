/*
 * When it is constructed, copies the current user's id, type, xsm, school and class details from
 * Commons.instance into params, the same way LoginContext fills its profile.
 */
package app.chat.model

import com.albevik.base.common.Commons

class RequestContext {
    var title: String? = null
    var remark: String? = null
    var enabled: Boolean = true
    /**
     * Starts as a fresh IntHolder holding 0, but is nullable and can be replaced or cleared.
     */
    var holder: IntHolder? = IntHolder()
    var params: UserProfile? = null


    init {
        val userInfo = UserProfile()
        val user = Commons.instance.userBean
        if (user != null) {
            userInfo.userId = user.userId
            userInfo.userType = (user.userType)
            userInfo.xsm = user.xsm
            val school = Commons.instance.getSchoolEntity()
            // The school and class lookups are independent, so a missing one leaves only its own
            // fields null.
            if (school != null) {
                userInfo.schoolId = school.schoolId
                userInfo.schoolCode = school.schoolCode
            }
            val clazz = Commons.instance.getOrgEntityById(user.classId)
            if (clazz != null) {
                userInfo.className = clazz.name
                userInfo.classNumber = clazz.number
                userInfo.gradeNumber = clazz.gradeNumber
            }
        }
        params = userInfo
    }
}
