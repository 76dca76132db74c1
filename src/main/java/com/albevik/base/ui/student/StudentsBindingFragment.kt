/*
 * Lists students in a RecyclerView and reports picks to a callback set with
 * setOnStudentSelectedListener. initData starts observing the view model's student list before
 * asking it to load. Every update replaces the adapter's contents with a fresh copy. The isSingle
 * argument fixes the mode in initView. Single mode reports the tapped student alone. Multi mode
 * toggles isSelect on the tapped row and reports every row currently ticked.
 */
package com.albevik.base.ui.student

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.R
import com.albevik.base.base.vm.BaseVMFragment
import com.albevik.base.common.Commons
import com.albevik.base.databinding.FragmentStudentsBindingBinding
import com.albevik.base.entity.StudentEntity
import com.albevik.base.viewmodel.StudentViewModel
import com.albevik.manage.adapter.BindingStudentsAdapter

/**
 * 学生列表: the students of an org (arguments orgId, orgType; no orgId: the signed-in teacher's
 * own class). With isSingle a tap picks that student; otherwise taps tick students and the
 * listener gets every ticked one.
 */
@Route(path = "/base/StudentsBindingFragment")
class StudentsBindingFragment : BaseVMFragment<FragmentStudentsBindingBinding, StudentViewModel>() {
    /**
     * Starts empty; rows arrive only through the observer in initData.
     */
    private val adapter = BindingStudentsAdapter(ArrayList())
    /**
     * When no listener is set, taps still toggle ticks in multi mode, but nothing is reported.
     */
    private var listener: ((List<StudentEntity>) -> Unit)? = null

    fun setOnStudentSelectedListener(listener: (List<StudentEntity>) -> Unit) {
        this.listener = listener
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_students_binding

    override fun initVariableId(): Int = -1

    override fun initView() {
        val list = binding.root.findViewById<RecyclerView>(R.id.studentList)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // isEdited is true unless isSingle is explicitly true, so a missing argument or missing
        // arguments bundle means multi-select mode.
        adapter.isEdited = arguments?.getBoolean("isSingle") != true
    }

    override fun initData() {
        viewModel.getStudents().observe(viewLifecycleOwner) { adapter.notify(ArrayList(it ?: emptyList())) }
        // Falls back to the linked class's teacherClass. If that is also absent, loadStudents
        // receives null.
        val orgId = arguments?.getString("orgId") ?: Commons.getInstance().getLinkedClass()?.teacherClass
        // orgType defaults to 2 both when the key is missing and when there are no arguments at
        // all.
        viewModel.loadStudents(orgId, arguments?.getInt("orgType", 2) ?: 2)
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, position ->
            val student = adapter.getItem(position)
            if (!adapter.isEdited) {
                listener?.invoke(listOf(student))
            } else {
                student.isSelect = !student.isSelect
                adapter.notifyItemChanged(position)
                // The whole list is rescanned on every tap. The listener therefore gets the full
                // current selection in list order, which is an empty list after the last untick.
                listener?.invoke((0 until adapter.itemCount).map { adapter.getItem(it) }.filter { it.isSelect })
            }
        }
    }

    override fun processClick(v: View) {
    }
}
