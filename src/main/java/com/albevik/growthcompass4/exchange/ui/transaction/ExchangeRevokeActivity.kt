/*
 * Lists the first page of exchange records for the signed-in user's school, with the screen title
 * taken from the launching intent. The request carries no StudentId, so the school is its only
 * filter. It runs through RxHelper.switchSchedulers, is disposed with the activity through
 * bindAutoDispose, and shows loading through a LoadingHandler.
 */
package com.albevik.growthcompass4.exchange.ui.transaction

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
import com.albevik.growthcompass4.exchange.adapter.ExchangeManagerRevokeAdapter
import com.albevik.growthcompass4.exchange.bean.ExchangeBean
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.rxhttp.HttpManager

/**
 * 撤销交易 (manager menu CancelTransaction): the school's exchanges, newest first, first page, with
 * their price. The tree holds no revoke call, so a row is not revoked from here.
 */
class ExchangeRevokeActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {
    /**
     * Holds an empty list until initData fills it.
     */
    private val adapter = ExchangeManagerRevokeAdapter(ArrayList())

    override fun getLayoutId(): Int = R.layout.activity_exchange_student_records

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "title" extra leaves the title null.
        title = intent.getStringExtra("title")
        val list = requireViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun initData() {
        val request = ExchangeRequest()
        // Null without a signed-in user; StudentId is never set on this screen.
        request.SchoolId = Commons.instance.userBean?.orgId
        HttpManager.create(ApiService::class.java).loadExchangeRecords(request, 1)
            .compose(RxHelper.switchSchedulers())
            .`as`(bindAutoDispose<BaseBean<List<ExchangeBean>>>())
            .subscribe(object : ApiObserver<BaseBean<List<ExchangeBean>>>(this, LoadingHandler()) {
                override fun onNext(t: BaseBean<List<ExchangeBean>>) {
                    super.onNext(t)
                    // This adapter takes the mode first and the list second. A null target gives
                    // an empty list, and a failed answer shows the server's message.
                    if (t.isSuccessful) adapter.setModeAndData(0, ArrayList(t.target ?: emptyList())) else t.showMessage()
                }
            })
    }

    override fun initListener() {
    }

    override fun processClick(v: View?) {
    }
}
