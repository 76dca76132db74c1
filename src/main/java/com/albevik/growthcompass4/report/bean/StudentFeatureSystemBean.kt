/*
 * Mutable record of one student, with every field defaulted so that an empty instance can be
 * built.
 */
package com.albevik.growthcompass4.report.bean

class StudentFeatureSystemBean constructor(
    var XSId: String? = null,
    var XSMC: String? = null,
    var BJId: String? = null,
    var BJMC: String? = null,
    var photo: String? = null,
    var gender: Int = 0,
    var ZQDF: Double = 0.00,
    var JF: Double = 0.00)
