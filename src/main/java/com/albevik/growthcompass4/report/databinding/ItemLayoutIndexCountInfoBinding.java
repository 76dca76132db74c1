/*
 * Holds four TextViews of one layout (tvClass, tvCount, tvName and tvScore) as non-null final
 * fields that the constructor sets once. A subclass passes them in this parameter order after the
 * component, root and local field count.
 */
package com.albevik.growthcompass4.report.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutIndexCountInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  public ItemLayoutIndexCountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClass, TextView tvCount, TextView tvName, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClass = tvClass;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }
}
