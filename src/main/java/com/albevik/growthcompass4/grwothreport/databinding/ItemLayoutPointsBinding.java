/*
 * Holds typed references to a row's two text views, a count and a name, so adapter code can set
 * them without looking views up by id.
 */
package com.albevik.growthcompass4.grwothreport.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutPointsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  public ItemLayoutPointsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvName = tvName;
  }
}
