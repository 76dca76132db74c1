package com.albevik.grwothcompass4.zone.bean

/**
 * A student's points (jf) in the class ranking.
 */
class ClassesRankBean {
    var id: String? = null
    var jf: Double = 0.0
    var name: String? = null
    var gender: Int = 0
    var photo: String? = null
}
