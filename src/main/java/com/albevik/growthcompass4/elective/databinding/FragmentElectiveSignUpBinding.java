/*
 * Base for the elective sign-up fragment's binding. It declares no view fields, so only the root
 * view inherited from ViewDataBinding is available.
 */
package com.albevik.growthcompass4.elective.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentElectiveSignUpBinding extends ViewDataBinding {
  public FragmentElectiveSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
