/*
 * Lists the exchange records of the signed-in user's school, filtered to the student whose id is
 * the user's JZGLXX. They are fetched once in initData without a presenter. The request runs
 * through RxHelper.switchSchedulers, is disposed with the activity through bindAutoDispose, and
 * shows loading through a LoadingHandler.
 */
package com.albevik.growthcompass4.exchange.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.rx.RxHelper
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.exchange.R
import com.albevik.growthcompass4.exchange.adapter.ExchangeRecordAdapter
import com.albevik.growthcompass4.exchange.bean.ExchangeBean
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.rxhttp.HttpManager

/**
 * 兑换记录 (parent, from the Mine tab): the exchanges of the signed-in parent's child, newest first.
 */
class ExchangeRecordActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    /**
     * Starts empty so initView can attach it before any data arrives.
     */
    private val adapter = ExchangeRecordAdapter(ArrayList())

    override fun getLayoutId(): Int = R.layout.activity_exchange_student_records

    override fun initView(savedInstanceState: Bundle?) {
        title = "兑换记录"
        val list = requireViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun initData() {
        val user = Commons.instance.userBean
        val request = ExchangeRequest()
        // Without a signed-in user, both ids are null.
        request.SchoolId = user?.orgId
        request.StudentId = user?.getJZGLXX()
        // Only page 1 is requested; no later pages are loaded on this screen.
        HttpManager.create(ApiService::class.java).loadExchangeRecords(request, 1)
            .compose(RxHelper.switchSchedulers())
            .`as`(bindAutoDispose<BaseBean<List<ExchangeBean>>>())
            .subscribe(object : ApiObserver<BaseBean<List<ExchangeBean>>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<List<ExchangeBean>>) {
                    super.onNext(t)
                    // A null target becomes an empty list, so the rows are replaced rather than
                    // kept. A failed answer shows the server's message instead.
                    if (t.isSuccessful) adapter.setModeAndData(ArrayList(t.target ?: emptyList()), 0) else t.showMessage()
                }
            })
    }

    override fun initListener() {
    }

    override fun processClick(v: View?) {
    }
}
