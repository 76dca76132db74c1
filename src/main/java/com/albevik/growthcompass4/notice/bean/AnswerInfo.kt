package com.albevik.growthcompass4.notice.bean

/**
 * An answer given: the option id, its score (surveys) and the text typed.
 */
class AnswerInfo(var id: String?, var score: Double, var text: String?) {
    constructor(id: String?, text: String?) : this(id, 0.0, text)
}
