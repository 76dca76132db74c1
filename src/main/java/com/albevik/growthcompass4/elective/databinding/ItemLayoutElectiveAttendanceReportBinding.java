/*
 * Exposes the four text views of one attendance report row as final fields: teacher name, name,
 * class and count.
 */
package com.albevik.growthcompass4.elective.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutElectiveAttendanceReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Views arrive in field-name order. The subclass takes them from slots 3, 4, 2 and 1 in that
   * order.
   */
  public ItemLayoutElectiveAttendanceReportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClass, TextView tvCount, TextView tvName, TextView tvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClass = tvClass;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTeacherName = tvTeacherName;
  }
}
