/*
 * Shows a selectable list of students' homework entries with a select-all box and a finish button,
 * and reports the chosen entries to a host. The host fills the list through setItems and later
 * drops entries through removeFinished, which matches them by student id. Each change redraws the
 * adapter and toggles the visibility of the controls. Pressing finish turns the adapter's selected
 * positions into entries and hands them to the OnSelectionListener. The adapter is built in
 * initData, and initListener can attach the row handler only if that adapter already exists.
 */
package com.albevik.growthcompass4.homework.ui.info

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.widget.DiyDecoration
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.adapter.HomeworkUnFinishedAdapter
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo

class HomeworkUnFinishedFragment : BaseFragment<IView?, BasePresenter<IView?>?, ViewDataBinding?>() {
    var paramOne: String? = null
    var paramTwo: String? = null

    /**
     * 选择监听
     */
    var listener: OnSelectionListener? = null
    var recyclerView: RecyclerView? = null

    /**
     * 全选
     */
    var checkAll: AppCompatCheckBox? = null

    /**
     * 完成
     */
    var finishedAll: TextView? = null

    var adapter: HomeworkUnFinishedAdapter? = null

    /**
     * This one list instance is passed to the adapter constructor and is only ever changed in
     * place (clear, addAll, iterator removal), never reassigned.
     */
    private var items: MutableList<HomeworkFinishedInfo> = ArrayList()
    override fun getLayoutId(): Int =
        R.layout.fragment_homework_unfinished

    override fun initData() {
        adapter = HomeworkUnFinishedAdapter(items)
        recyclerView?.adapter = adapter
    }

    override fun initListener() {
        setOnClick(finishedAll)
        // A CompoundButton has already flipped its checked state when its click listener runs, so
        // isChecked here is the new value that gets applied to every row.
        checkAll?.setOnClickListener {
            checkAll?.let { box -> adapter?.selectAll(box.isChecked) }
        }
        adapter?.setOnItemClickListener { view: View, i: Int ->
            adapter?.toggleSelection(i)
            // Mirrors the adapter's toggle on the row's own checkbox; the !! throws if the row
            // layout has no view with this id.
            val checkBox = view.findViewById<AppCompatCheckBox>(R.id.checkbox)!!
            checkBox.isChecked = !checkBox.isChecked
            // Keeps the select-all box in step with the rows, so deselecting any single row clears
            // it.
            checkAll?.isChecked = adapter?.isAllSelected() ?: false
        }
    }

    override fun initView() {
        recyclerView = findView(R.id.recyclerView) as RecyclerView?
        recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        recyclerView?.addItemDecoration(DiyDecoration(mActivity, 1, R.color.bg_main))
        checkAll = findView(R.id.checkAll) as AppCompatCheckBox?
        finishedAll = findView(R.id.finishedAll) as TextView?
        updateEmptyState()
    }

    override fun loadData() {
    }

    /**
     * INVISIBLE rather than GONE keeps the space the controls take, so the layout does not shift
     * when the list empties or fills.
     */
    fun updateEmptyState() {
        if (items.isEmpty()) {
            checkAll?.visibility = View.INVISIBLE
            finishedAll?.visibility = View.INVISIBLE
        } else {
            checkAll?.visibility = View.VISIBLE
            finishedAll?.visibility = View.VISIBLE
        }
    }

    fun setItems(list: List<HomeworkFinishedInfo>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
            adapter?.notify(items)
        }
        updateEmptyState()
    }

    fun setOnSelectionListener(listener: OnSelectionListener?) {
        this.listener = listener
    }

    /**
     * Drops every local entry whose student id appears in the given list; with local ids A, B, C
     * and a finished list holding B, only A and C remain. The iterator's remove is used because
     * removing from the list while looping over it with for would throw
     * ConcurrentModificationException.
     */
    fun removeFinished(list: List<HomeworkFinishedInfo>?) {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next()
            if (containsStudent(info.getXSId(), list)) {
                iterator.remove()
            }
        }
        adapter?.notify(items)
        updateEmptyState()
    }

    /**
     * Linear scan that returns false for a null list; Kotlin == on String? also treats two null
     * ids as a match.
     */
    fun containsStudent(studentId: String?, list: List<HomeworkFinishedInfo>?): Boolean {
        if (list != null) {
            for (info in list) {
                if (info.getXSId() == studentId) {
                    return true
                }
            }
        }
        return false
    }

    interface OnSelectionListener {
        fun onSelected(list: List<HomeworkFinishedInfo?>?)
    }

    /**
     * Selected positions are taken as indexes into items, so they must still line up with the
     * current list. With no selection, a short toast ("no students to finish") is shown and the
     * listener is not called.
     */
    override fun processClick(v: View) {
        val selection = adapter?.getSelectedPositions()
        val selected: MutableList<HomeworkFinishedInfo?> = ArrayList()
        if (selection == null || selection.isEmpty()) {
            ToastUtils.showShort("无可完成学生!")
            return
        }
        for (position in selection) {
            selected.add(items[position])
        }
        listener?.onSelected(selected)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * 工厂模式
         *
         * @return 返回实例
         */
        @JvmStatic
        fun newInstance(
        ): HomeworkUnFinishedFragment {
            // The Bundle is left empty, so onCreate finds no "param1" or "param2" and both fields
            // stay null.
            val fragment = HomeworkUnFinishedFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramOne = it.getString("param1")
            paramTwo = it.getString("param2")
        }
    }
}
