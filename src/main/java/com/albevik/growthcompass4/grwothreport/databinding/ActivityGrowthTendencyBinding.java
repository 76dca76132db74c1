/*
 * Holds final, non-null references to the views of a trend screen: a back button, a title, an
 * active label, a LineChart from MPAndroidChart and a ScrollBlockView. A subclass supplies each
 * view through the constructor. The constructor only stores them and forwards the binding
 * component, root and local field count to the base class.
 */
package com.albevik.growthcompass4.grwothreport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.albevik.base.widget.ScrollBlockView;

public abstract class ActivityGrowthTendencyBinding extends ViewDataBinding {
  @NonNull
  public final ScrollBlockView blockView;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvActive;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters are positional, so callers must keep this exact order.
   */
  public ActivityGrowthTendencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollBlockView blockView, AppCompatImageButton ivBack,
      LineChart lineChart, ConstraintLayout rootLayout, AppCompatTextView tvActive,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.ivBack = ivBack;
    this.lineChart = lineChart;
    this.rootLayout = rootLayout;
    this.tvActive = tvActive;
    this.tvTitle = tvTitle;
  }
}
