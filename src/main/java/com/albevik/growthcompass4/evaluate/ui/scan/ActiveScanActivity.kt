/*
 * Shows a four-column grid of menu entries loaded by the presenter and opens the tapped entry
 * through MenuRouter. Intent extras decide which menu set is requested (isEvaClass) and whether
 * the passed student is put into DataCache under "studentInfo" before routing (isFace). The title
 * comes from a student already in DataCache, with the org name appended when Commons resolves the
 * student's classId, and that cache entry is removed in onDestroy. mAdapter is lateinit and set
 * only in initView, so initListener and showMenuList rely on initView having run first.
 */
package com.albevik.growthcompass4.evaluate.ui.scan

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.DataCache
import app.common.MenuRouter

import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.adapter.HomeMenuAdapter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.base.entity.StudentEntity
import com.albevik.growthcompass4.evaluate.R

import contract.ActiveScanView

import presenter.ActiveScanPresenter

@Route(path = "/evaluate/ActiveScanActivity")
class ActiveScanActivity : BaseActivity<ActiveScanView, ActiveScanPresenter, ViewDataBinding>(),
    ActiveScanView {

    private var student: StudentEntity? = null
    private var isFace = false
    private var isEvaClass = false
    private var classId: String? = null
    private var gradeId: String? = null
    private lateinit var mAdapter: HomeMenuAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_active_scan
    }

    /**
     * The extras are the only source of isFace, isEvaClass and student here; absent extras leave
     * the flags false and student null.
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        intent?.let {
            isFace = it.getBooleanExtra("isFace", false)
            isEvaClass = it.getBooleanExtra("isEvaClass", false)
            classId = it.getStringExtra("classId")
            gradeId = it.getStringExtra("gradeId")
            student = it.getParcelableExtra("studentInfo")
        }
    }

    override fun initData() {
        // The presenter's result arrives through showMenuList.
        mPresenter.loadMenus(isEvaClass)

    }

    override fun initListener() {
        mToolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        /*** 菜单选择 ***/
        mAdapter.setOnItemClickListener { _, i ->
            mAdapter.getItem(i).apply {
                // Only a face-scan start caches the passed student; a null student leaves any
                // existing "studentInfo" entry as it is.
                if (isFace) {
                    if (student != null) {
                        DataCache.getInstance().put("studentInfo", student)
                    }
                }
                // Inside apply, this is the tapped MenuEntity; userType falls back to 1 when there
                // is no current user.
                MenuRouter.openMenu(
                    this, mPresenter?.currentUser()?.userId, mPresenter.currentUser()?.userType ?: 1, true
                )
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar?.setNavigationIcon(R.drawable.icon_nav_back)
        setTitle("扫描评价")
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        mAdapter = HomeMenuAdapter(menuList)
        recyclerView.adapter = mAdapter
        // A cached student replaces the fixed title: name plus the org name in parentheses, or the
        // name alone when no org matches.
        val studentInfo = DataCache.getInstance().get("studentInfo") as StudentEntity?
        if (studentInfo != null) {
            val org = Commons.instance.getOrgEntityById(studentInfo.classId)
            if (org == null) {
                setTitle(studentInfo.name)
            } else {
                setTitle("${studentInfo.name}(${org.name})")
            }
        }
    }


    override fun processClick(v: View) {
    }


    override fun showMenuList(list: List<MenuEntity>?) {
        // Entries are appended, so a second call adds to what is already shown; a null list only
        // re-notifies the adapter.
        list?.let { menuList.addAll(it) }
        mAdapter.notify(menuList)
    }

    var menuList = mutableListOf<MenuEntity>()

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the entry keeps a later instance of this screen from taking its title from this
        // student.
        DataCache.getInstance().remove("studentInfo")
    }

}
