/*
 * Loads a class's members with their comment counts on every resume, so the first load and each
 * return from CommentActivity use the same request; initData does nothing. The classId and
 * commentType from the intent both build that request and decide which count a row shows. A row
 * tap forwards them, with the member's id and name and the title, to CommentActivity, and the
 * counts refresh on return.
 */
package com.albevik.growthcompass4.comment.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comment.CommentApi
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.rx.RxHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.comment.R
import com.albevik.growthcompass4.comment.bean.CommentMember
import com.albevik.growthcompass4.comment.bean.CommentRequest
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.base.IView
import com.zenlavex.rxhttp.HttpManager

/**
 * The students of a class (extras classId, commentType, title) with how many comments of that kind
 * each has; a student opens his comments. Read again on return, so the counts follow what was saved.
 */
@Route(path = "/comment/CommentMemberActivity")
class CommentMemberActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    private var classId: String? = null
    /**
     * Becomes 1 when the extra is missing; it also selects the count shown in each row.
     */
    private var commentType = 1
    private var title: String? = null
    private val members = mutableListOf<CommentMember>()
    private lateinit var memberAdapter: MemberAdapter

    override fun handleIntent(intent: Intent?) {
        classId = intent?.getStringExtra("classId")
        commentType = intent?.getIntExtra("commentType", 1) ?: 1
        title = intent?.getStringExtra("title")
    }

    override fun getLayoutId(): Int = R.layout.activity_comment_member

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to "评语" when no title extra is given.
        setTitle(title ?: "评语")
        memberAdapter = MemberAdapter(members)
        findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = memberAdapter
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Only the class and the kind are set; the server answers with the class's members.
        val request = CommentRequest().also { it.classId = classId; it.commentType = commentType }
        // Each resume creates a new API object and a new call, tied to the activity's lifecycle.
        HttpManager.create(CommentApi::class.java).getClassComments(request).compose(RxHelper.switchSchedulers())
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<CommentMember>>>(this, LoadingHandler()) {
                override fun onNext(bean: BaseBean<List<CommentMember>>) {
                    // A failed response keeps the rows from the previous load.
                    if (!bean.isSuccessful) return
                    members.clear()
                    // A null target clears the list.
                    members.addAll(bean.target.orEmpty())
                    memberAdapter.notify(members)
                }
            })
    }

    override fun initListener() {
        memberAdapter.setOnItemClickListener { _, position ->
            val member = members[position]
            // The member's id travels as studentId, which CommentActivity puts into its own
            // requests.
            ARouter.getInstance().build("/comment/CommentActivity")
                .withInt("commentType", commentType)
                .withString("studentId", member.id)
                .withString("studentName", member.name)
                .withString("classId", classId)
                .withString("title", title)
                .navigation(this)
        }
    }

    override fun processClick(v: View?) {
    }

    /**
     * Inner so that bindView can read commentType.
     */
    private inner class MemberAdapter(datas: List<CommentMember>) : BaseRecyclerViewAdapter<CommentMember, BaseViewHolder>(datas) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_comment_member

        override fun bindView(holder: BaseViewHolder, member: CommentMember, position: Int) {
            // Types 1 to 3 pick their own count and any other value falls to the system count:
            // type 2 with studentCommentType 3 shows "已评 3".
            val count = when (commentType) {
                1 -> member.teacherCommentType
                2 -> member.studentCommentType
                3 -> member.selfCommentType
                else -> member.systemCommentType
            }
            holder.setText(R.id.tvName, member.name)
            // A count of zero or less shows "未评".
            holder.setText(R.id.tvStatus, if (count > 0) "已评 $count" else "未评")
        }
    }
}
