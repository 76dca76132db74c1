/*
 * Hosts ExchangeArticliesFragment in exchange mode for the student named in the extras, with a
 * back arrow and a title holding that student's name and stored balance. handleIntent reads the
 * extras before initFragment hands them on to the fragment, and the title is rebuilt on every
 * resume.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenlavex.lib.utils.SPUtils;
import com.albevik.base.base.BaseActivity;
import androidx.databinding.ViewDataBinding;
import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.base.IView;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.presenter.ExchangePresenter;

public class ExchangeArticliesActivity extends BaseActivity<IView, BasePresenter<IView>, ViewDataBinding> {


    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Without extras every field stays null or 0, so the fragment is built with a 0 score and
        // null ids.
        Bundle bundle = intent.getExtras();
        if(bundle!=null){
            score=bundle.getDouble("score");
            titleStr=bundle.getString("titleStr");
            studentId=bundle.getString("studentId");
            studentName=bundle.getString("studentName");
            classId=bundle.getString("classId");
            className=bundle.getString("className");
        }
    }



    String titleStr,studentName,studentId,className,classId;
    double score;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_can_records;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Here mToolbar is used without a findView, because this activity does not turn
        // hasToolbarLayout off the way ExchangeActivity does.
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);

    }

    @Override
    protected void initListener() {
        mToolbar.setNavigationOnClickListener(v->onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshTitle();
    }

    /**
     * The title shows the balance stored under "score" (written by ExchangePresenter when the
     * server answers an exchange), defaulting to "0", not the score
     * passed in. It is re-read on each resume so the figure changes after returning from another
     * screen. An empty titleStr gives the fixed label instead.
     */
    private void refreshTitle() {
        SPUtils sp=SPUtils.getInstance("exchangeScore");
        double currentScore=  Double.parseDouble(sp.getString(ExchangePresenter.KEY_SCORE,"0"));
        // For example, a non-empty titleStr, studentName "S" and a stored "30.0" give the title
        // "S(余额:30.0)". The bundle built by ExchangeArticliesFragment.processClick carries no
        // titleStr, so when the screen is opened from there the title is "我能兑换的".
        setTitle(TextUtils.isEmpty(titleStr)?"我能兑换的":studentName+"(余额:"+currentScore+")");
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
        // The score from the extras is only a fallback, and the fragment switches to the stored
        // balance when it resumes.
        smartFragmentReplace(R.id.container, ExchangeArticliesFragment.newInstance(true,score,studentId,studentName,classId,className));
    }

    @Override
    protected void processClick(View v) {

    }


}
