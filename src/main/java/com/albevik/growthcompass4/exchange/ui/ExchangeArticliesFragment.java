/*
 * Lists exchange items in a two-column grid for one student, in one of two modes chosen by the
 * canExchange argument. In exchange mode the request is filtered by the student's balance and the
 * link to the exchange screen is hidden. In browse mode -1 is sent instead of the balance, and
 * that link opens ExchangeArticliesActivity. pageIndex is shared by pull-down (reset to 1),
 * pull-up (next page) and onResume, and onRecordsLoaded reads it to decide whether to replace or
 * extend the list.
 */
package com.albevik.growthcompass4.exchange.ui;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.lib.utils.SPUtils;
import com.zenlavex.lib.widget.refresh.SwipeRefresh;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.base.BaseFragment;
import androidx.databinding.ViewDataBinding;
import app.common.ChartColors;
import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.adapter.ExchangeArticliesAdapter;
import com.albevik.growthcompass4.exchange.contract.ExchangeContract;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.presenter.ExchangePresenter;

import java.util.ArrayList;
import java.util.List;

public class ExchangeArticliesFragment extends BaseFragment<ExchangeContract.ExchangeView,ExchangePresenter, ViewDataBinding>implements ExchangeContract.ExchangeView {
    TextView exchangeCanView;
    RecyclerView recyclerView;
    String studentName,studentId,className,classId;
    double score;
    boolean canExchange;
    List<ExchangeBean> records;
    ExchangeArticliesAdapter exchangeAdapter;

    int pageIndex = 1;
    SwipeRefreshLayout refreshLayout;
    /**
     * Nothing in this class assigns queryKey or queryTerm, so every request sends null for both.
     */
    String queryKey,queryTerm;


    public static ExchangeArticliesFragment newInstance(boolean canExchange, double score,String studentId,String studentName,String classId,String className){
        ExchangeArticliesFragment fragment= new ExchangeArticliesFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("canExchange",canExchange);
        bundle.putDouble("score",score);
        bundle.putString("studentId",studentId);
        bundle.putString("studentName",studentName);
        bundle.putString("classId",classId);
        bundle.putString("className",className);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            canExchange=getArguments().getBoolean("canExchange");
            // This is only the starting balance, which onResume overwrites from the stored value.
            score=getArguments().getDouble("score");
            studentId=getArguments().getString("studentId");
            studentName=getArguments().getString("studentName");
            className=getArguments().getString("className");
            classId=getArguments().getString("classId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_records;
    }

    @Override
    protected void initView() {
        exchangeCanView=findView(R.id.tv_exchange_can);
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // In exchange mode the link to ExchangeArticliesActivity and its divider line are hidden,
        // while the click listener stays set on the hidden view.
        if(canExchange){
            exchangeCanView.setVisibility(View.GONE);
            findView(R.id.line).setVisibility(View.GONE);
        }
        refreshLayout = (SwipeRefreshLayout) findView(R.id.refreshLayout);
        refreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        ChartColors.applyColors(refreshLayout);
        mPresenter.setRefreshLayout(refreshLayout);
    }

    @Override
    protected void initListener() {
        setOnClick(exchangeCanView);
        refreshLayout.setOnRefreshListener(()->{
            pageIndex = 1;
            requestPage();
        });
        refreshLayout.setOnPullUpRefreshListener(()->{
            pageIndex++;
            requestPage();
        });
        // exchangeAdapter is created in initData, so initData must have run before this listener
        // is attached.
        exchangeAdapter.setOnItemClickListener((view, position) -> {

            // position indexes records directly, which works because the adapter was built on this
            // same list.
            ExchangeBean exchangeBean = records.get(position);

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", exchangeBean);
            bundle.putInt("status", 2);
            bundle.putInt("position", position);
            bundle.putDouble("score",score);
            bundle.putString("studentId",studentId);
            bundle.putString("studentName",studentName);
            bundle.putString("classId",classId);
            bundle.putString("className",className);
            // Opens the detail screen with request code 1, passing the item as a Serializable
            // together with status 2, its position, the current balance and the student and class
            // details.
            gotoActivityForResult(ExchangeDetailForParentActivity.class, bundle, 1);

        });
    }

    @Override
    protected void initData() {
        records=new ArrayList<>();
        // The adapter shares the records list, so onRecordsLoaded only has to change that list and
        // call notify.
        exchangeAdapter=new ExchangeArticliesAdapter(records);
        recyclerView.setAdapter(exchangeAdapter);
        exchangeAdapter.setEmptyView(createEmptyView());
    }

    private View createEmptyView(){
        TextView emptyView=new TextView(mActivity);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("没有可兑换的物品!");
        return emptyView;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, including the first, since loadData does nothing. The request
        // starts again from page 1 and uses the balance stored by the shop and after
        // each exchange (the score argument until one is stored).
        score = Double.parseDouble(SPUtils.getInstance("exchangeScore")
                .getString(ExchangePresenter.KEY_SCORE, String.valueOf(score)));
        pageIndex = 1;
        requestPage();


    }

    //加载数据
    private void requestPage() {
        // For example, in exchange mode with a stored balance of 30.0 the presenter gets 30.0 and
        // the current pageIndex. In browse mode it gets -1, whatever the balance is.
        mPresenter.loadExchangeItems(queryKey,queryTerm,canExchange?score:-1,pageIndex);

    }

    @Override
    protected void processClick(View v) {
        if(v.getId()==R.id.tv_exchange_can){
            Bundle bundle=new Bundle();
            bundle.putDouble("score",score);
            bundle.putString("studentId",studentId);
            bundle.putString("studentName",studentName);
            bundle.putString("classId",classId);
            bundle.putString("className",className);
            // Passes the balance this fragment currently holds, which the new activity uses only
            // until its fragment reads the stored value.
            gotoActivity(ExchangeArticliesActivity.class,bundle);
        }
    }

    @Override
    public void onRecordsLoaded(List<ExchangeBean> exchangeBeans) {
                // Page 1 replaces the list and later pages append to it, so ten items on page 1
                // and ten on page 2 give twenty rows. An empty page 1 leaves the list empty, and
                // the adapter then shows the "没有可兑换的物品!" view.
                if(pageIndex==1)records.clear();
                records.addAll(exchangeBeans);
                exchangeAdapter.notify(records);
    }

    @Override
    public void onMessage(String message) {

    }
}
