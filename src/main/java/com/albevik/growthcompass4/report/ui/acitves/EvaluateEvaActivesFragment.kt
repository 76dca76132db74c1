/*
 * Shows actives in a three-column grid, sorted by the pinyin form of their names, and forwards
 * taps to a callback set by the host. initData asks the view model to load actives. Each emission
 * of activesLiveData then replaces the backing list, sorts it and hands it to the adapter.
 * initListener reads mAdapter, which only initView assigns; if the binding's recyclerView is null,
 * mAdapter stays uninitialized and initListener throws.
 */
package com.albevik.growthcompass4.report.ui.acitves

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.albevik.base.base.vm.BaseVMFragment
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.AnalysisActivesAdapter
import com.albevik.growthcompass4.report.databinding.FragmentEvaActivesBinding
import pinyin.PinyinHelper

class EvaluateEvaActivesFragment : BaseVMFragment<FragmentEvaActivesBinding, EvaActivesViewModel>() {

    lateinit var mAdapter: AnalysisActivesAdapter

    /**
     * Optional tap callback; while it is null, taps do nothing.
     */
    private var itemClickListener: ((ActiveEntity) -> Unit)? = null

    public fun setItemClickListener(itemClickListener: ((ActiveEntity) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun initVariableId(): Int = -1

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_eva_actives

    override fun initData() {
        loadData()
    }

    override fun initView() {
        binding?.recyclerView.apply {
            this?.let {
                it.layoutManager = GridLayoutManager(requireActivity(), 3)

                // The adapter is built from the actives list, which the observer below clears and
                // refills in place before calling notify.
                mAdapter = AnalysisActivesAdapter(actives)
                it.adapter = mAdapter
            }
        }
    }

    override fun processClick(v: View) {

    }

    override fun initListener() {
        // The position indexes the adapter's items; the view argument is not used.
        mAdapter.setOnItemClickListener { view, position ->
            itemClickListener?.invoke(mAdapter.getItem(position))
        }

        viewModel?.activesLiveData?.observe(this, Observer { list: List<ActiveEntity> ->
            actives.clear()
            actives.addAll(list)
            // Orders by the string that PinyinHelper.convert returns for each name, not by the raw
            // name characters.
            actives.sortBy { PinyinHelper.convert(it.name) }
            mAdapter.notify(this.actives)
        })
    }

    /**
     * Declared after its first use in the code, but initialized while the fragment is constructed,
     * before any lifecycle callback runs.
     */
    private var actives = mutableListOf<ActiveEntity>()

    private fun loadData() {
        viewModel?.loadActiveEntities()
    }

    companion object {
        /**
         * 创建新的fragment实例，准备好传递过来的参数
         * @return A new instance of fragment EvaluateEvaActivesFragment.
         */
        @JvmStatic
        fun newInstance() =
            EvaluateEvaActivesFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
