/*
 * Shows a group's members in a four-column grid whose last cell is an empty GroupMember.
 * GroupMemberPresenter's loaded members arrive in showMembers, which appends that cell. Students
 * picked in BindingStudentsActivity are sent through addGroupWithStudents, refreshMembers inserts
 * new members before the last cell, and removeMemberAt drops one cell. Every position-based step
 * relies on the add cell staying last.
 */
package com.albevik.manage.ui.group

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.request.GroupMember
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.manage.R
import com.albevik.manage.adapter.GroupMemberAdapter
import groupview.GroupMemberView
import grouppresenter.GroupMemberPresenter

/**
 * 小组成员: the members of a class group (extras groupId, classId); a member's delete button
 * takes him out of the group; the last cell (a placeholder member the adapter shows as the add
 * button) picks students of the class to add.
 */
class GroupMemberActivity : BaseActivity<GroupMemberView, GroupMemberPresenter, ViewDataBinding>(), GroupMemberView {
    private var groupId: String? = null
    private var classId: String? = null
    private val adapter = GroupMemberAdapter(ArrayList())

    override fun handleIntent(intent: Intent?) {
        groupId = intent?.getStringExtra("groupId")
        classId = intent?.getStringExtra("classId")
    }

    override fun getLayoutId(): Int = R.layout.activity_group_member

    override fun initView(savedInstanceState: Bundle?) {
        title = "小组成员"
        val list = requireViewById<RecyclerView>(R.id.memberList)
        list.layoutManager = GridLayoutManager(this, 4)
        list.adapter = adapter
        adapter.setShowAddButton(true)
        adapter.setEdit(true)
    }

    override fun initData() {
        val user = Commons.instance.userBean
        // The arguments are passed as they are; classId appears twice, and the term id and orgId
        // may be null.
        mPresenter.loadGroupMembers(groupId, classId, Commons.instance.getTermEntity()?.id, user?.orgId, 1, classId, 2, 1)
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { _, _, position ->
            mPresenter.saveGroupMember(groupId, adapter.getItem(position).studentId, 1, position)
        }
        adapter.setOnItemClickListener { _, position ->
            if (position == adapter.itemCount - 1) {
                ARouter.getInstance().build("/manage/BindingStudentsActivity")
                    .withString("classId", classId)
                    .navigation(this, PICK_STUDENTS)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The extra is read before the request code is checked; any other result, or a missing
        // list, does nothing.
        val students = data?.getParcelableArrayListExtra<StudentEntity>("students")
        if (requestCode == PICK_STUDENTS && resultCode == RESULT_OK && students != null) {
            // The picked students are sent for this group together with the signed-in user's
            // orgId.
            mPresenter.addGroupWithStudents(groupId, students, 1, Commons.instance.userBean?.orgId, null, null)
        }
    }

    override fun processClick(v: View?) {
    }

    override fun showMembers(members: MutableList<GroupMember>) {
        // The empty member is appended to the received list, so it is the last cell and matches
        // the itemCount - 1 check in initListener.
        members.add(GroupMember())
        adapter.notify(members)
    }

    override fun refreshMembers(members: MutableList<GroupMember>?) {
        // New members go in at size - 1, just before the add cell, which showMembers must already
        // have placed; on an empty list the index would be -1 and addAll would throw.
        members?.let { adapter.datas.addAll(adapter.datas.size - 1, it); adapter.notifyDataSetChanged() }
    }

    override fun removeMemberAt(position: Int) {
        adapter.datas.removeAt(position)
        // notifyItemRemoved updates only that cell, and the later cells shift down by one.
        adapter.notifyItemRemoved(position)
    }

    companion object {
        const val PICK_STUDENTS = 0x73
    }
}
