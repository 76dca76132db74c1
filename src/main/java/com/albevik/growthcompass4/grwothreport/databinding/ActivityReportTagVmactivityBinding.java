/*
 * Holds typed references to the views with ids in a report-tag screen layout, so callers reach
 * them without findViewById. Each field is final and @NonNull and is set once by the constructor
 * from views a subclass passes in. ViewDataBinding keeps the root view and the binding state.
 */
package com.albevik.growthcompass4.grwothreport.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.zenlavex.lib.widget.refresh.SwipeRefreshLayout;

/**
 * Abstract, so only a subclass that finds the views can be created.
 */
public abstract class ActivityReportTagVmactivityBinding extends ViewDataBinding {
  @NonNull
  public final View bgTran;

  @NonNull
  public final View emptyView;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout flSystem;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatImageView ivHeadCover;

  @NonNull
  public final AppCompatImageView ivTree;

  @NonNull
  public final AppCompatImageView ivTreeLevel;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTree;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This SwipeRefreshLayout is the same type the exchange presenters drive, with separate
   * pull-down and pull-up refreshing states.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TabLayout systemTab;

  @NonNull
  public final AppCompatTextView systemTabCover;

  @NonNull
  public final AppCompatTextView tvClass;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStudentBg;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTreeLevel;

  @NonNull
  public final View v1;

  /**
   * The arguments after _localFieldCount follow the field order. Several share a type (four Views,
   * three FrameLayouts, six AppCompatTextViews, four AppCompatImageViews). Two swapped arguments
   * of one type still compile but bind the wrong views.
   */
  public ActivityReportTagVmactivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgTran, View emptyView, FrameLayout frameTop, FrameLayout flSystem, AppCompatImageButton ivBack, AppCompatImageView ivBg, ShapeableImageView ivHead, AppCompatImageView ivHeadCover, AppCompatImageView ivTree, AppCompatImageView ivTreeLevel, View line, LinearLayout llTree, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, FrameLayout rootFrame, TabLayout systemTab, AppCompatTextView systemTabCover, AppCompatTextView tvClass, AppCompatTextView tvName, AppCompatTextView tvStudentBg, AppCompatTextView tvTitle, AppCompatTextView tvTreeLevel, View v1) {
    // Java requires the superclass call first, so the binding component, root and local field
    // count reach ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTran = bgTran;
    this.emptyView = emptyView;
    this.frameTop = frameTop;
    this.flSystem = flSystem;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivHeadCover = ivHeadCover;
    this.ivTree = ivTree;
    this.ivTreeLevel = ivTreeLevel;
    this.line = line;
    this.llTree = llTree;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootFrame = rootFrame;
    this.systemTab = systemTab;
    this.systemTabCover = systemTabCover;
    this.tvClass = tvClass;
    this.tvName = tvName;
    this.tvStudentBg = tvStudentBg;
    this.tvTitle = tvTitle;
    this.tvTreeLevel = tvTreeLevel;
    this.v1 = v1;
  }
}
