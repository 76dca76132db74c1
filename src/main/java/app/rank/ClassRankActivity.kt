/*
 * Shows a class's ranking in a vertical list. initView attaches the adapter to the RecyclerView,
 * initData asks the presenter to load the ranking, and the presenter answers through
 * showClassesRank. The activity and the adapter share one list, so each answer refills that list
 * in place and then the adapter is told to redraw.
 */
package app.rank

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classrank.ClassesRankView
import app.rank.presenter.ClassRankPresenter
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.report.R
import com.albevik.grwothcompass4.zone.adapter.ClassTreeRankAdapter
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean
import com.alibaba.android.arouter.facade.annotation.Route

/** 班级排行: the class's students with points this term, highest first (the class of "classId", else the user's, else the teacher's own class). */
@Route(path = "/report/ClassRankActivity")
class ClassRankActivity : BaseActivity<ClassesRankView, ClassRankPresenter, ViewDataBinding>(), ClassesRankView {
    /**
     * The adapter holds this same list object, which is why showClassesRank clears and refills it
     * rather than assigning a new one.
     */
    private val ranks = mutableListOf<ClassesRankBean>()
    private val adapter = ClassTreeRankAdapter(ranks)

    override fun getLayoutId(): Int = R.layout.activity_report_center

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(intent.getStringExtra("title") ?: "班级排行")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        val list = requireViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun initData() {
        // When the extra, the user's class and the linked teacher class are all null, loadRank is
        // called with null.
        mPresenter.loadRank(intent.getStringExtra("classId") ?: Commons.getInstance().userBean?.classId
            ?: Commons.getInstance().linkedClass?.teacherClass)
    }

    override fun showClassesRank(list: List<ClassesRankBean>?) {
        // A null answer leaves the ranking empty instead of keeping the previous rows.
        ranks.clear()
        list?.let { ranks.addAll(it) }
        adapter.notify(ranks)
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun processClick(v: View) {
    }
}
