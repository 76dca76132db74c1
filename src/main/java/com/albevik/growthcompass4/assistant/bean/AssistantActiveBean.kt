package com.albevik.growthcompass4.assistant.bean

/**
 * An active the assistant suggests to a student, as the server sends it; the presenter passes it
 * on whole.
 */
class AssistantActiveBean
