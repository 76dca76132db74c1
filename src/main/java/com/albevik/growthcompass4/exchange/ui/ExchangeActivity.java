/*
 * Shows the signed-in account's child (avatar, name, class and exchange balance) with the exchange
 * item list below. initData looks the child up through Commons and asks the server for the
 * balance. It stores that balance under "score" in the "exchangeScore" preferences and embeds
 * ExchangeArticliesFragment in browse mode for the child's class. onResume re-reads the stored
 * value, so the balance shown follows whatever the exchange screens last wrote there. Tapping the
 * balance opens ExchangeBlanceRecordActivity.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.lib.utils.SPUtils;
import com.zenlavex.lib.widget.view.CircleImageView;
import com.albevik.base.base.BaseActivity;
import androidx.databinding.ViewDataBinding;
import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.base.IView;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.UserEntity;
import com.albevik.base.common.Commons;
import app.common.AvatarLoader;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;
import com.zenlavex.rxhttp.HttpManager;

import api.ApiService;
import app.observer.ApiObserver;

public class ExchangeActivity extends BaseActivity<IView, BasePresenter<IView>, ViewDataBinding> {


    CircleImageView headView;
    TextView nameView,classView,balanceView;
    double score;
    /**
     * This preferences file is also read by ExchangeArticliesActivity and
     * ExchangeArticliesFragment, and serves as the balance store shared between these screens.
     */
    SPUtils preferences = SPUtils.getInstance("exchangeScore");

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (intent != null) {
            // A missing extra gives 0, which stays until the server balance or the stored value
            // replaces it.
            score = intent.getDoubleExtra("score", 0);
        }
    }

    @Override
    protected boolean hasBaseLayout() {
        return false;
    }

    @Override
    protected boolean hasToolbarLayout() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar = findView(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back);
        setTitle("兑换中心");

        headView = findView(R.id.iv_head);
        nameView = findView(R.id.tv_name);
        classView = findView(R.id.tv_class);
        balanceView = findView(R.id.tv_balance);

    }

    @Override
    protected void initListener() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The balance opens its history (余额明细).
        setOnClick(balanceView);
    }

    @Override
    protected void initData() {

        // The lookup can return null. In that case nothing below runs, and the header, the balance
        // request and the item list are all skipped.
        UserEntity user = Commons.Companion.getInstance().getUserEntityByUserId(Commons.Companion.getInstance().getUserBean().getJZGLXX(), 2);

        if (user != null) {

            AvatarLoader.loadAvatar(this, user.getPhoto(), headView, user.getGender());
            nameView.setText(user.getName());

            // The child's balance from the server is stored where the shop screens read it, and
            // shown.
            ExchangeRequest request = new ExchangeRequest();
            request.StudentId = user.getUserId();
            HttpManager.create(ApiService.class).loadBalance(request)
                    .as(bindAutoDispose())
                    .subscribe(new ApiObserver<BaseBean<Double>>(this) {
                        @Override
                        public void onNext(BaseBean<Double> bean) {
                            if (bean.isSuccessful() && bean.getTarget() != null) {
                                // The balance is stored as text, so 12.5 becomes "12.5", which
                                // onResume and the other screens parse back with
                                // Double.parseDouble.
                                preferences.put("score", String.valueOf(bean.getTarget()));
                                score = bean.getTarget();
                                balanceView.setText(formatBalance());
                            }
                        }
                    });

            OrgEntity orgEntity = Commons.Companion.getInstance().getOrgEntityById(user.getClassId());
            // If the class has no org, the item list is never added.
            if (orgEntity != null) {

                String name = orgEntity.getName();
                classView.setText(name);
                // The fragment receives score as it is at this moment, which is the intent value,
                // because the balance request above answers asynchronously. The fragment replaces
                // it with the stored value in its own onResume.
                smartFragmentReplace(R.id.container_exchange, ExchangeArticliesFragment.newInstance(false, score, user.getUserId(), user.getName(), orgEntity.getId(), orgEntity.getName()));
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads key "score" from the "exchangeScore" preferences, the key initData and
        // ExchangePresenter write and the exchangeable screen reads. A stored value that is not
        // numeric makes parseDouble throw.
        score = Double.parseDouble(preferences.getString("score", "0.0"));
        balanceView.setText(formatBalance());
    }

    /**
     * Builds "余额:" plus the score and enlarges everything after the colon 1.8 times. For score
     * 12.5 the string is "余额:12.5", and the span covers indices 3 to 7, the digits "12.5".
     */
    private SpannableString formatBalance() {
        String scoreStr = "余额:"+score;
        SpannableString ss = new SpannableString(scoreStr);
        RelativeSizeSpan ass = new RelativeSizeSpan(1.8f);
        ss.setSpan(ass, scoreStr.indexOf(":") + 1, scoreStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.tv_balance) gotoActivity(ExchangeBlanceRecordActivity.class);
    }
}
