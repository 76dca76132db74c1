/*
 * Holds typed, non-null references to the views of a screen with two progress bars, a
 * RecyclerView, a back button, a ConstraintLayout and four text views, so callers reach them
 * without looking them up by id. A subclass resolves each view and passes it to the constructor,
 * which stores it in a final field; no data variables are declared.
 */
package com.albevik.growthcompass4.grwothreport.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFeatureInfoBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar classProgress;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar scoreProgress;

  @NonNull
  public final AppCompatTextView tvAvg;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvScore;

  /**
   * Arguments are matched by position, so a subclass must pass each view in exactly this parameter
   * order; the local field count goes to the base binding unchanged.
   */
  public ActivityFeatureInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar classProgress, AppCompatImageButton ivBack, RecyclerView recyclerView,
      ConstraintLayout rootLayout, ProgressBar scoreProgress, AppCompatTextView tvAvg,
      AppCompatTextView tvRemark, AppCompatTextView tvTitle, AppCompatTextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classProgress = classProgress;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.scoreProgress = scoreProgress;
    this.tvAvg = tvAvg;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.tvScore = tvScore;
  }
}
