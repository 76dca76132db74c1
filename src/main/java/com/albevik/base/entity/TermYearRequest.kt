/*
 * Holds a request's fields; only SJFL has no default, so callers must always supply it.
 */
package com.albevik.base.entity

data class TermYearRequest(
    var GetType: Int = 2,
    var SJGS: String? = null,
    var SJFL: Int,
    var XNFL: Int = 2,

    ) : BaseBean<TermYearRequest>()
