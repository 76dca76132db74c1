/*
 * Orders answers by ascending pxh, nulls first; QuestionAdapter.notify sorts with it, while
 * bindView uses AnswerPxhComparator.
 */
package com.albevik.growthcompass4.evaluate.adapter

import com.albevik.base.entity.evaluate.QuestionAnswer
import kotlin.comparisons.compareValues

class AnswerPxhComparatorAlt : Comparator<QuestionAnswer> {
    override fun compare(a: QuestionAnswer, b: QuestionAnswer): Int {
       return compareValues(a.pxh, b.pxh)
    }
}
