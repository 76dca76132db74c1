/*
 * Builds the list of classes the user may view for the total form and routes to it. handleIntent
 * reads the permission type, initData turns it into class ids taken from the shared linked-class
 * record, and initFragment reads those ids, so it depends on initData having run first. With
 * exactly one id, that class's total form list opens directly. Otherwise a class selection
 * fragment fills the container, and each pick replaces it with that class's list.
 */
package com.albevik.growthcompass4.report.ui.totalForm

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.growthcompass4.report.R

/**
 * @desc:总表 入口Activity
 */
@Route(path = "/report/TotalFormActivity")
class TotalFormActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {

    private var classSelectFragment: ClassSelectListFragment? = null

    private var linkedClass: LinkedClassEntity? = null

    /**
     * Read from the intent extra of the same name, falling back to 4 when the extra is missing. It
     * is also passed on to the selection fragment.
     */
    private var permissionType = 4

    /**
     * Filled only in initData and never cleared. Type 5 appends the teacher class first, then
     * every lecturer class.
     */
    private val classIds = arrayListOf<String>()

    override fun getLayoutId(): Int = R.layout.activity_total_form

    override fun hasBaseLayout(): Boolean = false

    override fun hasToolbarLayout(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun processClick(v: View) {
    }

    override fun initListener() {

    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            permissionType = it.getIntExtra("permissionType", 4)
        }
    }

    override fun initData() {
        linkedClass = Commons.getInstance().linkedClass
        linkedClass?.let {
            // 2 takes the single teacher class, 3 the lecturer classes and 5 both. Any other value,
            // including the default 4, adds nothing.
            when (permissionType) {
                5 -> {
                    classIds.add(it.teacherClass)
                    classIds.addAll(it.lecturerClass)
                }

                3 -> {
                    classIds.addAll(it.lecturerClass)
                }

                2 -> {
                    classIds.add(it.teacherClass)
                }
            }


        }
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // Exactly one id skips selection; for example, type 2 yields just the teacher class. Zero
        // ids, as when no linked class exists or the type is 4, still show the selection fragment,
        // which then gets an empty list.
        if (classIds.size == 1) {
            val classId = classIds[0]
            val orgEntityById = Commons.getInstance().getOrgEntityById(classId)
            val className = orgEntityById?.name

            showTotalFormForClass(classId, className)
        } else {
            classSelectFragment = ClassSelectListFragment.newInstance(permissionType, classIds)
            // The picked entity may be null, and then a null id and name reach the list fragment.
            classSelectFragment?.setOnClassSelectListener {
                showTotalFormForClass(it?.id, it?.name)
            }
            fragmentReplace(R.id.totalFormContainer, classSelectFragment, true)
        }
    }

    private fun showTotalFormForClass(classId: String?, className: String?) {
        val totalFormListFragment = TotalFormListFragment.newInstance(classId, className)
        fragmentReplace(R.id.totalFormContainer, totalFormListFragment, true)
    }


}
