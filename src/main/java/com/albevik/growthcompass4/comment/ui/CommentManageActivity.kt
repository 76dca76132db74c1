/*
 * Builds a four-column grid of comment categories for the signed-in user and opens a comment
 * screen through ARouter when one is tapped. `handleIntent` stores an optional title, which
 * `initView` uses when it sets up the grid. `initData` then reads the user from `UserManager`,
 * fills the shared `menus` list and pushes it to `commentAdapter`. `initListener` maps a tapped
 * position back to `menus` and routes by the item's code, resolving the class id on each tap
 * through `getClassId`. `commentAdapter` is lateinit, so `initView` must run before `initData` or
 * `initListener` use it.
 */
package com.albevik.growthcompass4.comment.ui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import androidx.databinding.ViewDataBinding
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.entity.UserEntity
import com.albevik.base.common.Commons as UserManager
import app.common.ThemeManager as AppThemeManager
import com.albevik.growthcompass4.comment.R
import com.albevik.growthcompass4.comment.adapter.CommentMenuAdapter
import com.albevik.growthcompass4.comment.bean.CommentMenu

@Route(path = "/comment/CommentManageActivity")
class CommentManageActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    /**
     * Comes only from the "title" intent extra; when it is null, `initView` falls back to the
     * fixed default title.
     */
    private var title: String? = null
    var userBean: UserBean? = null
        private set
    /**
     * Loaded only when `userType` is 3, so for any other user it stays null and the "self" route
     * passes null `studentName` and `classId`.
     */
    var userEntity: UserEntity? = null
        private set
    lateinit var commentAdapter: CommentMenuAdapter
    /**
     * The adapter is built on this same list and the click handler indexes into it by position, so
     * items must stay in the order they are shown.
     */
    val menus = mutableListOf<CommentMenu>()

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let { title = it.getStringExtra("title") }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comment_manage

    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(title ?: "评语管理")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        // The `!!` throws if the layout has no view with this id.
        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        // With a span count of 4, each menu item takes one cell; a user of type 1 under the
        // default theme gets four items, which fill exactly one row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        commentAdapter = CommentMenuAdapter(menus)
        recyclerView.adapter = commentAdapter
    }

    override fun initData() {
        userBean = UserManager.instance.getUserBean()
        // The extra `UserEntity` lookup, keyed by `getJZGLXX`, is done only for user type 3; the
        // "self" branch reads it for those users.
        if (userBean?.userType == 3) {
            userEntity = UserManager.instance.getUserEntityByUserId(userBean?.getJZGLXX())
        }
        // If there is no `UserBean`, no menus are added and `notify` is never called, so the grid
        // stays empty.
        userBean?.run {
            // Type 1 users get three or four entries; every other type gets two or three,
            // depending on the theme check below.
            if (userType == 1) {
                menus.add(CommentMenu("评价学生", "teacher", R.drawable.teacher_comment))
            }
            menus.add(CommentMenu("学生互评", "student", R.drawable.student_comments))
            menus.add(CommentMenu("学生自评", "self", R.drawable.student_my))
            // The system entry is left out whenever `isSpecialTheme()` returns true.
            if (!AppThemeManager.getInstance().isSpecialTheme()) {
                menus.add(CommentMenu("系统评语", "system", R.drawable.system_comment))
            }
            commentAdapter.notify(menus)
        }
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        commentAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener {
            override fun onItemClickListener(view: View?, position: Int) {
                val menu = menus[position]
                // The codes map to `commentType` values: teacher 1, student 2, self 3 and system
                // 4; a code that matches none of them does nothing on tap.
                when (menu.code) {
                    "teacher" -> {
                        ARouter.getInstance().build("/comment/CommentMemberActivity")
                            .withInt("commentType", 1)
                            .withString("title", menu.name)
                            .withString("classId", getClassId())
                            .navigation()
                    }
                    "student" -> {
                        ARouter.getInstance().build("/comment/CommentMemberActivity")
                            .withInt("commentType", 2)
                            .withString("classId", getClassId())
                            .withString("title", menu.name)
                            .navigation()
                    }
                    "self" -> {
                        // Type 1 users go to the member list, like the other entries. Everyone
                        // else opens `CommentActivity` directly, with `userType` defaulting to 3
                        // when `userBean` is null, `studentId` taken from `getJZGLXX`, and name
                        // and class taken from `userEntity`.
                        if (userBean?.userType == 1)
                            ARouter.getInstance().build("/comment/CommentMemberActivity")
                                .withInt("commentType", 3)
                                .withString("classId", getClassId())
                                .withString("title", menu.name)
                                .navigation()
                        else
                            ARouter.getInstance().build("/comment/CommentActivity")
                                .withInt("commentType", 3)
                                .withInt("userType", (userBean?.userType ?: 3))
                                .withString("studentId", userBean?.getJZGLXX())
                                .withString("title", menu.name)
                                .withString("studentName", userEntity?.name)
                                .withString("classId", userEntity?.classId)
                                .navigation()
                    }
                    "system" -> {
                        ARouter.getInstance().build("/comment/CommentMemberActivity")
                            .withInt("commentType", 4)
                            .withString("title", menu.name)
                            .withString("classId", getClassId())
                            .navigation()
                    }
                }
            }
        })
    }

    /**
     * Left empty because taps are handled by the listeners set in `initListener`.
     */
    override fun processClick(v: View?) {
    }

    /**
     * Class id for the current user: the user's own class for user type 3,
     * the linked teacher class for user type 1, otherwise null.
     */
    fun getClassId(): String? {
        var classId: String? = null
        if (userBean?.userType == 3) {
            classId = userBean?.classId
        } else if (userBean?.userType == 1) {
            val linkedClass: LinkedClassEntity? = UserManager.instance.getLinkedClass()
            classId = linkedClass?.teacherClass
        }
        return classId
    }
}
