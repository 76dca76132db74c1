package app.common

import android.graphics.Color
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout

/** The colours charts and refresh spinners draw with, first colour first. */
object ChartColors {
    private val COLORS = listOf(
        Color.parseColor("#3A8CF6"), Color.parseColor("#2CC09C"), Color.parseColor("#FFB53B"),
        Color.parseColor("#F46C6C"), Color.parseColor("#9B7CF2"), Color.parseColor("#4CC9F0"),
        Color.parseColor("#F78FB3"), Color.parseColor("#8BC34A")
    )

    @JvmStatic fun colors(): List<Int> = COLORS
    @JvmStatic fun getColors(): List<Int> = COLORS

    /** Pie slices: done, not done, in progress. */
    @JvmStatic fun pieColors(): List<Int> = listOf(COLORS[1], COLORS[3], COLORS[2])

    @JvmStatic
    fun applyColors(layout: SwipeRefreshLayout?) {
        layout?.setColorSchemeColors(*COLORS.toIntArray())
    }
}
