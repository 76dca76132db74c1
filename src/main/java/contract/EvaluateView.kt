package contract

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean

/** View of an index-evaluation fragment: the records of an earlier stage, for backfill. */
interface EvaluateView : IView {
    fun onLoadStageRecords(stageRecordList: List<StageRecordBean>?)
}
