/*
 * Builds a data-binding activity with a view model. The content either goes into the container of
 * a bound base_layout_root with its toolbar as the action bar, or becomes the whole screen. The
 * view model is then fetched from a ViewModelProvider keyed to this activity, using the class's
 * second type argument. It is handed to the layout through initVariableId before the init hooks
 * run, so those hooks can use both binding and viewModel.
 */
package com.albevik.base.base.vm;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.albevik.base.R;
import com.albevik.base.base.TypeArguments;
import com.albevik.base.databinding.BaseLayoutRootBinding;

/**
 * Data-binding screen with a view model of type VM, made from the type argument. The layout goes
 * under the toolbar of base_layout_root unless hasToolbar() is false. onCreate calls initParams,
 * initView, initData and initListener in that order.
 */
public abstract class BaseVMActivity<B extends ViewDataBinding, VM extends BaseViewModel>
        extends AppCompatActivity implements View.OnClickListener {

    protected B binding;
    protected VM viewModel;
    protected BaseLayoutRootBinding rootBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initContentView, so intent data can already decide which layout to return.
        initParams();
        int layoutId = initContentView(savedInstanceState);
        if (hasToolbar()) {
            rootBinding = DataBindingUtil.setContentView(this, R.layout.base_layout_root);
            // Forces the container to fill the space under the toolbar, whatever height the root
            // layout declares.
            rootBinding.container.getLayoutParams().height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            // attachToRoot is true, so data binding adds the content root to the container itself.
            binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, rootBinding.container, true);
            setSupportActionBar(rootBinding.toolbar);
        } else {
            // Without the toolbar, rootBinding stays null, and setNavigationIcon and
            // setToolBarBackgroundColor do nothing.
            binding = DataBindingUtil.setContentView(this, layoutId);
        }
        // Index 1 picks VM out of <B, VM>; the provider returns the same instance across
        // configuration changes.
        Class<VM> vmClass = TypeArguments.classOf(getClass(), BaseVMActivity.class, 1);
        if (vmClass != null) {
            viewModel = new ViewModelProvider(this).get(vmClass);
        }
        int variableId = initVariableId();
        if (binding != null) {
            // With the activity as lifecycle owner, LiveData used in the layout updates only while
            // the activity is started.
            binding.setLifecycleOwner(this);
            if (variableId != -1) {
                // If no view-model class was found, the variable is set to null.
                binding.setVariable(variableId, viewModel);
            }
        }
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.unbind();
        }
        super.onDestroy();
    }

    /** The layout of the screen's content. */
    protected abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable that receives the view model, or -1 for none. */
    protected abstract int initVariableId();

    /** Reads the intent; runs before the layout is set. */
    protected abstract void initParams();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void processClick(View view);

    protected boolean hasToolbar() {
        return true;
    }

    protected void setNavigationIcon(int resId) {
        if (rootBinding != null) {
            rootBinding.toolbar.setNavigationIcon(resId);
            // The navigation icon acts as Back.
            rootBinding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    protected void setToolBarBackgroundColor(int color) {
        if (rootBinding != null) {
            rootBinding.toolbar.setBackgroundColor(color);
        }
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
}
