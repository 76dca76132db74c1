/*
 * Abstract binding for the total-form detail layout. It exposes the ExcelPanel as a non-null final
 * field assigned once by the constructor, with the panel supplied by
 * ActivityTotalFormDetailBindingImpl.
 */
package com.albevik.growthcompass4.report.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

public abstract class ActivityTotalFormDetailBinding extends ViewDataBinding {
  @NonNull
  public final ExcelPanel excelPanel;

  public ActivityTotalFormDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ExcelPanel excelPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.excelPanel = excelPanel;
  }
}
