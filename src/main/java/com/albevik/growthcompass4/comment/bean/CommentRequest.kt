package com.albevik.growthcompass4.comment.bean

/**
 * The request of the comment calls: whose comments (studentId, or the class classId), of which
 * kind (commentType 1 teacher's, 2 classmates', 3 the student's own, 4 system), and for add, edit
 * and revoke the comment (id), its text and its author (userId).
 */
class CommentRequest {
    var id: String? = null
    var studentId: String? = null
    var classId: String? = null
    var commentType: Int = 0
    var content: String? = null
    var userId: String? = null
    var userName: String? = null
    var termId: String? = null
}
