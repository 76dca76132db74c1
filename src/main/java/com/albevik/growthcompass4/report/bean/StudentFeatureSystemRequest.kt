package com.albevik.growthcompass4.report.bean

import com.albevik.base.entity.BaseBean

/**
 * Every field has a default, so unset ids stay null and unset numbers stay 0.
 */
class StudentFeatureSystemRequest(
    var NJorBJId: String? = null,
    var NJOrBJLX: Int = 0,
    var SSXN: String? = null,
    var ZCH: Int = 0,
    var SSXX: String? = null,
    var TXId: String? = null,
    var XQLX: Int = 0) : BaseBean<String>()
