/*
 * Declares the three views of the vertical evaluation layout: a TimeView, an index RecyclerView
 * and a BottomButtonView. The subclass passes them to the constructor as views it has already
 * found, and they are held as final non-null fields.
 */
package com.albevik.growthcompass4.evaluate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.widget.BottomButtonView;
import com.albevik.growthcompass4.evaluate.widget.TimeView;

public abstract class FragmentVerticalEvalutionBinding extends ViewDataBinding {
  @NonNull
  public final BottomButtonView bottomView;

  @NonNull
  public final RecyclerView indexRecycler;

  @NonNull
  public final TimeView timeView;

  /**
   * After the first three arguments go to ViewDataBinding, each view is kept as given. The order
   * here is bottom view, list, time view, which the subclass's casts follow.
   */
  public FragmentVerticalEvalutionBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomButtonView bottomView, RecyclerView indexRecycler, TimeView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.indexRecycler = indexRecycler;
    this.timeView = timeView;
  }
}
