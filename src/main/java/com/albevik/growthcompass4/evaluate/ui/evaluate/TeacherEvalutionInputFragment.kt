/*
 * Lets the user write one remark for a list of CollegePeople and hands it back through a callback.
 * The people arrive through the Bundle from newInstance and are copied into people in onCreate.
 * That same list backs the five-column grid adapter. On commit, a non-empty remark is written onto
 * every person and passed, with the list, to the listener set by setOnConfirmListener.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.CollegePeople
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.TeacherEvaluateInputAdapter
import com.albevik.growthcompass4.evaluate.databinding.FragmentTeacherEvalutionInputBinding
import java.util.ArrayList

class TeacherEvalutionInputFragment :
    BaseFragment<IView, BasePresenter<IView>, FragmentTeacherEvalutionInputBinding>() {

    private var confirmListener: ((List<CollegePeople>, String) -> Unit)? = null
    private var adapter: TeacherEvaluateInputAdapter? = null
    private val people: MutableList<CollegePeople> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.fragment_teacher_evalution_input

    override fun initData() {}

    override fun initListener() {
        mBinding?.apply {
            setOnClick(this.btnCommit)
        }
    }

    override fun initView() {
        mBinding?.apply {
            recyclerView.let {
                it.layoutManager = GridLayoutManager(mActivity, 5)
                adapter = TeacherEvaluateInputAdapter(this@TeacherEvalutionInputFragment.people)
                it.adapter = adapter
            }
        }
        // With exactly one person the field starts with that person's existing remark; with none
        // or several it is left empty.
        if (this.people.size == 1) {
            this.people.first().apply {
                mBinding?.etRemark?.setText(this.remark)
            }
        }
    }

    override fun loadData() {}

    override fun processClick(v: View) {
        if (v == mBinding?.btnCommit) {
            val txt = mBinding?.etRemark?.text?.toString()
            // Null or empty text stops here with a short toast, so no remark is written and the
            // listener is not called.
            if (txt.isNullOrEmpty()) {
                ToastUtils.showShort("请输入评价内容!")
                return
            } else {
                // People are changed in place, so the adapter's list and the list given to the
                // listener both hold the new remark.
                this.people.forEach {
                    it.remark = txt
                }
                this.confirmListener?.invoke(this.people, txt)
            }
        }
    }

    companion object FragmentFactory {
        @JvmStatic
        fun newInstance(list: ArrayList<CollegePeople>): TeacherEvalutionInputFragment {
            return TeacherEvalutionInputFragment().apply {
                arguments = Bundle().apply {
                    this.putParcelableArrayList("param1", list)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing list adds nothing, leaving the grid empty.
            this.getParcelableArrayList<CollegePeople>("param1").let {
                this@TeacherEvalutionInputFragment.people.addAll(it ?: listOf())
            }
        }
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setOnConfirmListener(l: ((List<CollegePeople>, String) -> Unit)?) {
        this.confirmListener = l
    }
}
