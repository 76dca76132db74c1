/*
 * Exposes the divider row's tvChar text view as a final field set once in the constructor; the
 * other arguments pass straight to ViewDataBinding.
 */
package com.albevik.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMemberDividerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChar;

  public ItemMemberDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvChar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChar = tvChar;
  }
}
