/*
 * Declares one view handle, a root FrameLayout, kept in a final field that the constructor sets
 * after ViewDataBinding receives the component, root and field count.
 */
package com.albevik.growthcompass4.report.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReportEvaActivesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public ActivityReportEvaActivesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
