/*
 * Fetches one page of balance records for the student whose id is the signed-in user's JZGLXX, and
 * hands a successful list to the view. Every request's observer shares the refresh layout given
 * through setRefreshLayout. When the request ends or fails, the observer stops both the pull-down
 * and pull-up indicators.
 */
package com.albevik.growthcompass4.exchange.presenter;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.zenlavex.rxhttp.HttpManager;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.bean.BlanceRecordBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;
import com.albevik.growthcompass4.exchange.contract.ExchangeContract;

import java.util.List;

import api.ApiService;
import app.exception.ApiException;
import app.observer.ApiObserver;

/** Loads the balance changes of the signed-in parent's child (JZGLXX) page by page. */
public class BlanceRecordPresenter extends BasePresenter<ExchangeContract.BlanceRecordView> {
    private final ApiService api = HttpManager.create(ApiService.class);
    /**
     * Null until setRefreshLayout is called; until then the observers skip the indicator reset.
     */
    private SwipeRefreshLayout refreshLayout;

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void loadBalanceRecords(int page) {
        ExchangeRequest request = new ExchangeRequest();
        UserBean user = Commons.Companion.getInstance().getUserBean();
        // With no signed-in user, StudentId stays null and the request is still sent.
        request.StudentId = user == null ? null : user.getJZGLXX();
        api.loadBalanceRecords(request, page)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<BlanceRecordBean>>>(getView().getContext()) {
                    @Override
                    public void onNext(BaseBean<List<BlanceRecordBean>> bean) {
                        // On an unsuccessful answer the view is not called at all.
                        if (bean.isSuccessful()) getView().onRecordsLoaded(bean.getTarget());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // RxJava sends no onComplete after onError, so it is called here to reset
                        // the indicators on failure as well.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                            refreshLayout.setPullUpRefreshing(false);
                        }
                    }
                });
    }
}
