package com.albevik.growthcompass4.report.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;
import com.albevik.base.widget.DropTabView;

/**
 * Three views are each set once in the constructor. refreshLayout is the com.zenlavex.lib
 * SwipeRefreshLayout, not the androidx class of the same name.
 */
public abstract class ActivityStudentCharDatasAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final DropTabView dropTabView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Argument order must be dropTabView, recyclerView, refreshLayout. The types differ, so a swap
   * fails to compile.
   */
  public ActivityStudentCharDatasAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DropTabView dropTabView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropTabView = dropTabView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
