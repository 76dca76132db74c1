/*
 * Holds final, non-null references to the thirty views of a report screen. These include a
 * NestedScrollView, a TabLayout, a RecyclerView, a constraint Group, several image views and three
 * FrameLayouts, one of them the root. A subclass resolves every view and passes it to the
 * constructor, which stores each one and forwards the binding component, root and local field
 * count to the base class. No data variables are declared, so these fields are the whole
 * interface.
 */
package com.albevik.growthcompass4.grwothreport.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityQuareRixNewBinding extends ViewDataBinding {
  /**
   * bgTran, emptyView, line and v1 are typed only as View, so only base View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View bgTran;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final View emptyView;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout flSystem;

  /**
   * groupTendency is a ConstraintLayout Group. It applies visibility and elevation changes to the
   * views it references rather than laying out views itself.
   */
  @NonNull
  public final Group groupTendency;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivGrwothTendency;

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
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llTree;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final TabLayout systemTab;

  @NonNull
  public final AppCompatTextView systemTabCover;

  @NonNull
  public final AppCompatTextView tvClass;

  @NonNull
  public final AppCompatTextView tvGrwothTendency;

  /**
   * tvMessage is a framework TextView, unlike the other text fields, which are AppCompatTextView.
   */
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStudentBg;

  @NonNull
  public final AppCompatTextView tvTerm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTreeLevel;

  @NonNull
  public final View v1;

  /**
   * The thirty parameters are passed by position, and many share a type, such as the five
   * AppCompatImageView and eight AppCompatTextView views. A reordered argument still compiles but
   * binds the wrong view, so the subclass call must follow this exact order.
   */
  public ActivityQuareRixNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgTran, NestedScrollView content, View emptyView,
      FrameLayout frameTop, FrameLayout flSystem, Group groupTendency, AppCompatImageButton ivBack,
      AppCompatImageView ivBg, AppCompatImageView ivGrwothTendency, ShapeableImageView ivHead,
      AppCompatImageView ivHeadCover, AppCompatImageView ivTree, AppCompatImageView ivTreeLevel,
      View line, LinearLayout llContainer, LinearLayout llEmptyView, LinearLayout llTree,
      FrameLayout rootFrame, RecyclerView rvFeature, TabLayout systemTab,
      AppCompatTextView systemTabCover, AppCompatTextView tvClass,
      AppCompatTextView tvGrwothTendency, TextView tvMessage, AppCompatTextView tvName,
      AppCompatTextView tvStudentBg, AppCompatTextView tvTerm, AppCompatTextView tvTitle,
      AppCompatTextView tvTreeLevel, View v1) {
    // The base constructor runs first, so the view fields are still unset while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTran = bgTran;
    this.content = content;
    this.emptyView = emptyView;
    this.frameTop = frameTop;
    this.flSystem = flSystem;
    this.groupTendency = groupTendency;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivGrwothTendency = ivGrwothTendency;
    this.ivHead = ivHead;
    this.ivHeadCover = ivHeadCover;
    this.ivTree = ivTree;
    this.ivTreeLevel = ivTreeLevel;
    this.line = line;
    this.llContainer = llContainer;
    this.llEmptyView = llEmptyView;
    this.llTree = llTree;
    this.rootFrame = rootFrame;
    this.rvFeature = rvFeature;
    this.systemTab = systemTab;
    this.systemTabCover = systemTabCover;
    this.tvClass = tvClass;
    this.tvGrwothTendency = tvGrwothTendency;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvStudentBg = tvStudentBg;
    this.tvTerm = tvTerm;
    this.tvTitle = tvTitle;
    this.tvTreeLevel = tvTreeLevel;
    this.v1 = v1;
  }
}
