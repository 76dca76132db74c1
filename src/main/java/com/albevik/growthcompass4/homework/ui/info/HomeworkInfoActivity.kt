/*
 * Shows one homework and its students for a teacher. Extras give the teacher id, the homework and
 * its list position (-1 when absent). initView builds the finished list and adds the unfinished
 * fragment. initData asks the presenter for the students, and showStudents splits them by zywcqk.
 * When the fragment reports a selection, the presenter marks it finished. onFinished then removes
 * those rows, sets marked and reloads. The result is set only after a marking in this screen
 * leaves every student finished.
 */
package com.albevik.growthcompass4.homework.ui.info

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.homework.R
import com.albevik.growthcompass4.homework.adapter.HomeworkFinishedAdapter
import com.albevik.growthcompass4.homework.bean.HomeworkFinishedInfo
import com.albevik.growthcompass4.homework.bean.HomeworkTeacherInfo

/**
 * A homework of the teacher's list (extras teacherId, homeworkInfo, position): its content, the
 * students who have not finished (HomeworkUnFinishedFragment: select, mark finished) and those who
 * have. Once marking leaves no one unfinished the result carries the position, and the list
 * drops that row.
 */
@Route(path = "/homework/HomeworkInfoActivity")
class HomeworkInfoActivity : BaseActivity<HomeworkInfoView, HomeworkInfoPresenter, ViewDataBinding>(), HomeworkInfoView {
    private var teacherId: String? = null
    private var info: HomeworkTeacherInfo? = null
    /**
     * Stays -1 when the extra is missing, and that value is what the result then carries.
     */
    private var position = -1
    /**
     * Only set after a successful marking, so opening a homework that is already fully finished
     * sets no result.
     */
    private var marked = false
    /**
     * Assigned in initView; initListener and showStudents fail if they run before it.
     */
    private lateinit var unfinished: HomeworkUnFinishedFragment
    /**
     * The same list object is handed to the adapter below and refilled in place, never replaced.
     */
    private val finished = mutableListOf<HomeworkFinishedInfo>()
    lateinit var finishedAdapter: HomeworkFinishedAdapter

    override fun handleIntent(intent: Intent?) {
        teacherId = intent?.getStringExtra("teacherId")
        info = intent?.getParcelableExtra("homeworkInfo")
        position = intent?.getIntExtra("position", -1) ?: -1
    }

    override fun getLayoutId(): Int = R.layout.activity_homework_info

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(info?.getCourseName() ?: "作业详情")
        findViewById<TextView>(R.id.homeworkContent)!!.text = info?.getZynr()
        finishedAdapter = HomeworkFinishedAdapter(finished)
        findViewById<RecyclerView>(R.id.finishedList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = finishedAdapter
        }
        unfinished = HomeworkUnFinishedFragment.newInstance()
        // commitNow adds the fragment at once rather than queuing the transaction, so the calls on
        // unfinished that follow find it attached.
        supportFragmentManager.beginTransaction().add(R.id.unfinishedContainer, unfinished).commitNow()
    }

    override fun initData() {
        // Without a homework extra nothing is loaded and both lists stay empty.
        info?.let { mPresenter.loadStudents(teacherId, it) }
    }

    override fun initListener() {
        unfinished.setOnSelectionListener(object : HomeworkUnFinishedFragment.OnSelectionListener {
            override fun onSelected(list: List<HomeworkFinishedInfo?>?) {
                info?.let { mPresenter.finish(teacherId, it, list ?: emptyList()) }
            }
        })
    }

    override fun processClick(v: View?) {
    }

    override fun showStudents(list: List<HomeworkFinishedInfo>?) {
        val all = list ?: emptyList()
        unfinished.setItems(all.filter { it.getZywcqk() == 0 })
        finished.clear()
        // Each student lands in exactly one list: zywcqk 0 goes to the fragment, any other value
        // here.
        finished.addAll(all.filter { it.getZywcqk() != 0 })
        finishedAdapter.notify(finished)
        // Counts against every student returned, e.g. 28 finished of 30 shows "已完成 28/30".
        findViewById<TextView>(R.id.finishedTitle)!!.text = "已完成 ${finished.size}/${all.size}"
        // Reloads repeat this check, so the result is set on the first load where nobody is left
        // unfinished. With an empty list the sizes are both 0 and it is set too.
        if (marked && finished.size == all.size) setResult(RESULT_OK, Intent().putExtra("position", position))
    }

    /** Reads the students back from the server, so both lists show what it stored. */
    override fun onFinished(list: List<HomeworkFinishedInfo?>) {
        // Nulls reported by the fragment are dropped before removal.
        unfinished.removeFinished(list.filterNotNull())
        marked = true
        info?.let { mPresenter.loadStudents(teacherId, it) }
    }
}
