package com.albevik.growthcompass4.homework.bean

/**
 * A grade (dj) a teacher can give a finished homework.
 */
class HomeworkLevelInfo {
    var dj: String? = null
}
