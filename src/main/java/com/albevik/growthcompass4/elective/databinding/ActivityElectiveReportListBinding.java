/*
 * Exposes the elective report list screen's views as final fields: a DropTabView, labels for the
 * start and end dates, and a RecyclerView.
 */
package com.albevik.growthcompass4.elective.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.widget.DropTabView;

public abstract class ActivityElectiveReportListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DropTabView tabView;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot numbers the subclass
   * reads them from.
   */
  public ActivityElectiveReportListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, DropTabView tabView, TextView tvEndDate, TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tabView = tabView;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }
}
