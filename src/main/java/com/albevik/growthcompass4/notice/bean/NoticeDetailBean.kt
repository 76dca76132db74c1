package com.albevik.growthcompass4.notice.bean

/**
 * A notice opened: its text, the survey questions it asks (none for a plain notice) and the options
 * the user chose when he answered before (answered; empty until then).
 */
class NoticeDetailBean {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var createTime: String? = null
    var createUserId: String? = null
    var questions: List<QuestionBean>? = null
    var answered: List<QuestionAnserBean>? = null
}
