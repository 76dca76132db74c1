/*
 * Fetches the classes linked to the signed-in user for the current term and shows them. It loads
 * the members of the first class at once and reloads members whenever another class is tapped. A
 * tapped member opens EvaluateActivity through ARouter, with this screen's extras plus the current
 * class and that member. classId is the state the two lists share: loadMembers sets it and the
 * member click passes it on.
 */
package com.albevik.growthcompass4.evaluate.ui.member

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ActiveManager
import app.evaluation.CommonModel
import app.evaluation.EvaluateMemberModel
import app.loading.LoadingHandler
import app.observer.ApiObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.evaluate.EvaluateMemberInfo
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.ClassesAdapter
import com.albevik.growthcompass4.evaluate.adapter.TeacherEvaluateMemberAdapter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView

/**
 * 评价对象: the classes the teacher teaches (his linked classes), and the members of the chosen
 * one to evaluate (EvaluateMemberModel: students, teachers or mutual partners by the activity's
 * evaluated object); a member opens the index evaluation. Extras: activeId, evationId, stageId,
 * title, eobjType, activeType.
 */
@Route(path = "/evaluate/EvaluateMemberActivity")
class EvaluateMemberActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    private val classes = ClassesAdapter(mutableListOf())
    private val members = TeacherEvaluateMemberAdapter(mutableListOf())
    /**
     * It is set when a member load starts, not when the reply arrives, so it names the class last
     * requested.
     */
    private var classId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_evaluate_member

    override fun initView(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("title") ?: "评价对象"
        // Each pair is a view id and the adapter it shows, and both lists get the same vertical
        // layout.
        listOf(R.id.classRecycler to classes, R.id.memberRecycler to members).forEach { (id, adapter) ->
            findViewById<RecyclerView>(id)!!.apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        }
    }

    override fun initData() {
        val user = Commons.getInstance().getUserBean()
        CommonModel().loadLinkedClass(user?.userId, Commons.getInstance().getTermEntity()?.id).`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<LinkedClassEntity>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<LinkedClassEntity>) {
                    // teacherClass comes first when present, then the lecturer classes, and
                    // duplicates are dropped at their later place: teacherClass c1 and
                    // lecturerClass [c2, c1] give [c1, c2].
                    val ids = (listOfNotNull(t.target?.teacherClass) + t.target?.lecturerClass.orEmpty()).distinct()
                    // Ids that Commons cannot resolve to an OrgEntity are left out, so the list
                    // can be shorter than the ids.
                    val list = ids.mapNotNull { Commons.getInstance().getOrgEntityById(it) }.toMutableList()
                    classes.notify(list)
                    // With no classes, the member list stays empty.
                    list.firstOrNull()?.let { loadMembers(it) }
                }
            })
    }

    private fun loadMembers(org: OrgEntity) {
        classId = org.id
        val user = Commons.getInstance().getUserBean()
        val activeId = intent.getStringExtra("activeId")
        // The active entity is looked up first under the user id and activeId joined, then under
        // activeId alone. For user u1 and activity a9 the first key is "u1a9"; with no user, the
        // Kotlin string join puts "null" in front.
        val active = ActiveManager.getInstance().getActiveEntity(user?.userId + activeId)
            ?: ActiveManager.getInstance().getActiveEntity(activeId)
        // eobjType and activeType default to 1 when those extras are absent.
        EvaluateMemberModel().loadEvaluateMembers(active, intent.getStringExtra("evationId"), intent.getStringExtra("stageId"), user?.userId,
            Commons.getInstance().getTermEntity()?.id, null, intent.getIntExtra("eobjType", 1), user?.orgId,
            org.id, intent.getIntExtra("activeType", 1))
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<List<EvaluateMemberInfo>>(this, LoadingHandler()) {
                override fun onNext(t: List<EvaluateMemberInfo>) {
                    members.notify(t)
                }
            })
    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener { onBackPressed() }
        classes.setOnItemClickListener { _, position -> loadMembers(classes.getItem(position)) }
        members.setOnItemClickListener { _, position ->
            val member = members.getItem(position)
            // Each tap starts a new EvaluateActivity, and this screen stays beneath it.
            ARouter.getInstance().build("/evaluate/EvaluateActivity")
                .withString("activeId", intent.getStringExtra("activeId"))
                .withString("evationId", intent.getStringExtra("evationId"))
                .withString("classId", classId)
                .withString("stageId", intent.getStringExtra("stageId"))
                .withString("collegePeopleId", member.collegeObjectId)
                .withString("peopleName", member.name)
                .navigation(this)
        }
    }

    override fun processClick(v: View) {
    }
}
