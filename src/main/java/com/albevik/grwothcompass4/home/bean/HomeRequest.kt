/*
 * Carries the school id, term id and term year for a home-data request.
 */
package com.albevik.grwothcompass4.home.bean

import com.albevik.base.entity.BaseBean

class HomeRequest : BaseBean<Any>() {
    var schoolId: String? = null
    var termId: String? = null
    var termYear: String? = null
}
