package com.albevik.growthcompass4.comment.bean

/**
 * A comment (成长总结) on a student, as the server sends it; the app passes it on whole.
 */
class CommentBean
