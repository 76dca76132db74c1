/*
 * Holds the session row's name TextView as a final field, set once by the constructor from the
 * view that ItemAiChatSeesionBindingImpl finds.
 */
package com.albevik.aichat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAiChatSeesionBinding extends ViewDataBinding {
  @NonNull
  public final TextView sessionNameView;

  public ItemAiChatSeesionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sessionNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sessionNameView = sessionNameView;
  }
}
