/*
 * Callback taking a term's id and name, either possibly null.
 */
package com.albevik.base.listener

interface OnTermChangedListener {
    fun onTermChanged(termId: String?, termName: String?)
}
