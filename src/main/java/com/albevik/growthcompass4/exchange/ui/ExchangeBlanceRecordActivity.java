/*
 * Shows the account's balance history as a paged list. initData creates the list and requests page
 * 1, pull-down resets pageIndex to 1 and pull-up increments it. The presenter answers through
 * onRecordsLoaded, which replaces the list on page 1, appends on later pages and switches between
 * the empty and content views. Tapping the empty view repeats the request for the current page.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlavex.lib.widget.refresh.SwipeRefresh;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.base.BaseActivity;
import androidx.databinding.ViewDataBinding;
import app.common.ChartColors;
import com.albevik.base.widget.DiyDecoration;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeBlanceRecordsAdapter;
import com.albevik.growthcompass4.exchange.contract.ExchangeContract;
import com.albevik.growthcompass4.exchange.bean.BlanceRecordBean;
import com.albevik.growthcompass4.exchange.presenter.BlanceRecordPresenter;

import java.util.ArrayList;
import java.util.List;

public class ExchangeBlanceRecordActivity extends BaseActivity<ExchangeContract.BlanceRecordView,BlanceRecordPresenter, ViewDataBinding>implements ExchangeContract.BlanceRecordView {

    RecyclerView recyclerView;
    List<BlanceRecordBean> recordList;
    ExchangeBlanceRecordsAdapter recordAdapter;
    SwipeRefreshLayout refreshLayout;
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_blance_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        setTitle("余额明细");
        mToolbar.setBackgroundResource(R.drawable.img_top_back_np);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.refreshLayout);
        refreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        ChartColors.applyColors(refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DiyDecoration(this,LinearLayout.VERTICAL, R.color.color_ec));
        // The refresh layout is handed to the presenter here in initView, before initData sends
        // the first request.
        mPresenter.setRefreshLayout(refreshLayout);
    }

    @Override
    protected void initListener() {
        mToolbar.setNavigationOnClickListener(view ->onBackPressed());
        refreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            requestPage();
        });
        refreshLayout.setOnPullUpRefreshListener(() -> {
            pageIndex++;
            requestPage();
        });
    }

    @Override
    protected void initData() {
        recordList = new ArrayList<>();
        recordAdapter = new ExchangeBlanceRecordsAdapter(recordList);
        recyclerView.setAdapter(recordAdapter);
        // Page 1 is requested as soon as the adapter exists.
        requestPage();
    }

    private void requestPage() {
        mPresenter.loadBalanceRecords(pageIndex);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onEmptyViewClick() {
        super.onEmptyViewClick();
        // Retries whatever page pageIndex holds, which after a pull-up is the page just asked for,
        // not page 1.
        requestPage();
    }

    @Override
    public void onRecordsLoaded(List<BlanceRecordBean> blanceRecordBeans) {
        if (pageIndex == 1) {
            recordList.clear();
        }
        recordList.addAll(blanceRecordBeans);
        recordAdapter.notify(recordList);
        // After a pull-up page with no rows the earlier rows remain, so the content view stays.
        // Only a list with nothing in it at all shows the empty view.
        if (recordList == null || recordList.isEmpty()) {
            showEmptyView();
        } else {
            showContentView();
        }
    }
}
