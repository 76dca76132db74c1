/*
 * Adapts a term-list callback to take a string and a bean, handing it filterTerms of both; a null
 * result throws.
 */
package com.albevik.base.common

import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TermEntity

fun Commons.termEntitiesCallback(block: (List<TermEntity>) -> Unit): (String, BaseBean<List<TermEntity>>) -> Unit = { t, b ->
    block(filterTerms(t, b.target)!!)
}
