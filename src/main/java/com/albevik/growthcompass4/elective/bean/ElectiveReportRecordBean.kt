package com.albevik.growthcompass4.elective.bean

/**
 * An elective report record of an index (zbId); indexName comes from the school's indexes.
 */
class ElectiveReportRecordBean {
    var zbId: String? = null
    var indexName: String? = null
}
