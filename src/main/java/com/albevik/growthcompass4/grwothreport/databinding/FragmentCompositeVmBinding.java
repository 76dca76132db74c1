/*
 * Declares no view fields or variables and only passes its constructor arguments on to
 * ViewDataBinding for a subclass.
 */
package com.albevik.growthcompass4.grwothreport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCompositeVmBinding extends ViewDataBinding {
  public FragmentCompositeVmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
