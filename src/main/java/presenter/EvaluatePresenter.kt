package presenter

import com.zenlavex.lib.base.BasePresenter
import contract.EvaluateView

/** Presenter of the index-evaluation fragments; the host does the loading and the submit. */
class EvaluatePresenter : BasePresenter<EvaluateView>()
