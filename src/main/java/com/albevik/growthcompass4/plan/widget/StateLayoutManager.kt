package com.albevik.growthcompass4.plan.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * Swaps a content view for an empty view in the same place: attach puts the empty view (hidden)
 * beside the target in the target's parent, showEmpty / showContent switch which one shows.
 */
class StateLayoutManager private constructor(private val target: View, private val emptyView: View) {

    fun attach(activity: Activity) {
        if (emptyView.parent != null) return
        val parent = target.parent as ViewGroup
        emptyView.visibility = View.GONE
        parent.addView(emptyView, parent.indexOfChild(target) + 1, target.layoutParams)
    }

    fun showEmpty() {
        target.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    fun showContent() {
        emptyView.visibility = View.GONE
        target.visibility = View.VISIBLE
    }

    class Builder(private val activity: Activity) {
        private var target: View? = null
        private var emptyView: View? = null

        fun setTarget(view: View) = apply { target = view }

        fun setEmptyView(view: View) = apply { emptyView = view }

        fun build() = StateLayoutManager(target!!, emptyView!!)
    }
}
