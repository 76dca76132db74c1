/*
 * One dimension's score in a class report, keyed by dimension id, with a score of zero until one
 * is set.
 */
package com.albevik.grwothcompass4.home.bean

class ReportByDimensionBean {
    var dimensionId: String? = null
    var score: Double = 0.0
}
