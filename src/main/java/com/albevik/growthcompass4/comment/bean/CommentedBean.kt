package com.albevik.growthcompass4.comment.bean

/**
 * A comment a student received, as the server sends it; the app passes it on whole.
 */
class CommentedBean
