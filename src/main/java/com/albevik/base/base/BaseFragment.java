/*
 * Builds an MVP fragment on the shared base. onCreate makes the presenter from the class's second
 * type argument through TypeArguments and attaches it. onCreateView inflates getLayoutId and binds
 * the root when it carries a data-binding tag, and onViewCreated runs the init hooks. The
 * dataLoaded flag is reset with every new view and shared by onResume and onHiddenChanged, so
 * loadData runs once per created view, not once per fragment. The binding is released with the
 * view; the presenter is released with the fragment.
 */
package com.albevik.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zenlavex.lib.base.BasePresenter;
import com.zenlavex.lib.base.IView;

/**
 * MVP fragment: the presenter of type P is created from the type argument and attached to this
 * view. onViewCreated calls initView, initData and initListener; loadData runs the first time the
 * fragment is resumed while shown.
 */
public abstract class BaseFragment<V extends IView, P extends BasePresenter<V>, B extends ViewDataBinding>
        extends Fragment implements IView, View.OnClickListener {

    protected P mPresenter;
    protected B mBinding;
    protected Activity mActivity;
    private View rootView;
    private boolean dataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so the fragment must be attached to an Activity
        // host or this throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 1 picks P out of <V, P, B>; the result is null when the subclass names no concrete
        // presenter class or that class has no no-arg constructor, so code using mPresenter must
        // allow null.
        mPresenter = TypeArguments.newInstance(getClass(), BaseFragment.class, 1);
        if (mPresenter != null) {
            // The unchecked cast assumes the subclass implements its own V.
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        Object tag = rootView.getTag();
        // Layouts compiled by data binding carry a root tag starting with "layout/"; plain layouts
        // leave mBinding null.
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            mBinding = DataBindingUtil.bind(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset here so a recreated view, for example after returning from the back stack,
        // triggers loadData again.
        dataLoaded = false;
        initView();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume covers a fragment that is visible when it resumes; a fragment added hidden and
        // later shown reaches loadData through onHiddenChanged instead.
        if (!dataLoaded && !isHidden()) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The isResumed check defers a fragment shown while paused to the next onResume, so
        // loadData only runs on a resumed fragment.
        if (!hidden && !dataLoaded && isResumed()) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        if (mBinding != null) {
            mBinding.unbind();
            // Nulled because the next onCreateView assigns a new binding, and a second call here
            // must not unbind the same one again.
            mBinding = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Detached in onDestroy rather than onDestroyView, so one presenter spans several view
            // recreations.
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /** Loads the fragment's data; called once, when it is first resumed while shown. */
    protected abstract void loadData();

    protected abstract void processClick(View v);

    public Activity getMActivity() {
        return mActivity;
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

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(@IdRes int id) {
        // Searches only rootView, so it works only after onCreateView has run.
        return (T) rootView.findViewById(id);
    }

    protected void gotoActivity(Class<?> target, Bundle extras) {
        startActivity(intentOf(target, extras));
    }

    protected void gotoActivityForResult(Class<?> target, Bundle extras, int requestCode) {
        startActivityForResult(intentOf(target, extras), requestCode);
    }

    /**
     * Uses mActivity, so both gotoActivity variants need the fragment to be attached; null extras
     * give an intent with no extras.
     */
    private Intent intentOf(Class<?> target, Bundle extras) {
        Intent intent = new Intent(mActivity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
