/*
 * Holds final, non-null references to ten views of a points screen: two RecyclerViews, a CardView,
 * a ShapeableImageView, a plain View and five text views. Unlike the other bindings here, it has
 * no field for the root layout; its subclass keeps the root separately. The constructor only
 * stores the views it is given and forwards the binding component, root and local field count to
 * the base class.
 */
package com.albevik.growthcompass4.grwothreport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityMinePointsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView PointsArticle;

  @NonNull
  public final RecyclerView PointsRecycler;

  @NonNull
  public final CardView card;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvArticleText;

  @NonNull
  public final AppCompatTextView tvClass;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvScoreText;

  /**
   * The two RecyclerView parameters come first and must arrive in this order, PointsArticle then
   * PointsRecycler. Both share a type, so swapping them would still compile but bind the wrong
   * list.
   */
  public ActivityMinePointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView PointsArticle, RecyclerView PointsRecycler, CardView card,
      ShapeableImageView ivHead, View line, AppCompatTextView tvArticleText,
      AppCompatTextView tvClass, AppCompatTextView tvName, AppCompatTextView tvPoints,
      AppCompatTextView tvScoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PointsArticle = PointsArticle;
    this.PointsRecycler = PointsRecycler;
    this.card = card;
    this.ivHead = ivHead;
    this.line = line;
    this.tvArticleText = tvArticleText;
    this.tvClass = tvClass;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvScoreText = tvScoreText;
  }
}
