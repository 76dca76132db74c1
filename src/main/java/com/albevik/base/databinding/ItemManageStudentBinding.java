/*
 * Holds typed references to the student row's check box, name text and photo view, each set once
 * in the constructor and never reassigned. Callers reach the row's children through these final
 * fields, while the binding component, root and local field count go straight to ViewDataBinding.
 */
package com.albevik.base.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenlavex.lib.widget.view.CircleImageView;

public abstract class ItemManageStudentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox itemStudentCheck;

  @NonNull
  public final TextView itemStudentName;

  @NonNull
  public final CircleImageView itemStudentPhoto;

  public ItemManageStudentBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox itemStudentCheck, TextView itemStudentName, CircleImageView itemStudentPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStudentCheck = itemStudentCheck;
    this.itemStudentName = itemStudentName;
    this.itemStudentPhoto = itemStudentPhoto;
  }
}
