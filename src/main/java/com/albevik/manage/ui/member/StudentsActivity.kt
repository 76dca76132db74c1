/*
 * Lists a class's students and deletes the ticked ones. initData loads them through StudentModel
 * for the current term year. The single commit item switches from 编辑, which turns on edit mode, to
 * 删除, which sends one delete per ticked student. Each successful delete removes that student from
 * the local store through GrowthDbManager and from the adapter by indexOf, so deletes may finish
 * in any order. Edit mode is never turned off again while the activity lives.
 */
package com.albevik.manage.ui.member

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.common.GrowthDbManager
import app.evaluation.StudentModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.rx.RxHelper
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentAddedRequest
import com.albevik.base.entity.StudentEntity
import com.albevik.manage.R
import com.albevik.manage.adapter.StudentsAdapter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.rxhttp.HttpManager

/**
 * 学生管理: the students of a class (extra classId; none: the signed-in teacher's own class).
 * 编辑 shows a tick box on each row; 删除 removes the ticked students (DeleteXSXXB, one request
 * each) from the server and from the local copy.
 */
class StudentsActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    private var classId: String? = null
    private val adapter = StudentsAdapter(ArrayList())
    private var editing = false

    override fun handleIntent(intent: Intent?) {
        // A missing extra falls back to the teacher class linked in Commons.
        classId = intent?.getStringExtra("classId") ?: Commons.instance.getLinkedClass()?.teacherClass
    }

    override fun getLayoutId(): Int = R.layout.activity_manage_list

    override fun initView(savedInstanceState: Bundle?) {
        // A caller may set the title through the title extra.
        title = intent.getStringExtra("title") ?: "学生管理"
        val list = requireViewById<RecyclerView>(R.id.manageList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun initData() {
        StudentModel().loadStudents(classId, 2, 1, Commons.instance.getTermEntity()?.termYear, Commons.instance.userBean?.orgId)
            .`as`(bindAutoDispose<BaseBean<List<StudentEntity>>>())
            .subscribe(object : ApiObserver<BaseBean<List<StudentEntity>>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<List<StudentEntity>>) {
                    super.onNext(t)
                    // A null target is shown as an empty list.
                    if (t.isSuccessful) adapter.notify(ArrayList(t.target ?: emptyList())) else t.showMessage()
                }
            })
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { _, _, position ->
            val student = adapter.getItem(position)
            // The flag is kept on the entity; the 删除 step reads these flags from adapter.datas.
            student.isSelect = !student.isSelect
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        // Reads 删除 once invalidateOptionsMenu runs after edit mode is turned on.
        menu.findItem(R.id.menu_commit).title = if (editing) "删除" else "编辑"
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_commit) {
            if (!editing) {
                editing = true
                adapter.setEdit(true)
                adapter.notifyDataSetChanged()
                invalidateOptionsMenu()
            } else {
                val chosen = adapter.datas.filter { it.isSelect }
                // Each ticked student gets its own request, so three ticks send three requests
                // that finish independently; a failure only shows its message and leaves that
                // student listed.
                if (chosen.isEmpty()) ToastUtils.showShort("请选择学生") else chosen.forEach { delete(it) }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun delete(student: StudentEntity) {
        val user = Commons.instance.userBean
        val request = StudentAddedRequest()
        // Names the student by id and the acting user by userId and dlm.
        request.id = student.id
        request.userId = user?.userId
        request.userName = user?.dlm
        HttpManager.create(ApiService::class.java).deleteStudent(request)
            .compose(RxHelper.switchSchedulers())
            .`as`(bindAutoDispose<BaseBean<String>>())
            .subscribe(object : ApiObserver<BaseBean<String>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        // Uses the same class, 2, 1, term year and orgId arguments as the load in
                        // initData, limited to this one student id.
                        GrowthDbManager.getInstance().deleteStudents(classId, 2, 1, Commons.instance.getTermEntity()?.termYear, user?.orgId, listOf(student.id))
                        // The index is looked up when the answer arrives, because earlier deletes
                        // may have shifted the rows since the click.
                        val position = adapter.datas.indexOf(student)
                        adapter.datas.removeAt(position)
                        adapter.notifyItemRemoved(position)
                    } else t.showMessage()
                }
            })
    }

    override fun processClick(v: View?) {
    }
}
