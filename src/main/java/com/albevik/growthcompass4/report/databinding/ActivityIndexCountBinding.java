/*
 * Declares the view handles for a screen with a drop tab view, a start and end date row, a tip
 * text, a header row and a list. Each is a final field set once by the constructor. A subclass
 * supplies the views, already looked up from the laid-out root.
 */
package com.albevik.growthcompass4.report.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.widget.DropTabView;

public abstract class ActivityIndexCountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final DropTabView dropTabView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvTips;

  public ActivityIndexCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dateContainer, DropTabView dropTabView, LinearLayout llHead,
      ConstraintLayout rootLayout, RecyclerView recyclerView, AppCompatTextView tvEndDate,
      AppCompatTextView tvStartDate, AppCompatTextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateContainer = dateContainer;
    this.dropTabView = dropTabView;
    this.llHead = llHead;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvTips = tvTips;
  }
}
