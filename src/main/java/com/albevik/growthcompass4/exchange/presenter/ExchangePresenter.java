/*
 * Fetches pages of exchange items and exchanges an item with a request the caller builds. The item
 * list is filtered by the signed-in user's school, a search text, a term and a score. A successful
 * list goes to the view, and both indicators of the refresh layout set through setRefreshLayout
 * stop when the list request ends or fails. After an exchange, the balance the server returns is
 * written to preferences and the server's message goes to the view. Both requests are bound to the
 * view's lifecycle through bindAutoDispose.
 */
package com.albevik.growthcompass4.exchange.presenter;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.utils.SPUtils;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.zenlavex.rxhttp.HttpManager;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;
import com.albevik.growthcompass4.exchange.contract.ExchangeContract;

import java.util.List;

import api.ApiService;
import app.exception.ApiException;
import app.observer.ApiObserver;

/**
 * Loads the exchange items page by page and exchanges an item for a student. The balance the
 * server answers is kept in preferences "exchangeScore" under {@link #KEY_SCORE}, the one key the
 * shop screens read.
 */
public class ExchangePresenter extends BasePresenter<ExchangeContract.ExchangeView> {
    public static final String KEY_SCORE = "score";

    private final ApiService api = HttpManager.create(ApiService.class);
    private SwipeRefreshLayout refreshLayout;

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * @param score the student's balance: only items that cost no more are listed; -1 lists all
     */
    public void loadExchangeItems(String queryKey, String queryTerm, double score, int page) {
        ExchangeRequest request = new ExchangeRequest();
        UserBean user = Commons.Companion.getInstance().getUserBean();
        // With no signed-in user, SchoolId is null and the request is still sent.
        request.SchoolId = user == null ? null : user.getOrgId();
        request.SearchName = queryKey;
        request.TermId = queryTerm;
        // The score goes to the server exactly as passed, -1 included.
        request.ScoreMatch = score;
        api.loadExchangeArticles(request, page)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<ExchangeBean>>>(getView().getContext()) {
                    @Override
                    public void onNext(BaseBean<List<ExchangeBean>> bean) {
                        if (bean.isSuccessful()) getView().onRecordsLoaded(bean.getTarget());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // onComplete is not delivered after onError, so it is called here to stop
                        // the indicators on failure too.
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

    /** Exchanges ChangeNumber of the item for the student; the server checks balance and limits. */
    public void exchangeItem(ExchangeRequest request) {
        api.exchangeArticle(request)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<Double>>(getView().getContext()) {
                    @Override
                    public void onNext(BaseBean<Double> bean) {
                        if (bean.isSuccessful() && bean.getTarget() != null) {
                            // String.valueOf on the Double gives its decimal text, e.g. a target
                            // of 80.0 is stored as "80.0", so readers must parse it back as a
                            // double. Without both success and a non-null target, the stored
                            // balance stays as it was.
                            SPUtils.getInstance("exchangeScore").put(KEY_SCORE, String.valueOf(bean.getTarget()));
                        }
                        // Reached for success and failure alike, with whatever message the server
                        // sent.
                        getView().onMessage(bean.getMessage());
                    }
                });
    }
}
