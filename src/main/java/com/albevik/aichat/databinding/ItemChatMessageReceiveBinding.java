/*
 * Holds the received-message row's text view and progress bar as final fields.
 * ItemChatMessageReceiveBindingImpl finds them in the row and hands them to the constructor once.
 */
package com.albevik.aichat.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatMessageReceiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ProgressBar progressBar;

  public ItemChatMessageReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageTextView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTextView = messageTextView;
    this.progressBar = progressBar;
  }
}
