package com.albevik.growthcompass4.evaluate.bean

/**
 * An answer the user gave to a question index (indexId) in an earlier stage, with its text (wdda).
 */
class StageRecordBean {
    var indexId: String? = null
    var wdda: String? = null
}
