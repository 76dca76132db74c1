/*
 * Shows one survey question's answer options as numbered checkboxes and tracks the chosen ones in
 * selectedPositions, a list of row indexes that alone decides each checkbox's checked state. The
 * constructor pre-selects every option whose id matches a result's zbId and copies that result's
 * pjnr into the option's input. A click toggles the index, first clearing the others in single
 * mode, and then rebinds every row. Rows with wzsr equal to 1 also carry an EditText that is shown
 * while the row is checked and writes back through a per-row watcher. getSelectedBeans turns the
 * indexes back into beans for the caller.
 */
package com.albevik.growthcompass4.notice.adapter

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.KeyboardUtils
import com.albevik.growthcompass4.notice.R
import com.albevik.growthcompass4.notice.bean.SurveyAnswerBean
import com.albevik.growthcompass4.notice.bean.SurveyResultInfo

class SurveyAnswerAdapter(
    datas: List<SurveyAnswerBean>?,
    list: List<SurveyResultInfo>?,
    single: Boolean,
    finished: Boolean
) :
    BaseRecyclerViewAdapter<SurveyAnswerBean, BaseViewHolder>(datas) {

    private var single = true
    private var finished = false
    /**
     * Indexes are kept in the order they were selected, with pre-selected rows added in data
     * order, and getSelectedBeans returns beans in this same order.
     */
    val selectedPositions = mutableListOf<Int>()
    var listener: SurveyAnswerListener? = null

    init {
        this.finished = finished
        this.single = single
        datas?.forEachIndexed { index, item ->
            val resultInfo = list?.find { it.zbId == item.id }
            resultInfo?.let {
                item.input = it.pjnr
                selectedPositions.add(index)
            }

        }
    }

    interface SurveyAnswerListener {
        fun onOptionClick(view: View)
        fun onInputClick(view: View)
    }

    override fun bindView(holder: BaseViewHolder, bean: SurveyAnswerBean, position: Int) {
        val tvAnswerName = holder.getView(R.id.tvAnswerName) as AppCompatCheckBox

        if (single) {
            tvAnswerName.setButtonDrawable(R.drawable.checkbox_evalution)
        } else {
            tvAnswerName.setButtonDrawable(R.drawable.checkbox_style)
        }
        tvAnswerName.text = "${position + 1}.${bean.zbmc}"
        // Checked state comes only from selectedPositions, so a recycled row never keeps the state
        // of the row it showed before.
        tvAnswerName.isChecked = selectedPositions.contains(position)
        tvAnswerName.isEnabled = !finished // 根据finished状态设置可用性
        tvAnswerName.setOnClickListener {
            // 处理点击事件
            KeyboardUtils.hideSoftInput(it)
            // The listener is told before the toggle, so the outer adapter can move focus off any
            // open input first.
            listener?.onOptionClick(it)
            //如果已经完成则直接返回
            if (finished) return@setOnClickListener
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(position)
            } else {
                // For example, in single mode with [2] selected, tapping row 4 gives [4], while
                // multi mode gives [2, 4].
                if (single) selectedPositions.clear()
                selectedPositions.add(position)
            }
            // A full rebind is needed because in single mode the previously checked row must also
            // be redrawn unchecked.
            notifyDataSetChanged()
        }

        val etInput = holder.getView(R.id.etInput) as EditText
        tvAnswerName.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && bean.wzsr == 1) {
                etInput.visibility = View.VISIBLE
            } else {
                etInput.visibility = View.GONE
            }
        }
        (etInput.getTag(R.id.etInput) as? TextWatcher)?.let { etInput.removeTextChangedListener(it) }
        etInput.setText(bean.input)
        etInput.setOnClickListener {
            KeyboardUtils.showSoftInput(it)
            listener?.onInputClick(it)
        }
        //判断是否允许问卷答案输入框
        if (bean.wzsr == 1) {
            etInput.isEnabled = !finished
            // 如果已完成且输入框为空，直接隐藏输入框
            if (finished && TextUtils.isEmpty(bean.input)) {
                etInput.visibility = View.GONE
            } else {
                // 根据选中状态显示/隐藏
                holder.setVisible(R.id.etInput, tvAnswerName.isChecked)
            }
            // The watcher is tagged on the view so the next bind of this view can find and detach
            // it.
            val watcher = SurveyAnswerTextWatcher(bean, this, position)
            etInput.addTextChangedListener(watcher)
            etInput.setTag(R.id.etInput, watcher)
        } else {
            etInput.visibility = View.GONE
        }
    }

    fun getSelectedBeans(): MutableList<SurveyAnswerBean> {
        return ArrayList<SurveyAnswerBean>().apply {
            if (selectedPositions.isEmpty()) return@apply
            selectedPositions.forEach {
                add(mDatas[it])
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_survey_answer
    }

}
