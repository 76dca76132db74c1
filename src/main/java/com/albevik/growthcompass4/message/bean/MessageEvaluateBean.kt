package com.albevik.growthcompass4.message.bean

/**
 * A comment message (评语) as the server sends it; the views receive it whole.
 */
class MessageEvaluateBean
