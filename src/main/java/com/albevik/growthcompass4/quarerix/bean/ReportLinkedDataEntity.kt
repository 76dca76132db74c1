package com.albevik.growthcompass4.quarerix.bean

/**
 * An active linked to the report (QTHD): its name, association type (5 sport, 6 reading) and the
 * minutes spent in it in the term, with the remark given.
 */
class ReportLinkedDataEntity {
    var name: String? = null
    var associationType: Int = 0
    var times: Int = 0
    var remark: String? = null
}
