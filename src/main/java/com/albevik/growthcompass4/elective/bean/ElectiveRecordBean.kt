package com.albevik.growthcompass4.elective.bean

/**
 * An elective evaluation record of an index (indexId); indexName is filled from the school's
 * indexes when the server leaves it empty.
 */
class ElectiveRecordBean {
    var indexId: String? = null
    var indexName: String? = null
}
