package com.albevik.growthcompass4.elective.bean

import com.albevik.base.entity.BaseBean

/**
 * An elective evaluation to save, as the screen builds it; the repository sends it on whole.
 */
class ElectiveEvaluateRequest : BaseBean<Any>()
