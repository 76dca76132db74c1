package com.albevik.growthcompass4.comment.bean

/**
 * The request of the comment calls, as the server sends it; the app passes it on whole.
 */
class CommentRequest
