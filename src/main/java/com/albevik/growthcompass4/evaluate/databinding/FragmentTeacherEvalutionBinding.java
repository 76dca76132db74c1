/*
 * Base binding type for the teacher evaluation layout, exposing its TimeView and question
 * RecyclerView as fields the constructor sets once.
 */
package com.albevik.growthcompass4.evaluate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass4.evaluate.widget.TimeView;

public abstract class FragmentTeacherEvalutionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView questionRecycler;

  @NonNull
  public final TimeView timeView;

  /**
   * Takes the recycler before the time view; the subclass passes them in that order.
   */
  public FragmentTeacherEvalutionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView questionRecycler, TimeView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionRecycler = questionRecycler;
    this.timeView = timeView;
  }
}
