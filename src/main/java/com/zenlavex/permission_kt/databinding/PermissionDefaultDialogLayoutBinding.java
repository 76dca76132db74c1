/*
 * Declares the four TextViews of permission_default_dialog_layout as public fields. They are set
 * once in the constructor from the views that PermissionDefaultDialogLayoutBindingImpl finds in
 * the inflated layout.
 */
package com.zenlavex.permission_kt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlavex.permission_kt.R;

public abstract class PermissionDefaultDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView messagePermission;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  public PermissionDefaultDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messagePermission, TextView messageText, TextView negativeBtn, TextView positiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messagePermission = messagePermission;
    this.messageText = messageText;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @NonNull
  public static PermissionDefaultDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root, using the default binding component.
    // The caller decides where the returned root view goes.
    return ViewDataBinding.<PermissionDefaultDialogLayoutBinding>inflateInternal(inflater, R.layout.permission_default_dialog_layout, null, false, DataBindingUtil.getDefaultComponent());
  }
}
