/*
 * Exposes the attendance report screen's views as final fields, so callers reach them without
 * looking up ids: a DropTabView, labels for the start and end dates, and a RecyclerView.
 */
package com.albevik.growthcompass4.elective.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.widget.DropTabView;

public abstract class ActivityElectiveAttendanceReportBinding extends ViewDataBinding {
  @NonNull
  public final DropTabView popupTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * The four views arrive in the alphabetical order of the field names, which differs from the
   * slot order the subclass maps them in.
   */
  public ActivityElectiveAttendanceReportBinding(Object _bindingComponent, View _root, int _localFieldCount, DropTabView popupTab, RecyclerView recyclerView, TextView tvEndDate, TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupTab = popupTab;
    this.recyclerView = recyclerView;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }
}
