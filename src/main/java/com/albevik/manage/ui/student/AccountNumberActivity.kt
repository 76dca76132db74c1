/*
 * Shows the students of one class in the shared manage-list layout. handleIntent fixes classId,
 * initView attaches the adapter to the RecyclerView, and initData asks StudentModel for the
 * students and passes a successful result to the adapter. initData reads classId, so it depends on
 * handleIntent having run first; if classId is still null, the query goes out without a class.
 * Nothing on this screen sends data back.
 */
package com.albevik.manage.ui.student

import android.content.Intent
import android.os.Bundle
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
import com.albevik.base.entity.StudentEntity
import com.albevik.manage.R
import com.albevik.manage.adapter.AccountNumberAdapter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView

/**
 * 家长账号: each student of a class (extra classId; none: the signed-in teacher's own class) with
 * the parent's account and masked phone.
 */
class AccountNumberActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    private var classId: String? = null
    /**
     * Starts with an empty list, so the RecyclerView can be bound in initView before any response
     * arrives; rows come in later through notify.
     */
    private val adapter = AccountNumberAdapter(ArrayList())

    override fun handleIntent(intent: Intent?) {
        // An explicit classId extra takes priority. The signed-in teacher's linked class is used
        // only when the extra is absent or there is no intent, and the id stays null when no class
        // is linked either.
        classId = intent?.getStringExtra("classId") ?: Commons.instance.getLinkedClass()?.teacherClass
    }

    override fun getLayoutId(): Int = R.layout.activity_manage_list

    override fun initView(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("title") ?: "家长账号"
        val list = requireViewById<RecyclerView>(R.id.manageList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun initData() {
        // The 2 and 1 are passed to StudentModel unchanged. The term year and org id come from the
        // session and are null when no term or user is loaded.
        StudentModel().loadStudents(classId, 2, 1, Commons.instance.getTermEntity()?.termYear, Commons.instance.userBean?.orgId)
            .`as`(bindAutoDispose<BaseBean<List<StudentEntity>>>())
            .subscribe(object : ApiObserver<BaseBean<List<StudentEntity>>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<List<StudentEntity>>) {
                    super.onNext(t)
                    // On success a null target is passed as an empty list, and the adapter gets
                    // its own ArrayList copy rather than the response's list. On failure the
                    // adapter is left untouched and the server's message is shown.
                    if (t.isSuccessful) adapter.notify(ArrayList(t.target ?: emptyList())) else t.showMessage()
                }
            })
    }

    override fun initListener() {
    }

    override fun processClick(v: View?) {
    }
}
