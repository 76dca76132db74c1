package com.albevik.growthcompass4.homework.bean

import com.albevik.base.entity.BaseBean

/**
 * Homework report of a class (bjId) and course (kcId) in a term (ssxq) of a school (ssxx) over a
 * period (rqlx).
 */
class HomeworkRequest : BaseBean<Any>() {
    var ssxx: String? = null
    var ssxq: String? = null
    var bjId: String? = null
    var kcId: String? = null
    var rqlx: Int = 0
}
