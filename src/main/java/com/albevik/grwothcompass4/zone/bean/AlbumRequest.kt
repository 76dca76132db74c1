package com.albevik.grwothcompass4.zone.bean

import com.albevik.base.entity.BaseBean

/**
 * The album posts of a class (classId) in a term (termId).
 */
class AlbumRequest : BaseBean<Any>() {
    var classId: String? = null
    var termId: String? = null
}
