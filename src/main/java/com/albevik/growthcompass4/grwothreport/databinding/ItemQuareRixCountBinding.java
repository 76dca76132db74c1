/*
 * Holds typed references to a card row's CardView and its count and name text views. They are
 * filled once through the constructor, so callers reach them without id lookups.
 */
package com.albevik.growthcompass4.grwothreport.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuareRixCountBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  public ItemQuareRixCountBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, TextView tvCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }
}
