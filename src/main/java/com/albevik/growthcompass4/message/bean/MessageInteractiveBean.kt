package com.albevik.growthcompass4.message.bean

/**
 * An interactive message as the server sends it; the presenter passes it on whole.
 */
class MessageInteractiveBean
