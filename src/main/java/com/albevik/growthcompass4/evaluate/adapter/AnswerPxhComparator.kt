/*
 * Orders answers by ascending pxh, with a null pxh sorting before any value.
 */
package com.albevik.growthcompass4.evaluate.adapter

import com.albevik.base.entity.evaluate.QuestionAnswer
import kotlin.comparisons.compareValues

class AnswerPxhComparator : Comparator<QuestionAnswer> {
    override fun compare(a: QuestionAnswer, b: QuestionAnswer): Int {
       return compareValues(a.pxh, b.pxh)
    }
}
