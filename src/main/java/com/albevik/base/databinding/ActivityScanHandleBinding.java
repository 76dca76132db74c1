/*
 * Exposes four TextViews of the layout as public final fields, set once in the constructor from
 * views the subclass looks up; nothing else is added to ViewDataBinding.
 */
package com.albevik.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityScanHandleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSure;

  /**
   * The views arrive in name order, which differs from the slot order the subclass finds them in.
   */
  public ActivityScanHandleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBack, TextView tvCancel, TextView tvMessage, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvSure = tvSure;
  }
}
