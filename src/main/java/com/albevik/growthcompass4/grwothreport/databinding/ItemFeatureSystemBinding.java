/*
 * Exposes the ImageView ivFeature of a feature item layout as a final, non-null field, taken from
 * the view a subclass passes to the constructor.
 */
package com.albevik.growthcompass4.grwothreport.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFeatureSystemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFeature;

  public ItemFeatureSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFeature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFeature = ivFeature;
  }
}
