package contract

interface ProgressAnalysisPresenter {
    /** activeType: 1 自评, 2 互评, 4 主评; begin/end bound the evaluation time. */
    fun loadAnalysis(orgId: String?, gradeNum: Int, activeId: String?, begin: String?, end: String?, activeType: Int, isShared: Boolean = false)
}
