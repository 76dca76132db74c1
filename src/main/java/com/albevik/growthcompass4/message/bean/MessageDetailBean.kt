package com.albevik.growthcompass4.message.bean

/**
 * A message's detail as the server sends it; the presenter passes it on whole.
 */
class MessageDetailBean
