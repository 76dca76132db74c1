/*
 * BaseBean subclass adding the fields ssxx and xqId and the term's begin and end times.
 */
package com.albevik.growthcompass4.report.bean

import com.albevik.base.entity.BaseBean

class ReportCenterRequest : BaseBean<Any>() {
    var ssxx: String? = null
    var xqId: String? = null
    var termBeginTime: String? = null
    var termEndTime: String? = null
}
