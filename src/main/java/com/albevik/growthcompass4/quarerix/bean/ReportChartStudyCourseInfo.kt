package com.albevik.growthcompass4.quarerix.bean

import com.albevik.base.entity.quarerix.StudyModelBean

/**
 * A course row of the study model: name, value, and the template telling how to show it
 * (studyType 2 = score).
 */
class ReportChartStudyCourseInfo {
    var name: String? = null
    var value: String? = null
    var template: StudyModelBean? = null
}
