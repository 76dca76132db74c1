/*
 * Declares the view handles for the personal total score screen: a search view, start and end date
 * texts and an ExcelPanel. Each is kept in a final field set once by the constructor.
 */
package com.albevik.growthcompass4.report.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.albevik.base.widget.SearchView;

public abstract class ActivityPersonalTotalScoreBinding extends ViewDataBinding {
  @NonNull
  public final ExcelPanel excelPanel;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvStartDate;

  /**
   * The root view is not among the arguments; the subclass keeps its own handle to it.
   */
  public ActivityPersonalTotalScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExcelPanel excelPanel, SearchView searchView,
      AppCompatTextView tvEndDate, AppCompatTextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.excelPanel = excelPanel;
    this.searchView = searchView;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }
}
