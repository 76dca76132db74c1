package com.albevik.base.utils

import com.albevik.base.listener.OnTermChangedListener

/**
 * Holds the one screen listening for a change of the current term (the zone header). Nothing in
 * the tree switches terms yet; a term switch would call the listener's onTermChanged.
 */
class TermChangedHelper private constructor() {
    private var listener: OnTermChangedListener? = null

    fun setOnTermChangedListener(listener: OnTermChangedListener) {
        this.listener = listener
    }

    fun removeListener() {
        listener = null
    }

    companion object {
        private val INSTANCE = TermChangedHelper()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
