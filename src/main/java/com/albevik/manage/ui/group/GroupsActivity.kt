package com.albevik.manage.ui.group

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evaluation.GroupModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GroupEntity
import com.albevik.manage.R
import com.albevik.manage.adapter.GroupAdapter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView

/**
 * 班级小组: the class groups (extra classId) of the signed-in teacher; the menu adds a group, a
 * group opens its members.
 */
class GroupsActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    private var classId: String? = null
    private val adapter = GroupAdapter(ArrayList())

    override fun handleIntent(intent: Intent?) {
        classId = intent?.getStringExtra("classId")
    }

    override fun getLayoutId(): Int = R.layout.activity_manage_groups

    override fun initView(savedInstanceState: Bundle?) {
        title = "班级小组"
        val list = requireViewById<RecyclerView>(R.id.groupList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun initData() {
        GroupModel().loadGroupsByClass(classId, Commons.instance.userBean?.userId)
            .`as`(bindAutoDispose<BaseBean<List<GroupEntity>>>())
            .subscribe(object : ApiObserver<BaseBean<List<GroupEntity>>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<List<GroupEntity>>) {
                    super.onNext(t)
                    if (t.isSuccessful) adapter.notify(ArrayList(t.target)) else t.showMessage()
                }
            })
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, position ->
            ARouter.getInstance().build("/manage/GroupMemberActivity")
                .withString("groupId", adapter.getItem(position).id)
                .withString("classId", classId)
                .navigation()
        }
    }

    override fun processClick(v: View?) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_commit, menu)
        menu.findItem(R.id.menu_commit).title = "添加"
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_commit) {
            ARouter.getInstance().build("/manage/AddedGroupActivity")
                .withString("classId", classId)
                .navigation(this, ADD_GROUP)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ADD_GROUP && resultCode == RESULT_OK) initData()
    }

    companion object {
        const val ADD_GROUP = 0x71
    }
}
