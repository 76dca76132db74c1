package contract

import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.zenlavex.lib.base.IView

/** The scan-evaluate grid: the indexes under a scanned second-to-last index, and the save's outcome. */
interface ScanEvaluateSecondToLastView : IView {
    /** message: the server's refusal, or null; list: null when the load failed. */
    fun onIndexesLoaded(message: String?, list: MutableList<EvalutionIndexInfo>?)

    fun onSaveResult(isSuccess: Boolean)
}
