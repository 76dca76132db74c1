/*
 * Holds five views of one layout as non-null final fields: tvColor, typed only as View, and the
 * TextViews tvCount, tvIndexName, tvIndexType and tvName. The constructor stores each argument
 * once, so callers must pass the views in this parameter order.
 */
package com.albevik.growthcompass4.report.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutIndexCountBinding extends ViewDataBinding {
  @NonNull
  public final View tvColor;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIndexName;

  @NonNull
  public final TextView tvIndexType;

  @NonNull
  public final TextView tvName;

  public ItemLayoutIndexCountBinding(Object _bindingComponent, View _root, int _localFieldCount, View tvColor, TextView tvCount, TextView tvIndexName, TextView tvIndexType, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvColor = tvColor;
    this.tvCount = tvCount;
    this.tvIndexName = tvIndexName;
    this.tvIndexType = tvIndexType;
    this.tvName = tvName;
  }
}
