/*
 * Builds a data-binding fragment with a view model. onCreateView inflates the layout from
 * initContentView and fetches the view model from a ViewModelProvider scoped to this fragment,
 * using the class's second type argument. It hands the view model to the layout through
 * initVariableId before returning the root, so the init hooks in onViewCreated see both binding
 * and viewModel. Because the view model is scoped to the fragment, it outlives a recreated view.
 */
package com.albevik.base.base.vm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.albevik.base.base.TypeArguments;

/**
 * Data-binding fragment with a view model of type VM, made from the type argument.
 * onViewCreated calls initView, initData and initListener in that order.
 */
public abstract class BaseVMFragment<B extends ViewDataBinding, VM extends BaseViewModel>
        extends Fragment implements View.OnClickListener {

    protected B binding;
    protected VM viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState),
                container, false);
        Class<VM> vmClass = TypeArguments.classOf(getClass(), BaseVMFragment.class, 1);
        if (vmClass != null) {
            // Index 1 picks VM out of <B, VM>; later onCreateView calls on the same fragment get
            // the same instance back.
            viewModel = new ViewModelProvider(this).get(vmClass);
        }
        // Binds layout observers to the view's lifecycle rather than the fragment's, so they stop
        // when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        int variableId = initVariableId();
        if (variableId != -1) {
            // If no view-model class was found, the variable is set to null.
            binding.setVariable(variableId, viewModel);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        // The binding is unbound but not nulled; it keeps pointing at the old views until the next
        // onCreateView replaces it.
        binding.unbind();
        super.onDestroyView();
    }

    /** The layout of the fragment. */
    protected abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** The binding variable that receives the view model, or -1 for none. */
    protected abstract int initVariableId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void processClick(View v);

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
