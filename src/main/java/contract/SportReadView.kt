package contract

import com.albevik.grwothcompass4.home.bean.SportReadAnalyzeBean
import com.zenlavex.lib.base.IView

interface SportReadView : IView {
    /** The sport or reading analysis, one list per series; g is the caller's tag, passed back. */
    fun onAnalyzeLoaded(list: List<List<SportReadAnalyzeBean>>?, g: Int)
}
