/*
 * Lists the teachers of the user's organisation in the shared manage-list layout. There is no
 * handleIntent. The only input is the organisation id from the session, read when initData builds
 * the TeacherModel request, and a successful result goes straight into the adapter. Only the
 * screen title can be set from the caller, through a title extra.
 */
package com.albevik.manage.ui.teacher

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluation.TeacherModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.TeacherEntity
import com.albevik.manage.R
import com.albevik.manage.adapter.BindingTeachersAdapter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView

/**
 * 教师管理: the teachers of the signed-in user's school.
 */
class BindingTeachersActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    /**
     * Created empty so initView can attach it before the response arrives.
     */
    private val adapter = BindingTeachersAdapter(ArrayList())

    override fun getLayoutId(): Int = R.layout.activity_manage_list

    override fun initView(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("title") ?: "教师管理"
        val list = requireViewById<RecyclerView>(R.id.manageList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun initData() {
        // With no signed-in user the org id is null and is passed to loadTeacherList2 as it is.
        TeacherModel().loadTeacherList2(Commons.instance.userBean?.orgId)
            .`as`(bindAutoDispose<BaseBean<List<TeacherEntity>>>())
            .subscribe(object : ApiObserver<BaseBean<List<TeacherEntity>>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<List<TeacherEntity>>) {
                    super.onNext(t)
                    // A null target on success becomes an empty list, and the adapter receives a
                    // fresh ArrayList copy. On failure the adapter is not touched and the message
                    // is shown.
                    if (t.isSuccessful) adapter.notify(ArrayList(t.target ?: emptyList())) else t.showMessage()
                }
            })
    }

    override fun initListener() {
    }

    override fun processClick(v: View?) {
    }
}
