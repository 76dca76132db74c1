/*
 * Lists survey questions, with header rows marked isIndex, and shows each question row as either a
 * free-text box (xzlx equal to 3) or a nested SurveyAnswerAdapter of options, then gathers the
 * answers into SurveyQuestionInfo objects for submission. Option lists come from answersByQuestion
 * and saved answers from resultsByQuestion; when resultsByQuestion is non-empty, every nested
 * adapter is built in finished mode. Nested adapters are built during binding and cached by
 * position, so setResultsByQuestion should be called before updateAnswers, which clears that cache
 * and passes the new list to the base class. collectQuestionInfos reads selections from the cached
 * adapters and stops at the first incomplete or invalid answer with a toast and a null result.
 */
package com.albevik.growthcompass4.notice.adapter

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.KeyboardUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.AnswerInfo
import com.albevik.growthcompass4.notice.bean.SurveyAnswerBean
import com.albevik.growthcompass4.notice.bean.SurveyQuestionBean
import com.albevik.growthcompass4.notice.bean.SurveyQuestionInfo
import com.albevik.growthcompass4.notice.bean.SurveyResultInfo

class SurveyQuestionAdapter(datas: List<SurveyQuestionBean>) :
    BaseRecyclerViewAdapter<SurveyQuestionBean, BaseViewHolder>(datas) {

    //维护每个item的答案适配器
    private val answerAdapters: MutableMap<Int, SurveyAnswerAdapter> = mutableMapOf()
    /**
     * Keyed by the question id when sslb is 4 and otherwise by sslb as a string, so, for example,
     * all questions with sslb 3 share the list under "3".
     */
    private val answersByQuestion: MutableMap<String, List<SurveyAnswerBean>> = mutableMapOf()
    /**
     * Keyed by question id; each list may hold results for several course and teacher pairs, which
     * getResultsFor separates.
     */
    private val resultsByQuestion: MutableMap<String, List<SurveyResultInfo>> = mutableMapOf()
    /**
     * Header rows use this type in getItemViewType and getLayoutId to get their own layout.
     */
    private val indexViewType = 123
    /**
     * Holds the option input last clicked in any nested adapter, so an option click elsewhere can
     * take focus away from it.
     */
    private var focusedView: View? = null

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == indexViewType) {
            R.layout.item_survey_question_index
        } else R.layout.item_survey_question
    }

    override fun getItemViewType(position: Int): Int {
        //判断是否为索引标题
        return if (datas[position].isIndex) {
            indexViewType
        } else super.getItemViewType(position)
    }

    override fun bindView(holder: BaseViewHolder, bean: SurveyQuestionBean, position: Int) {
        if (holder.itemViewType == indexViewType) {
            holder.setText(R.id.tvSurveyIndex, bean.indexTitle)
        } else {
            //设置课程信息
            val tvTitle = holder.getView(R.id.tvTitle) as TextView
            val currentCourse = bean.courseBean
            if (currentCourse == null) {
                tvTitle.text = ""
                tvTitle.visibility = View.GONE
            } else if (bean.sslb == 3) {
                //值为课程信息时显示
                //获取上一个课程信息
                val lastCourse = if (position == 0) null else datas[position - 1].courseBean
                // A course title is shown only on the first row of a run of rows with the same
                // course: the first row, a row after one without a course, or a row whose course
                // differs from the previous one by equals. For example, rows with courses A, A, B
                // show titles on rows 1 and 3 only.
                if (lastCourse == null) {
                    if (TextUtils.isEmpty(currentCourse.jsxm)) {
                        tvTitle.text = "${currentCourse.kcmc}老师满意度调查"
                    } else tvTitle.text = "${currentCourse.kcmc}(${currentCourse.jsxm})老师满意度调查"
                    tvTitle.visibility = View.VISIBLE
                } else if (lastCourse != currentCourse) {
                    if (TextUtils.isEmpty(currentCourse.jsxm)) {
                        tvTitle.text = "${currentCourse.kcmc}老师满意度调查"
                    } else tvTitle.text = "${currentCourse.kcmc}(${currentCourse.jsxm})老师满意度调查"

                    tvTitle.visibility = View.VISIBLE
                } else {
                    tvTitle.text = ""
                    tvTitle.visibility = View.GONE
                }
            } else {
                tvTitle.text = ""
                tvTitle.visibility = View.GONE
            }
            //设置标题内容
            holder.setText(R.id.tvQuestionName, "${bean.realOrder}.${bean.pjxmc}")
            val recyclerView = holder.getView(R.id.answerRecycler) as RecyclerView
            val etContent = holder.getView(R.id.etContent) as AppCompatEditText
            // The box starts unfocusable so a tap does not open the keyboard by itself; the click
            // listener decides whether to make it editable.
            etContent.isFocusable = false
            //判断问题类型
            val xzlx = bean.xzlx
            if (xzlx == 3) {//主观题
                recyclerView.visibility = View.GONE
                etContent.visibility = View.VISIBLE
                (etContent.getTag(R.id.etContent) as? TextWatcher)?.let { etContent.removeTextChangedListener(it) }
                // A saved result's pjnr takes priority over text typed earlier in this session.
                val answerList = resultsByQuestion.get(bean.id)
                val currentResult = answerList?.firstOrNull()
                if (currentResult != null) {
                    etContent.setText(currentResult.pjnr)
                } else {
                    etContent.setText(bean.inputText)
                }
                etContent.setOnClickListener {
                    // Editing is allowed only when no results were loaded at all, or none exist
                    // for this question, which keeps saved answers read-only.
                    if (resultsByQuestion.isEmpty() || answerList.isNullOrEmpty()) {
                        focusView(etContent)
                        KeyboardUtils.showSoftInput(it)
                    }
                }
                etContent.addTextChangedListener(
                    SurveyQuestionTextWatcher(
                        bean,
                        this,
                        position
                    ).also { etContent.setTag(R.id.etContent, it) }
                )
            } else {
                recyclerView.visibility = View.VISIBLE
                etContent.visibility = View.GONE
                val layoutManager = LinearLayoutManager(recyclerView.context)
                layoutManager.isSmoothScrollbarEnabled = true
                layoutManager.isAutoMeasureEnabled = true
                recyclerView.layoutManager = layoutManager
                recyclerView.setHasFixedSize(true)
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.isFocusableInTouchMode = false
                var adapter: SurveyAnswerAdapter? = null
                // The nested adapter is cached per row position so its selections survive the row
                // being scrolled away and rebound.
                if (answerAdapters.containsKey(position)) {
                    adapter = answerAdapters[position]
                    if (adapter == null) {
                        adapter = SurveyAnswerAdapter(
                            answersByQuestion[if (bean.sslb == 4) bean.id else bean.sslb.toString()],
                            getResultsFor(
                                bean.id,
                                bean.courseBean?.kcId,
                                bean.courseBean?.jsId
                            ),
                            xzlx == 1,
                            resultsByQuestion.isNotEmpty()
                        )
                    }
                } else {
                    // Single-choice mode when xzlx is 1; finished mode whenever any results were
                    // loaded.
                    adapter = SurveyAnswerAdapter(
                        answersByQuestion[if (bean.sslb == 4) bean.id else bean.sslb.toString()] as MutableList<SurveyAnswerBean>?,
                        getResultsFor(
                            bean.id,
                            bean.courseBean?.kcId,
                            bean.courseBean?.jsId
                        ),
                        xzlx == 1,
                        resultsByQuestion.isNotEmpty()
                    )
                    answerAdapters[position] = adapter
                }
                adapter?.let {
                    // The listener is set on every bind so option clicks and input clicks all
                    // share this adapter's focusedView.
                    it.listener = object : SurveyAnswerAdapter.SurveyAnswerListener {
                        override fun onOptionClick(view: View) {
                            blurView(focusedView)
                        }

                        override fun onInputClick(view: View) {
                            focusedView = view
                            focusView(focusedView)
                        }
                    }
                    recyclerView.adapter = it
                }
            }
        }
    }

    /**
     * Keeps only results whose jsId and kcId equal the given ids, compared with ==, so a question
     * without a course (both ids null) matches only results whose ids are both null.
     */
    fun getResultsFor(
        questionId: String?,
        courseId: String?,
        teacherId: String?
    ): MutableList<SurveyResultInfo> {
        return mutableListOf<SurveyResultInfo>().apply {
            resultsByQuestion[questionId]?.forEach {
                if (it.jsId == teacherId && it.kcId == courseId) {
                    this.add(it)
                }
            }

        }
    }

    /**
     * Clearing the cache discards every nested adapter and its selections, so the next bind builds
     * new ones from the new options and the current resultsByQuestion.
     */
    fun updateAnswers(datas: MutableList<SurveyQuestionBean>, map: Map<String, List<SurveyAnswerBean>>) {
        answersByQuestion.clear()
        answersByQuestion.putAll(map)
        answerAdapters.clear()
        notify(datas)
    }

    /**
     * Only replaces the map and does not redraw; the change reaches rows when updateAnswers or
     * another rebind follows.
     */
    fun setResultsByQuestion(map: Map<String, List<SurveyResultInfo>>) {
        resultsByQuestion.clear()
        if (map.isEmpty()) return
        resultsByQuestion.putAll(map)
    }

    /**
     * Index rows are skipped. A free-text question yields one info holding its inputText with an
     * empty id and a score of 0.0, and a choice question yields one info per selected option
     * holding that option's id, zbdf and input.
     */
    fun collectQuestionInfos(): MutableList<SurveyQuestionInfo>? {
        val result = mutableListOf<SurveyQuestionInfo>()
        mDatas.forEachIndexed { index, question ->
            if (!question.isIndex) {
                if (question.xzlx == 3) {
                    val questionInfo = SurveyQuestionInfo()
                    questionInfo.questionId = question.id
                    questionInfo.type = question.sslb
                    questionInfo.wjdalx = question.xzlx
                    question.courseBean?.let {
                        questionInfo.courseId = it.kcId
                        questionInfo.teacherId = it.jsId
                    }
                    val answerInfoList: MutableList<AnswerInfo> = mutableListOf()
                    if (containsUnsupportedChar(question.inputText)) {
                        ToastUtils.showShort("\"${question.pjxmc}\"未完成调查!输入的内容包含不支持内容，比如表情图像、乱码文字等!")
                        return null
                    }
                    answerInfoList.add(
                        AnswerInfo("", 0.0, question.inputText)
                    )
                    questionInfo.daList = answerInfoList
                    result.add(questionInfo)
                } else {
                    // Selections come only from the cached adapter for this row position, and a
                    // row without one counts as having no selection.
                    val answers: MutableList<SurveyAnswerBean>? = answerAdapters[index]?.getSelectedBeans()
                    if (answers.isNullOrEmpty()) {
                        ToastUtils.showShort("${question.courseBean?.kcmc ?: ""}老师\"${question.pjxmc}\"未完成调查!")
                        // Any failure returns null at once and drops the infos already collected,
                        // so the caller gets either all questions or none.
                        return null
                    }
                    answers.forEach {
                        // A selected option with wzsr equal to 1 also needs its text box filled
                        // in.
                        if (it.wzsr == 1 && TextUtils.isEmpty(it.input)) {
                            if (question.courseBean != null) {
                                ToastUtils.showShort("请完成${question.courseBean!!.kcmc}老师\"${question.pjxmc}\"调查内容!")
                            } else {
                                // The label is chosen by sslb: 1 and 2 each give their own word,
                                // and other values give none.
                                ToastUtils.showShort("请完成${if (question.sslb == 1) "学校" else (if (question.sslb == 2) "班级" else "")}\"${question.pjxmc}\"调查内容!")
                            }
                            return null
                        }
                        val questionInfo = SurveyQuestionInfo()
                        questionInfo.questionId = question.id
                        questionInfo.type = question.sslb
                        questionInfo.wjdalx = question.xzlx
                        question.courseBean?.let {
                            questionInfo.courseId = it.kcId
                            questionInfo.teacherId = it.jsId
                        }
                        val answerInfoList: MutableList<AnswerInfo> = mutableListOf()
                        if (containsUnsupportedChar(it.input)) {
                            ToastUtils.showShort("${question.courseBean?.kcmc ?: ""}\"${question.pjxmc}\"未完成调查!输入的内容包含不支持内容，比如表情图像、乱码文字等!")
                            return null
                        }
                        answerInfoList.add(
                            AnswerInfo(it.id, it.zbdf, it.input)
                        )
                        questionInfo.daList = answerInfoList
                        result.add(questionInfo)
                    }
                }
            }
        }
        return result
    }

    fun containsUnsupportedChar(source: String?): Boolean {
        if (source.isNullOrEmpty()) return false
        source.forEach {
            if (isValidChar(it)) return true
        }
        return false
    }

    // 字符不在允许范围内时返回true
    fun isValidChar(codePoint: Char): Boolean {
        // Allowed are NUL, tab, LF, CR, U+0020 to U+D7FF and U+E000 to U+FFFD. Since a Char is one
        // UTF-16 unit, the halves of a surrogate pair (U+D800 to U+DFFF) and U+FFFE and U+FFFF
        // fall outside these ranges, so any character needing two units, such as most emoji, is
        // flagged.
        return !((codePoint == '\u0000') ||
                (codePoint == '\u0009') ||
                (codePoint == '\n') ||
                (codePoint == '\r') ||
                (codePoint in '\u0020'..'\uD7FF') ||
                (codePoint  in '\uE000'..'\uFFFD') ||
                (codePoint.code  in 0x10000..0x10FFFF))
    }

    /**
     * Used when an option input is clicked or the free-text box may be edited; focus is requested
     * before focusability is turned on.
     */
    fun focusView(view: View?) {
        view?.let {
            //重新获取焦点
            it.requestFocus()
            //可触摸
            it.isFocusableInTouchMode = true
            //可聚焦
            it.isFocusable = true
        }
    }

    /**
     * Called on any option click with the last clicked input, which then stays untouchable and
     * unfocusable until focusView is called on it again.
     */
    fun blurView(view: View?) {
        view?.let {
            //重新获取焦点
            it.requestFocus()
            //不可触摸
            it.isFocusableInTouchMode = false
            //不可聚焦
            it.isFocusable = false
        }
    }
}
