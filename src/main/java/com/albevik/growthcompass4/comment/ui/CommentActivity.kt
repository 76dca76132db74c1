/*
 * Keeps one student's comment list in step with the server. load() fetches the list with a request
 * built from the intent extras and the signed-in user. send() posts an add, edit or revoke and
 * then calls load() again. The editing field switches the save button between adding and editing:
 * tapping one of the user's own rows sets it and fills the input, and a successful send clears
 * both. Both network paths are tied to the activity through bindAutoDispose and show loading
 * through ApiObserver.
 */
package com.albevik.growthcompass4.comment.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comment.CommentApi
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.rx.RxHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.comment.R
import com.albevik.growthcompass4.comment.bean.CommentBean
import com.albevik.growthcompass4.comment.bean.CommentRequest
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.rxhttp.HttpManager
import io.reactivex.Observable

/**
 * One student's comments of a kind (extras commentType, studentId, studentName, classId, title):
 * the list, a new comment, and the user's own comments edited (tap the row, change, save) or
 * revoked (撤销). Every change is read back from the server.
 */
@Route(path = "/comment/CommentActivity")
class CommentActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    /**
     * Becomes 1 when the extra is missing.
     */
    private var commentType = 1
    private var studentId: String? = null
    private var studentName: String? = null
    private var classId: String? = null
    private var title: String? = null
    /** The comment being edited; null: the input makes a new one. */
    private var editing: CommentBean? = null
    private val comments = mutableListOf<CommentBean>()
    private lateinit var commentAdapter: CommentAdapter
    private lateinit var input: EditText
    private lateinit var save: TextView
    /**
     * Created on first use and shared by load and every send.
     */
    private val api by lazy { HttpManager.create(CommentApi::class.java) }
    /**
     * Read on each use rather than stored, so it follows the current user bean and is null when
     * none is stored.
     */
    private val userId get() = Commons.instance.userBean?.userId

    override fun handleIntent(intent: Intent?) {
        commentType = intent?.getIntExtra("commentType", 1) ?: 1
        studentId = intent?.getStringExtra("studentId")
        studentName = intent?.getStringExtra("studentName")
        classId = intent?.getStringExtra("classId")
        title = intent?.getStringExtra("title")
    }

    override fun getLayoutId(): Int = R.layout.activity_comment

    override fun initView(savedInstanceState: Bundle?) {
        // listOfNotNull drops missing parts: title "评语" with no name gives "评语", and with a name
        // gives "评语 - name".
        setTitle(listOfNotNull(title, studentName).joinToString(" - "))
        input = findViewById<EditText>(R.id.commentInput)!!
        save = findViewById<TextView>(R.id.commentSave)!!
        commentAdapter = CommentAdapter(comments)
        findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = commentAdapter
        }
    }

    override fun initData() = load()

    override fun initListener() {
        setOnClick(save)
        commentAdapter.setOnItemClickListener { _, position ->
            val comment = comments[position]
            if (comment.userId != userId) return@setOnItemClickListener
            editing = comment
            input.setText(comment.content)
            // The button label shows that saving will edit rather than add.
            save.text = "修改"
        }
        commentAdapter.setOnItemChildClickListener { _, _, position ->
            send(api.revokeComment(request().also { it.id = comments[position].id }))
        }
    }

    override fun processClick(v: View?) {
        val text = input.text.toString().trim()
        // Input of only spaces trims to empty and is rejected here.
        if (text.isEmpty()) {
            ToastUtils.showShort("请输入评语")
            return
        }
        val request = request().also { it.content = text }
        // A local copy lets edited.id compile, since the mutable property editing cannot be
        // smart-cast.
        val edited = editing
        if (edited == null) {
            send(api.addComment(request))
        } else {
            send(api.editComment(request.also { it.id = edited.id }))
        }
    }

    /**
     * Each call builds a fresh request from the current fields; the author name comes from the
     * user bean's xsm and the term from Commons.
     */
    private fun request() = CommentRequest().also {
        it.studentId = studentId
        it.classId = classId
        it.commentType = commentType
        it.userId = userId
        it.userName = Commons.instance.userBean?.xsm
        it.termId = Commons.getInstance().getTermId()
    }

    /** Sends a change; on success the input is cleared and the list read again, else the server's reason is shown. */
    private fun <T : BaseBean<*>> send(call: Observable<T>) {
        // Generic over BaseBean, so add, edit and revoke responses share one handler.
        call.compose(RxHelper.switchSchedulers())
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<T>(this, LoadingHandler()) {
                override fun onNext(bean: T) {
                    if (!bean.isSuccessful) {
                        ToastUtils.showShort(bean.message)
                        // On failure the input and edit mode stay, so the user can retry.
                        return
                    }
                    // Edit mode is reset before the reload, so the next save adds a new comment.
                    editing = null
                    input.setText("")
                    save.text = "发布"
                    load()
                }
            })
    }

    private fun load() {
        api.getStudentComments(request()).compose(RxHelper.switchSchedulers())
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<List<CommentBean>>>(this, LoadingHandler()) {
                override fun onNext(bean: BaseBean<List<CommentBean>>) {
                    // A failed response leaves the previous list on screen.
                    if (!bean.isSuccessful) return
                    comments.clear()
                    // A null target empties the list.
                    comments.addAll(bean.target.orEmpty())
                    commentAdapter.notify(comments)
                }
            })
    }

    /**
     * Inner so that bindView can compare each row's author with the current userId.
     */
    private inner class CommentAdapter(datas: List<CommentBean>) : BaseRecyclerViewAdapter<CommentBean, BaseViewHolder>(datas) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_comment

        override fun bindView(holder: BaseViewHolder, comment: CommentBean, position: Int) {
            holder.setText(R.id.tvContent, comment.content)
            holder.setText(R.id.tvAuthor, "${comment.userName ?: ""} ${comment.createTime ?: ""}".trim())
            // Only the author may revoke (or edit) a comment.
            holder.setVisible(R.id.tvRevoke, comment.userId == userId)
            // Registers the child click that initListener turns into a revoke.
            holder.addClickListener(R.id.tvRevoke)
        }
    }
}
