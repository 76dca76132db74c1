/*
 * Holds the sent-message row's text view, progress bar and retry icon as final fields.
 * ItemChatMessageSendBindingImpl finds them in the inflated row and passes them to the
 * constructor, which stores each one once.
 */
package com.albevik.aichat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatMessageSendBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView retryImageView;

  public ItemChatMessageSendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageTextView, ProgressBar progressBar, ImageView retryImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTextView = messageTextView;
    this.progressBar = progressBar;
    this.retryImageView = retryImageView;
  }
}
