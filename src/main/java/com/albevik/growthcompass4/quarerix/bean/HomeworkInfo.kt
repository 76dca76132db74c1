/*
 * Holds a name with counts of finished and unfinished items, zero by default.
 */
package com.albevik.growthcompass4.quarerix.bean

class HomeworkInfo {
    var name: String? = null
    var finishCount: Int = 0
    var unfinishCount: Int = 0
}
