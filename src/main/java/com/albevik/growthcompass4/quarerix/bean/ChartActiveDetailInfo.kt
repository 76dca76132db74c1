package com.albevik.growthcompass4.quarerix.bean

/**
 * One evaluation in an active's detail: the active, total stars, indexes, comment and images.
 */
class ChartActiveDetailInfo {
    var activeLogo: String? = null
    var activeName: String? = null
    var totalScore: Double = 0.0
    var indexList: MutableList<ChartActiveIndexDetailBean> = mutableListOf()
    var comment: String? = null
    var images: MutableList<String>? = null
}
