/*
 * Base binding type for a layout that exposes no views by name; its constructor just passes its
 * arguments to ViewDataBinding.
 */
package com.albevik.growthcompass4.evaluate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentClassListBinding extends ViewDataBinding {
  public FragmentClassListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
