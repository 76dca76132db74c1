/*
 * Shows the name and price of one exchange item from the intent and, on the exchange button, sends
 * a request for one unit of it through ExchangePresenter. handleIntent reads the item, student and
 * class extras before the view is built, and initView and the click handler both depend on them.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.base.BaseActivity;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.UserBean;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;
import com.albevik.growthcompass4.exchange.contract.ExchangeContract;
import com.albevik.growthcompass4.exchange.presenter.ExchangePresenter;

import java.util.List;

/**
 * One exchange item (extras from ExchangeArticliesFragment: data, score, student and class) and
 * its exchange for the student; the server's answer is shown and the result is OK after a try.
 */
public class ExchangeDetailForParentActivity extends BaseActivity<ExchangeContract.ExchangeView, ExchangePresenter, ViewDataBinding> implements ExchangeContract.ExchangeView {
    ExchangeBean exchangeBean;
    String studentId, studentName, classId, className;

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // initView reads the item's name straight away, so the "data" extra must hold an
        // ExchangeBean.
        exchangeBean = (ExchangeBean) intent.getSerializableExtra("data");
        // Absent string extras come back null and go into the request as null.
        studentId = intent.getStringExtra("studentId");
        studentName = intent.getStringExtra("studentName");
        classId = intent.getStringExtra("classId");
        className = intent.getStringExtra("className");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_detail_for_parent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The price label is the fixed prefix followed by getCreditsPrice in Java's string form.
        setTitle(exchangeBean.getName());
        ((TextView) findView(R.id.tv_name)).setText(exchangeBean.getName());
        ((TextView) findView(R.id.tv_price)).setText("积分:" + exchangeBean.getCreditsPrice());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        setOnClick(findView(R.id.btn_exchange));
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.btn_exchange) {
            UserBean user = Commons.Companion.getInstance().getUserBean();
            ExchangeRequest request = new ExchangeRequest();
            request.ArticleId = exchangeBean.getArticleId();
            // Without a signed-in user, SchoolId is null and NJ is 0.
            request.SchoolId = user == null ? null : user.getOrgId();
            request.NJ = user == null ? 0 : user.getGradeNumber();
            request.StudentId = studentId;
            request.StudentName = studentName;
            request.ClassId = classId;
            request.ClassName = className;
            // One unit per tap; each tap sends its own request.
            request.ChangeNumber = 1;
            mPresenter.exchangeItem(request);
        }
    }

    @Override
    public void onRecordsLoaded(List<ExchangeBean> exchangeBeans) {
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.showShort(message);
        // Set on every message, whether the server accepted the exchange or not.
        setResult(RESULT_OK);
    }
}
