/*
 * Shows the menus passed in by the launching screen as a four-column grid and opens a tapped menu
 * through MenuRouter. initView copies the childList extra into menus and gives each one the
 * default icon. initData builds the adapter and grid over that same list, so it relies on initView
 * having filled menus.
 */
package com.albevik.growthcompass4.report.ui.center

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.MenuRouter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.MenuEntity
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.ReportCenterAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView

/** 报告中心: the report menu's child menus as a grid; a tap opens the report by its menu code. */
@Route(path = "/report/ReportCenterActivity")
class ReportCenterActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    /**
     * menus backs both the adapter and the click handler, so a click position indexes the menu
     * that was drawn.
     */
    private val menus = mutableListOf<MenuEntity>()

    override fun getLayoutId(): Int = R.layout.activity_report_center

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(intent.getStringExtra("title") ?: "报告中心")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        // A missing childList extra leaves the grid empty.
        intent.getParcelableArrayListExtra<MenuEntity>("childList")?.forEach {
            it.localLogo = R.drawable.icon_default_function
            menus.add(it)
        }
    }

    override fun initData() {
        val adapter = ReportCenterAdapter(menus)
        // The user id may be null when no user is stored.
        adapter.setOnItemClickListener { _, position ->
            MenuRouter.openMenu(menus[position], Commons.getInstance().userBean?.userId)
        }
        // The binding type is plain ViewDataBinding with no typed fields, so the grid is looked up
        // by id; requireViewById throws if the layout lacks it.
        val grid = requireViewById<RecyclerView>(R.id.recyclerView)
        // With four columns, 9 menus fill two rows of four and put one item on a third row.
        grid.layoutManager = GridLayoutManager(this, 4)
        grid.adapter = adapter
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun processClick(v: View) {
    }
}
