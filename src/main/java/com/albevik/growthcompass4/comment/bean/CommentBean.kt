package com.albevik.growthcompass4.comment.bean

/**
 * A comment (成长总结) on a student: its kind (commentType), text, author and when it was written.
 */
class CommentBean {
    var id: String? = null
    var studentId: String? = null
    var commentType: Int = 0
    var content: String? = null
    var userId: String? = null
    var userName: String? = null
    var createTime: String? = null
}
