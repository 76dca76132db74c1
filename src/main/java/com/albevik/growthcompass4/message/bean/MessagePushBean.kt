package com.albevik.growthcompass4.message.bean

/**
 * A pushed message as the server sends it; the presenter passes it on whole.
 */
class MessagePushBean
