/*
 * Exposes four views of the layout as final fields: a text view, a divider line, a
 * SwipeRefreshLayout and a RecyclerView, all set once through the constructor.
 */
package com.albevik.growthcompass4.exchange.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;

public abstract class FragmentExchangeRecordsBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvExchangeCan;

  /**
   * The view arguments follow the alphabetical field order, and the subclass must pass the found
   * views in that order.
   */
  public FragmentExchangeRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView tvExchangeCan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvExchangeCan = tvExchangeCan;
  }
}
