/*
 * Request body with school, student and term ids plus a status code.
 */
package com.albevik.growthcompass4.quarerix.bean

import com.albevik.base.entity.BaseBean

class QuareRixRequest(
    var schoolId: String?,
    var studentId: String?,
    var termId: String?
) : BaseBean<Any>() {
    var status: Int = 0
}
