package com.albevik.growthcompass4.assistant.bean

/**
 * An activity (or elective) the user assists in: its name, the classes it covers and its dates.
 */
class AssistantActiveBean {
    var id: String? = null
    var name: String? = null
    var classNames: String? = null
    var beginTime: String? = null
    var endTime: String? = null
}
