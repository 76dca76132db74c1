/*
 * Builds a profile from the current user, school and class held by Commons.instance when it is
 * constructed; the token starts as null and is set elsewhere.
 */
package app.chat.model

import com.albevik.base.common.Commons

class LoginContext {
    var token: String? = null
    var profile: UserProfile? = null


    init {
        val userInfo = UserProfile()
        val user = Commons.instance.userBean
        // With no current user, the profile stays a default UserProfile, with userType 1 and every
        // other field null.
        if (user != null) {
            userInfo.userId = user.userId
            userInfo.userType = (user.userType)
            userInfo.xsm = user.xsm
            val school = Commons.instance.getSchoolEntity()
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
        profile = userInfo
    }
}
