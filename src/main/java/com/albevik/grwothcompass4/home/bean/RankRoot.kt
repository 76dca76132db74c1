package com.albevik.grwothcompass4.home.bean

/**
 * A ranked student or class with its standing in each growth system.
 */
class RankRoot {
    var photo: String? = null
    var memberName: String? = null
    var orgName: String? = null
    var totalStarNumber: Int = 0
    var totalScore: Double = 0.0
    var growthSystemList: MutableList<RankBean> = mutableListOf()
}
