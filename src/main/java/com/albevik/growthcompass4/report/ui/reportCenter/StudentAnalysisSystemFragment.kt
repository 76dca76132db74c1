/*
 * Shows growth systems in a vertical list and passes a tapped entry to an optional callback.
 * loadData asks the presenter for the systems, which come back through showGrowthSystems. That
 * method refills the list shared with the adapter, puts a fixed entry first and refreshes the
 * adapter. initView must run before initListener, since both use the lateinit adapter.
 */
package com.albevik.growthcompass4.report.ui.reportCenter

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.StudentAnalysisGrowthSystemAdapter
import kotlin.jvm.JvmStatic
import contract.StudentAnalysisSystemView
import presenter.StudentAnalysisSystemPresenter

class StudentAnalysisSystemFragment :
    BaseFragment<StudentAnalysisSystemView, StudentAnalysisSystemPresenter, ViewDataBinding>(),
    StudentAnalysisSystemView {

    companion object {
        @JvmStatic
        fun newInstance(): StudentAnalysisSystemFragment =
            StudentAnalysisSystemFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * Set from outside through setListener; while it is null, item taps are ignored.
     */
    private var listener: ((GrowthSystemEntity) -> Unit)? = null
    private var recyclerView: RecyclerView? = null

    private lateinit var mAdapter: StudentAnalysisGrowthSystemAdapter

    /**
     * This is the same list instance handed to the adapter in initView, so showGrowthSystems
     * refills it in place rather than replacing it.
     */
    private var entities: MutableList<GrowthSystemEntity> = mutableListOf()


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { view, position ->
            dispatchItemClick(view, position)
        }
    }

    override fun initData() {

    }

    override fun initView() {
        recyclerView = findView(R.id.recyclerView)
        recyclerView?.run {
            layoutManager = LinearLayoutManager(mActivity)
            mAdapter = StudentAnalysisGrowthSystemAdapter(entities)
            adapter = mAdapter
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_student_analysis_system
    }

    override fun loadData() {
        mPresenter.loadGrowthSystems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    fun setListener(listener: ((GrowthSystemEntity) -> Unit)?) {
        this.listener = listener
    }

    private fun dispatchItemClick(view: View, position: Int) {
        // The position indexes the adapter's items directly, so position 0 yields the prepended
        // fixed entry rather than a loaded system.
        this.listener?.invoke(mAdapter.getItem(position))
    }

    override fun processClick(v: View) {

    }

    override fun showGrowthSystems(growthSystemEntities: List<GrowthSystemEntity>?) {
        entities.clear()
        if (!growthSystemEntities.isNullOrEmpty())
            entities.addAll(growthSystemEntities);
        // Added even when the result is null or empty, so the list always holds at least one row;
        // with three loaded systems it ends up with four, the fixed entry first.
        entities.add(0, GrowthSystemEntity().apply {
            name = "综合榜"
        })
        mAdapter.notify(entities)
    }
}
