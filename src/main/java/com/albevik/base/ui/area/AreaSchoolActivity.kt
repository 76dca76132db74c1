/*
 * Shows the schools of one area and, on a tap, switches the app to that school's server. initData
 * asks the presenter for schools by areaCode, and showSearchResults refills schools and rebuilds
 * the adapter from their names. This keeps list positions aligned with the entries the click
 * handler reads.
 */
package com.albevik.base.ui.area

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.databinding.ViewDataBinding
import app.common.ServerConfig
import app.face.AreaSearchPresenter
import app.view.AreaSearchView
import com.albevik.base.R
import com.albevik.base.app.LibApplication
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.AreaBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.utils.SPUtils

/**
 * The schools of the area chosen before (extra "areaCode"). Picking one stores its server address
 * as the "BaseUrl" setting ServerConfig reads, then the log-in screen opens.
 */
@Route(path = "/base/AreaSchoolActivity")
class AreaSchoolActivity : BaseActivity<AreaSearchView, AreaSearchPresenter, ViewDataBinding>(), AreaSearchView {
    private val schools = mutableListOf<AreaBean>()
    private lateinit var listView: ListView

    override fun getLayoutId(): Int = R.layout.activity_area

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to a generic title when no area name was passed.
        title = intent.getStringExtra("areaName") ?: "选择学校"
        listView = findView(R.id.areaList)
    }

    /**
     * A missing areaCode extra passes null to the presenter.
     */
    override fun initData() = mPresenter.loadAreasByCode(intent.getStringExtra("areaCode"))

    override fun initListener() {
        listView.setOnItemClickListener { _, _, position, _ ->
            SPUtils.getInstance(ServerConfig.PREFS).put(ServerConfig.KEY_BASE_URL, schools[position].apiPath)
            // NEW_TASK starts log-in in a fresh task, since the current activities are closed
            // right after.
            ARouter.getInstance().build("/login/LoginActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(this)
            // Called after navigation has been started, so the log-in screen is already launching
            // when the other activities are closed.
            LibApplication.finishAllActivities()
        }
    }

    override fun processClick(v: View?) {}

    override fun showSearchResults(schools: List<AreaBean>?) {
        this.schools.clear()
        // A null result leaves the list empty, and every tap position then matches an entry in
        // schools.
        schools?.let { this.schools.addAll(it) }
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, this.schools.map { it.name })
    }
}
