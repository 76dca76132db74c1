/*
 * Runs three server operations on group members: adding students to a group, removing one student,
 * and loading a group's member list. Each builds a GroupRequest, sends it through GroupModel,
 * binds the subscription to the view with bindAutoDispose and observes it with an ApiObserver and
 * a new LoadingHandler. Adding and removing also repeat each successful change in GrowthDbManager,
 * while loading only passes the result to the view. A view must be attached, because view!! is
 * read when subscribing and in the callbacks.
 */
package grouppresenter

import android.content.Context
import android.util.Log
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.request.GroupMember
import com.albevik.base.entity.request.GroupRequest
import app.common.GrowthDbManager
import app.evaluation.GroupModel
import grouputil.StudentGroupUtil
import groupview.GroupMemberView
import app.loading.LoadingHandler
import app.observer.ApiObserver
import io.reactivex.Observable

/**
 * 小组成员 Presenter
 */
class GroupMemberPresenter : BasePresenter<GroupMemberView>() {
    /**
     * GroupModel is created on first use by any of the three operations.
     */
    private val groupModelLazy = lazy { GroupModel() }

    private val groupModel by groupModelLazy

    /**
     * 添加小组与学生
     */
    fun addGroupWithStudents(
        groupId: String?,
        students: ArrayList<StudentEntity>?,
        groupType: Int?,
        orgId: String?,
        evaluationId: String?,
        courseId: String?
    ) {
        // The same member list is sent to the server and later reused by the callback to update
        // the database and refresh the view.
        val members = StudentGroupUtil.buildStudentList(students, orgId)
        val groupRequest = GroupRequest()
        groupRequest.groupId = groupId
        // userId and schoolId come from the current user in Commons and are null when there is
        // none.
        groupRequest.userId = Commons.instance.userBean?.userId
        // A null groupType throws here, before any request is sent.
        groupRequest.groupType = groupType!!
        groupRequest.groupStudentList = members
        // evaluationId is sent in the request's fjid field.
        groupRequest.fjid = evaluationId
        groupRequest.courseId = courseId
        groupRequest.schoolId = Commons.instance.userBean?.orgId
        groupModel.saveGroupResult(groupRequest)
            .`as`<Observable<BaseBean<String?>?>?>(view!!.bindAutoDispose<BaseBean<String?>?>())
            .subscribe(
                GroupMemberCallback(
                    members,
                    groupId,
                    this,
                    view!!.context,
                    LoadingHandler()
                )
            )
    }

    /**
     * Keeps the members and groupId because the server response carries only a string, not the
     * saved members.
     */
    private class GroupMemberCallback(private val groupMembers: MutableList<GroupMember>?,
                                      private val groupId: String?,
                                      private val presenter: GroupMemberPresenter,
                                      context: Context, loadingHandler: LoadingHandler
    ) : ApiObserver<BaseBean<String?>?>(context, loadingHandler) {
        override fun onNext(item: BaseBean<String?>) {
            super.onNext(item)
            // Logs the server message at error level for every response, whether or not it
            // succeeded.
            Log.e("TAG", ">>>>>>>>>>>>>>>>>" + item.message)
            if (item.isSuccessful) {
                // The local assignment happens only after the server reports success, so failed
                // requests leave the database unchanged.
                GrowthDbManager.getInstance().assignGroupMembers(groupMembers, groupId)
                presenter.view!!.refreshMembers(groupMembers)
                item.showMessage("添加成功!")
            } else {
                item.showMessage()
            }
        }
    }

    /**
     * 删除组成员
     */
    fun saveGroupMember(groupId: String?, studentId: String?, eType: Int?, position: Int) {
        // Despite the method's name, this builds a removal request, with the student id sent in
        // the ids field.
        val request = GroupRequest()
        request.groupId = groupId
        request.ids = studentId
        request.userId = Commons.instance.userBean?.userId
        // A null eType throws here, as groupType does in the other methods.
        request.groupType = eType!!
        request.schoolId = Commons.instance.userBean?.orgId
        groupModel.removeGroupMember(request)
            .`as`<Observable<BaseBean<String?>?>?>(view!!.bindAutoDispose<BaseBean<String?>?>())
            .subscribe(object : ApiObserver<BaseBean<String?>?>(view!!.context, LoadingHandler()) {
                override fun onNext(item: BaseBean<String?>) {
                    super.onNext(item)
                    if (item.isSuccessful) {
                        // position must be the student's index in the view's current list.
                        this@GroupMemberPresenter.view!!.removeMemberAt(position)
                        val groupMembers = ArrayList<GroupMember?>()
                        val groupMember = GroupMember()
                        groupMember.studentId = studentId
                        groupMembers.add(groupMember)
                        // Passes the removed student with a null group id, using the same call
                        // that the add path makes with a real group id.
                        GrowthDbManager.getInstance().assignGroupMembers(groupMembers, null)
                    }
                    // The message is shown on both success and failure, because this line is
                    // outside the success branch.
                    item.showMessage()
                }
            })
    }

    /**
     * 获取小组成员
     */
    fun loadGroupMembers(
        groupId: String?,
        classId: String?,
        termId: String?,
        schoolId: String?,
        groupType: Int?,
        evaluationId: String?,
        orgType: Int,
        sourceType: Int
    ) {
        // Unlike the add and remove requests, this one has no userId; evaluationId, orgType and
        // sourceType are passed to the model as separate arguments.
        val request = GroupRequest()
        request.groupId = groupId
        request.schoolId = schoolId
        request.classId = classId
        request.termId = termId
        request.groupType = groupType!!

        groupModel.loadGroupMembersWithStudents(request, evaluationId, orgType, sourceType)
            .`as`<Observable<BaseBean<List<GroupMember>?>?>?>(view!!.bindAutoDispose<BaseBean<List<GroupMember>?>?>())
            .subscribe(object : ApiObserver<BaseBean<List<GroupMember>?>?>(
                view!!.context,
                LoadingHandler()
            ) {
                override fun onNext(item: BaseBean<List<GroupMember>?>) {
                    super.onNext(item)
                    if (item.isSuccessful) {
                        // A null target becomes an empty list; on failure the view is not updated
                        // here.
                        this@GroupMemberPresenter.view!!.showMembers((item.getTarget() as MutableList<GroupMember>?) ?: ArrayList())
                    }
                }
            })
    }
}
