package com.albevik.growthcompass4.comment.bean

/**
 * A system comment template, as the server sends it; the app passes it on whole.
 */
class CommentSystemBean
