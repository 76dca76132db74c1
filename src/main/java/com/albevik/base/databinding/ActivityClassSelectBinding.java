/*
 * Base binding type that adds nothing to ViewDataBinding; its constructor passes the component,
 * root and local field count straight up.
 */
package com.albevik.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClassSelectBinding extends ViewDataBinding {
  public ActivityClassSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
