/*
 * Lets a teacher tick students of one class and make a group of them. initData loads the class's
 * students for the current term year and keeps only the enabled ones. The adapter is in edit mode
 * from the start, and tapping a row's child view flips that student's isSelect flag. The commit
 * item gathers the flagged students into a GroupRequest of group type 1 for GroupAddPresenter.
 * When the group is added the activity finishes with RESULT_OK, which makes GroupsActivity reload
 * its list.
 */
package com.albevik.manage.ui.group

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluation.StudentModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.request.GroupRequest
import com.albevik.manage.R
import com.albevik.manage.adapter.StudentsAdapter
import com.zenlavex.lib.utils.ToastUtils
import groupview.GroupView
import grouppresenter.GroupAddPresenter
import grouputil.StudentGroupUtil

/**
 * 添加小组: the class's students (extra classId) to tick; the menu adds a class group with them.
 */
class AddedGroupActivity : BaseActivity<GroupView, GroupAddPresenter, ViewDataBinding>(), GroupView {
    private var classId: String? = null
    private val adapter = StudentsAdapter(ArrayList())

    override fun handleIntent(intent: Intent?) {
        // Null when the extra is missing; the student load and the group request then carry a null
        // classId.
        classId = intent?.getStringExtra("classId")
    }

    override fun getLayoutId(): Int = R.layout.activity_added_group

    override fun initView(savedInstanceState: Bundle?) {
        title = "添加小组"
        val list = requireViewById<RecyclerView>(R.id.studentList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Edit mode is on from the start so each row shows its tick box.
        adapter.setEdit(true)
    }

    override fun initData() {
        val user = Commons.instance.userBean
        // Uses the current term's year and the signed-in user's orgId; either may be null if no
        // term or user is set.
        StudentModel().loadStudents(classId, 2, 1, Commons.instance.getTermEntity()?.termYear, user?.orgId)
            .`as`(bindAutoDispose<BaseBean<List<StudentEntity>>>())
            .subscribe(object : ApiObserver<BaseBean<List<StudentEntity>>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<List<StudentEntity>>) {
                    super.onNext(t)
                    // Only students whose isEnable is true are listed; a failed answer is not
                    // reported here.
                    if (t.isSuccessful) adapter.notify(t.target.filter { it.isEnable }.toMutableList())
                }
            })
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { _, _, position ->
            val student = adapter.getItem(position)
            // The choice is kept on the entity itself, so the commit step reads it straight from
            // adapter.datas.
            student.isSelect = !student.isSelect
        }
    }

    override fun processClick(v: View?) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_commit) {
            // Reads the flags set by the child-click listener above.
            val chosen = adapter.datas.filter { it.isSelect }
            if (chosen.isEmpty()) {
                ToastUtils.showShort("请选择小组成员")
            } else {
                val user = Commons.instance.userBean
                val request = GroupRequest()
                request.classId = classId
                request.userId = user?.userId
                request.schoolId = user?.orgId
                // Group type 1 is the same value GroupsActivity uses to list, reorder and delete
                // groups and to clear the local copy.
                request.groupType = 1
                // StudentGroupUtil turns the chosen students into the request's member list, using
                // the school's orgId.
                request.groupStudentList = StudentGroupUtil.buildStudentList(chosen, user?.orgId)
                mPresenter.addGroup(request)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showGroupAdded(group: GroupEntity) {
        // RESULT_OK tells GroupsActivity to load its groups again.
        setResult(RESULT_OK)
        finish()
    }
}
