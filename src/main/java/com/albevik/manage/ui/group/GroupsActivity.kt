/*
 * Lists one class's groups of type 1 through GroupModel and lets the teacher add, open, delete and
 * reorder them. The adapter's list is the working copy: deletes remove from it, and 完成 sends its
 * current order. Delete and reorder requests both start from request(), which sets the class, the
 * user and group type 1. After either succeeds, dropLocalGroups deletes that class's type-1 group
 * rows from the greenDAO table. Adding a group happens in AddedGroupActivity, and a RESULT_OK
 * return reloads the list.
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
import api.ApiService
import app.rx.RxHelper
import app.common.GrowthDbManager
import app.evaluation.GroupModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GroupEntity
import com.albevik.base.entity.request.GroupRequest
import com.albevik.base.greendao.GroupEntityDao
import com.albevik.manage.R
import com.albevik.manage.adapter.GroupAdapter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.rxhttp.HttpManager

/**
 * 班级小组: the class groups (extra classId; none: the teacher's own class) of the signed-in teacher; the menu adds a group, a
 * group opens its members. 编辑 shows each group's delete button and lets rows be dragged; 完成
 * sends the new order (SubmitGroup, Ids in order). After a change the local copy of the class's
 * groups is dropped, so the next load reads the server's.
 */
class GroupsActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    private var classId: String? = null
    private val adapter = GroupAdapter(ArrayList())
    /**
     * Used for deletes only; loading and reordering go through GroupModel.
     */
    private val api = HttpManager.create(ApiService::class.java)
    /**
     * Follows the adapter's edit mode and picks the title of the EDIT item.
     */
    private var editing = false

    override fun handleIntent(intent: Intent?) {
        // A missing extra falls back to the teacher class linked in Commons; both may be null.
        classId = intent?.getStringExtra("classId") ?: Commons.instance.getLinkedClass()?.teacherClass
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
                    // On failure the answer's message is shown and the current list stays as it
                    // is.
                    if (t.isSuccessful) adapter.notify(ArrayList(t.target)) else t.showMessage()
                }
            })
    }

    override fun initListener() {
        // The child view is a group's delete button; the group is deleted at once, with no
        // confirmation.
        adapter.setOnItemChildClickListener { _, _, position -> deleteGroup(adapter.getItem(position)) }
        // Passes this classId on, so the member screen offers students of the same class.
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
        // menu_commit is reused as the 添加 item.
        menu.findItem(R.id.menu_commit).title = "添加"
        // The title follows editing; invalidateOptionsMenu after each switch rebuilds it.
        menu.add(0, EDIT, 1, if (editing) "完成" else "编辑")
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_commit) {
            ARouter.getInstance().build("/manage/AddedGroupActivity")
                .withString("classId", classId)
                .navigation(this, ADD_GROUP)
        } else if (item.itemId == EDIT) {
            // Leaving edit mode sends the order first, but the switch does not wait for the
            // answer, so a failed save only shows its message.
            if (editing) submitOrder()
            editing = !editing
            adapter.setEdit(editing)
            adapter.notifyDataSetChanged()
            invalidateOptionsMenu()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a group actually added, signalled by RESULT_OK from AddedGroupActivity, reloads the
        // list.
        if (requestCode == ADD_GROUP && resultCode == RESULT_OK) initData()
    }

    /**
     * Shared start of the delete and reorder requests: the class, the signed-in user and group
     * type 1.
     */
    private fun request(): GroupRequest {
        val request = GroupRequest()
        request.classId = classId
        request.userId = Commons.instance.userBean?.userId
        request.groupType = 1
        return request
    }

    private fun deleteGroup(group: GroupEntity) {
        val request = request()
        request.groupId = group.id
        // Switches schedulers through RxHelper and is tied to the activity's lifecycle.
        api.deleteGroup(request).compose(RxHelper.switchSchedulers())
            .`as`(bindAutoDispose<BaseBean<String>>())
            .subscribe(object : ApiObserver<BaseBean<String>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        dropLocalGroups()
                        // The index is looked up when the answer arrives rather than taken from
                        // the click, so it matches the list as it is at that moment.
                        val position = adapter.datas.indexOf(group)
                        adapter.datas.removeAt(position)
                        adapter.notifyItemRemoved(position)
                    } else t.showMessage()
                }
            })
    }

    private fun submitOrder() {
        val request = request()
        // Ids in the adapter's current order; for example, groups a, b and c dragged to c, a, b
        // give "c,a,b".
        request.ids = adapter.datas.joinToString(",") { it.id }
        GroupModel().submitGroups(request)
            .`as`(bindAutoDispose<BaseBean<String>>())
            .subscribe(object : ApiObserver<BaseBean<String>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<String>) {
                    super.onNext(t)
                    if (t.isSuccessful) {
                        dropLocalGroups()
                        ToastUtils.showShort("保存成功")
                    } else t.showMessage()
                }
            })
    }

    private fun dropLocalGroups() {
        // Deletes every row with this classId and GroupType 1 in one statement;
        // executeDeleteWithoutDetachingEntities leaves entity objects already loaded in greenDAO's
        // identity scope as they are.
        GrowthDbManager.getInstance().session.groupEntityDao.queryBuilder()
            .where(GroupEntityDao.Properties.ClassId.eq(classId), GroupEntityDao.Properties.GroupType.eq(1))
            .buildDelete().executeDeleteWithoutDetachingEntities()
    }

    companion object {
        /**
         * ADD_GROUP is the request code for AddedGroupActivity, and EDIT is the id of the
         * edit/done menu item.
         */
        const val ADD_GROUP = 0x71
        const val EDIT = 0x72
    }
}
