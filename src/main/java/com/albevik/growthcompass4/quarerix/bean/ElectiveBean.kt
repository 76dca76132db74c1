package com.albevik.growthcompass4.quarerix.bean

/**
 * An elective the student took this term, with the points it earned the student.
 */
class ElectiveBean {
    var name: String? = null
    var logo: String? = null
    var managers: String? = null
    var studentScore: Double = 0.0
}
