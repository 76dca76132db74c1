/*
 * Holds one layout's views as non-null final fields: the ImageView ivHead and the TextViews
 * tvClassName, tvOrder, tvScore and tvStudentName. The constructor passes component, root and
 * local field count to ViewDataBinding and then stores each argument once, so a subclass must
 * supply the views in exactly this parameter order.
 */
package com.albevik.growthcompass4.report.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAnalysisSystemDatasByStudentCharBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStudentName;

  public ItemAnalysisSystemDatasByStudentCharBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, TextView tvClassName, TextView tvOrder, TextView tvScore, TextView tvStudentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvClassName = tvClassName;
    this.tvOrder = tvOrder;
    this.tvScore = tvScore;
    this.tvStudentName = tvStudentName;
  }
}
