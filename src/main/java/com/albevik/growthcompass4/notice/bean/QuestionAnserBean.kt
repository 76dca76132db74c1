package com.albevik.growthcompass4.notice.bean

/**
 * An option (DAId) the user chose earlier.
 */
class QuestionAnserBean {
    var DAId: String? = null
}
