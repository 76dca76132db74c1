/*
 * Base binding for a layout with no child views that have ids; the constructor only forwards the
 * component, root and local field count.
 */
package com.albevik.growthcompass4.report.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemClassAnalysisDetailByStudentBinding extends ViewDataBinding {
  public ItemClassAnalysisDetailByStudentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
