/*
 * Declares the three views of the teacher input layout: a list, a remark field and a commit
 * button. The subclass passes them to the constructor as views it has already found, and they are
 * held as final fields.
 */
package com.albevik.growthcompass4.evaluate.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTeacherEvalutionInputBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The first three arguments go straight to ViewDataBinding. The three views must arrive already
   * found and cast, because these fields are final and non-null from here on.
   */
  public FragmentTeacherEvalutionInputBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCommit, EditText etRemark, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etRemark = etRemark;
    this.recyclerView = recyclerView;
  }
}
