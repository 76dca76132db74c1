package contract

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.QuestionRecordBean

/** View of the teacher questionnaire: the answers the evaluator already gave. */
interface EvalutionView : IView {
    fun bindAnswerRecords(list: MutableList<QuestionRecordBean>)
}
