/*
 * Lists the areas returned by the presenter and opens the school list for the tapped one. initData
 * starts loadAllAreas, and the presenter answers through showAreas. showAreas refills the areas
 * list and rebuilds the adapter from the area names. The click handler indexes that same list by
 * position, so rows and entries stay aligned.
 */
package com.albevik.base.ui.area

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.databinding.ViewDataBinding
import app.face.AreaListPresenter
import app.view.AreaListView
import com.albevik.base.R
import com.albevik.base.base.BaseActivity
import com.albevik.base.entity.AreaBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/** First run: the user picks the area of the school; the area's schools come next. */
@Route(path = "/base/AreaActivity")
class AreaActivity : BaseActivity<AreaListView, AreaListPresenter, ViewDataBinding>(), AreaListView {
    private val areas = mutableListOf<AreaBean>()
    private lateinit var listView: ListView

    override fun getLayoutId(): Int = R.layout.activity_area

    override fun initView(savedInstanceState: Bundle?) {
        title = "选择区域"
        listView = findView(R.id.areaList)
    }

    override fun initData() = mPresenter.loadAllAreas()

    override fun initListener() {
        // Passes both code and name: AreaSchoolActivity uses the name as its title and the code to
        // load its schools.
        listView.setOnItemClickListener { _, _, position, _ ->
            ARouter.getInstance().build("/base/AreaSchoolActivity")
                .withString("areaCode", areas[position].code)
                .withString("areaName", areas[position].name)
                .navigation(this)
        }
    }

    override fun processClick(v: View?) {}

    override fun showAreas(areas: List<AreaBean>?) {
        this.areas.clear()
        // A null result leaves the list empty instead of failing.
        areas?.let { this.areas.addAll(it) }
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, this.areas.map { it.name })
    }
}
