package com.albevik.growthcompass4.comment.bean

/**
 * The request for the comments a student received, as the server sends it; the app passes it on whole.
 */
class CommentedRequest
