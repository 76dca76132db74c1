package com.albevik.growthcompass4.message.bean

/**
 * An honour message as the server sends it; the view receives it whole.
 */
class MessageHonorInfo
