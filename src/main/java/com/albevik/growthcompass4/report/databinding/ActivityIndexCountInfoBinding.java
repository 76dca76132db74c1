/*
 * Declares the view handles for a screen with a header row holding class and name texts, an order
 * row with its image, a list and the root layout. Each is a final field set once from constructor
 * arguments passed in by a subclass.
 */
package com.albevik.growthcompass4.report.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityIndexCountInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivOrder;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvClass;

  @NonNull
  public final AppCompatTextView tvName;

  public ActivityIndexCountInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivOrder, LinearLayout llHead, LinearLayout llOrder,
      ConstraintLayout rootLayout, RecyclerView recyclerView, AppCompatTextView tvClass,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrder = ivOrder;
    this.llHead = llHead;
    this.llOrder = llOrder;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tvClass = tvClass;
    this.tvName = tvName;
  }
}
