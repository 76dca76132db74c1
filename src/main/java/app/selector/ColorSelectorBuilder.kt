package app.selector

import android.content.res.ColorStateList

/** Builds a ColorStateList: one colour while a state is on, another otherwise. */
class ColorSelectorBuilder private constructor() {
    private val states = ArrayList<IntArray>()
    private val colors = ArrayList<Int>()

    /** [stateColor] while [state] (e.g. android.R.attr.state_checked) is on, [normalColor] otherwise. */
    fun stateColor(state: Int, stateColor: Int, normalColor: Int): ColorSelectorBuilder = apply {
        states.add(intArrayOf(state)); colors.add(stateColor)
        states.add(intArrayOf(-state)); colors.add(normalColor)
    }

    fun build(): ColorStateList = ColorStateList(states.toTypedArray(), colors.toIntArray())

    companion object {
        @JvmStatic fun create(): ColorSelectorBuilder = ColorSelectorBuilder()
    }
}
