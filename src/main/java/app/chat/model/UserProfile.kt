/*
 * Plain profile filled by LoginContext and RequestContext; userType defaults to 1 and every other
 * field to null.
 */
package app.chat.model

class UserProfile {
    var userId: String? = null
    var userType: Int = 1
    var xsm:String? = null
    var classNumber: Int? = null
    var className:String? = null
    var gradeNumber: Int? = null
    var schoolId :String? = null
    var schoolCode:String? = null

}
