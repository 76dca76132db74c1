package com.albevik.growthcompass4.plan.contract

import com.albevik.growthcompass4.plan.bean.PlanCompletionBean
import com.zenlavex.lib.base.IView

interface PlanTeacherDetailView : IView {
    /** The server stored today's reminder. */
    fun onRemindSaved()

    /** The server stored the praise of these students. */
    fun onStudentsSubmitted(studentIds: List<String>)

    /** The students' completions of the plan in the asked range; null when the load failed. */
    fun onCompletionsLoaded(completions: List<PlanCompletionBean>?)
}
