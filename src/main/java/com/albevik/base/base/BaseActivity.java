package com.albevik.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.albevik.base.R;
import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.base.IView;

/**
 * MVP screen: the presenter of type P is created from the type argument and attached to this view.
 * The layout goes under the toolbar of base_layout_root unless hasBaseLayout() is false. onCreate
 * calls handleIntent, initView, initData, initFragment and initListener in that order.
 */
public abstract class BaseActivity<V extends IView, P extends BasePresenter<V>, B extends ViewDataBinding>
        extends AppCompatActivity implements IView, View.OnClickListener {

    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected B mBinding;
    protected Toolbar mToolbar;
    /** The root of the screen; anchor for popups. */
    protected View mBaseLayout;
    private View contentView;
    private TextView emptyView;
    private TextView centerTitle;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = TypeArguments.newInstance(getClass(), BaseActivity.class, 1);
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        handleIntent(getIntent());
        if (hasBaseLayout()) {
            setContentView(R.layout.base_layout_root);
            mBaseLayout = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            FrameLayout container = findViewById(R.id.container);
            container.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentView = inflateContent(getLayoutInflater(), container);
            container.addView(contentView);
            mToolbar = findViewById(R.id.toolbar);
            if (hasToolbarLayout()) {
                setSupportActionBar(mToolbar);
                if (isTitleCenter()) {
                    centerTitle = new TextView(this);
                    centerTitle.setTextSize(18);
                    mToolbar.addView(centerTitle, new Toolbar.LayoutParams(Gravity.CENTER));
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                }
            } else {
                mToolbar.setVisibility(View.GONE);
            }
        } else {
            contentView = inflateContent(getLayoutInflater(), null);
            setContentView(contentView);
            mBaseLayout = contentView;
        }
        initView(savedInstanceState);
        initData();
        initFragment(savedInstanceState);
        initListener();
    }

    private View inflateContent(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            mBinding = DataBindingUtil.bind(view);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mBinding != null) {
            mBinding.unbind();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void processClick(View v);

    protected void handleIntent(Intent intent) {
    }

    protected void initFragment(Bundle savedInstanceState) {
    }

    /** false: the layout is the whole screen, without base_layout_root and its toolbar. */
    protected boolean hasBaseLayout() {
        return true;
    }

    /** false: the toolbar of base_layout_root is hidden. */
    protected boolean hasToolbarLayout() {
        return true;
    }

    protected boolean isTitleCenter() {
        return false;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (centerTitle != null) {
            centerTitle.setText(title);
        }
    }

    public void setSubTitle(CharSequence subTitle) {
        if (mToolbar != null) {
            mToolbar.setSubtitle(subTitle);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    protected void setOnClick(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * A view of this screen's layout. Typed not-null, as the SDKs the screens were written against
     * typed it, so Kotlin screens use it as they did (findViewById<TextView>(id).text = ...).
     */
    @NonNull
    @Override
    @SuppressWarnings("TypeParameterUnusedInFormals")
    public <T extends View> T findViewById(@IdRes int id) {
        return super.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(@IdRes int id) {
        return (T) findViewById(id);
    }

    /** Hides the layout and shows the empty text in its place; a tap on it calls onEmptyViewClick. */
    protected void showEmptyView() {
        if (emptyView == null) {
            emptyView = new TextView(this);
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setText("暂无数据");
            emptyView.setOnClickListener(v -> onEmptyViewClick());
            ((ViewGroup) contentView.getParent()).addView(emptyView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    protected void showContentView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        contentView.setVisibility(View.VISIBLE);
    }

    public void onEmptyViewClick() {
        showContentView();
    }

    protected void gotoActivity(Class<?> target) {
        gotoActivity(target, null);
    }

    protected void gotoActivity(Class<?> target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    protected void smartFragmentReplace(@IdRes int containerId, Fragment fragment) {
        smartFragmentReplace(containerId, fragment, false);
    }

    /** Puts the fragment in the container in place of the one there, unless it is there already. */
    protected void smartFragmentReplace(@IdRes int containerId, Fragment fragment, boolean addToBackStack) {
        if (!fragment.isAdded()) {
            fragmentReplace(containerId, fragment, addToBackStack);
        }
    }

    /** Puts the fragment in the container in place of the one there; with addToBackStack, Back brings that one back. */
    protected void fragmentReplace(@IdRes int containerId, Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }
}
