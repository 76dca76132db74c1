/*
 * Loads the students of one class so their numbers can be edited and sent back. initData fetches
 * every student of the user's organisation and keeps only those whose ClassId equals classId, and
 * the adapter holds the rows and any edits. Choosing the commit menu item calls save, which reads
 * the adapter's students with their numbers and posts them with the organisation and class ids.
 * Both requests switch schedulers and are tied to the activity's lifecycle through
 * bindAutoDispose, and each press of the item sends a new save request.
 */
package com.albevik.manage.ui.student

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.rx.RxHelper
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.StudentNumberRequest
import com.albevik.base.entity.request.StudentRequest
import com.albevik.manage.R
import com.albevik.manage.adapter.StudentNumberAdapter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.rxhttp.HttpManager

/**
 * 学号管理: the students of a class (extra classId; none: the signed-in teacher's own class) as the
 * server holds them, each number (BH) editable; the menu saves the numbers (UpDateStudentBH).
 */
class StudentNumberActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    private var classId: String? = null
    private val adapter = StudentNumberAdapter(ArrayList())
    /**
     * A single service proxy per activity, shared by the load in initData and the post in save.
     */
    private val api = HttpManager.create(ApiService::class.java)

    override fun handleIntent(intent: Intent?) {
        classId = intent?.getStringExtra("classId") ?: Commons.instance.getLinkedClass()?.teacherClass
    }

    override fun getLayoutId(): Int = R.layout.activity_manage_list

    override fun initView(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("title") ?: "学号管理"
        val list = requireViewById<RecyclerView>(R.id.manageList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun initData() {
        // The request asks for the whole organisation, not one class; narrowing to classId happens
        // on the client in onNext.
        val request = StudentRequest()
        request.schoolId = Commons.instance.userBean?.orgId
        request.isDelete = 1
        api.getOrgStudents(request)
            .compose(RxHelper.switchSchedulers())
            .`as`(bindAutoDispose<BaseBean<List<StudentEntity>>>())
            .subscribe(object : ApiObserver<BaseBean<List<StudentEntity>>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<List<StudentEntity>>) {
                    super.onNext(t)
                    // The filter uses exact equality. For example, if 40 students come back and 12
                    // have ClassId equal to classId, 12 rows show. If classId is null, only
                    // students whose ClassId is also null remain.
                    if (t.isSuccessful) adapter.notify(t.target.orEmpty().filter { it.ClassId == classId }.toMutableList())
                    else t.showMessage()
                }
            })
    }

    override fun initListener() {
    }

    override fun processClick(v: View?) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        // The commit menu resource is reused and only its title is replaced at runtime, instead of
        // defining a separate menu.
        menu.findItem(R.id.menu_commit).title = "保存"
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // save is started and the event still goes to the superclass, whose answer is returned
        // even for the commit item.
        if (item.itemId == R.id.menu_commit) save()
        return super.onOptionsItemSelected(item)
    }

    private fun save() {
        val request = StudentNumberRequest()
        // The list is read from the adapter at the moment of saving, so numbers typed since
        // loading are part of what copyStudentsWithNumbers returns.
        request.setStrudentList(adapter.copyStudentsWithNumbers())
        request.setSSXX(Commons.instance.userBean?.orgId)
        // This is the same classId that filtered the list in initData, so the rows sent and the
        // class they are filed under agree.
        request.setBJID(classId)
        api.updateStudentNumber(request)
            .compose(RxHelper.switchSchedulers())
            .`as`(bindAutoDispose<BaseBean<String>>())
            .subscribe(object : ApiObserver<BaseBean<String>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    // A success only shows a toast. The list is not reloaded, so the screen keeps
                    // showing the numbers as they were edited.
                    if (t.isSuccessful) ToastUtils.showShort("保存成功") else t.showMessage()
                }
            })
    }
}
