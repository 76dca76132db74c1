package com.albevik.growthcompass4.quarerix.bean

import com.google.gson.annotations.SerializedName

/**
 * A course's result in a special (study) report: term score and level, the final grade (ZDJ), and
 * the student's, class and grade evaluation and composite scores and averages. A score of -1 means absent.
 */
open class ChartChildSpecialBean {
    var courseId: String? = null
    var courseName: String? = null
    var score: Double = 0.0
    var level: String? = null
    @SerializedName("ZDJ")
    private var zdj: String? = null
    var evaluateScore: Double = 0.0
    var classEvaluateScore: Double = 0.0
    var gradeEvaluateScore: Double = 0.0
    var compositeScore: Double = 0.0
    var classCompositeScore: Double = 0.0
    var gradeCompositeScore: Double = 0.0
    var classAverage: Double = 0.0
    var gradeAverage: Double = 0.0

    fun getZDJ() = zdj
}
