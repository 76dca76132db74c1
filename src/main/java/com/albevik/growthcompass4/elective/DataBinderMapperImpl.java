/*
 * Maps this module's data binding layouts to their generated binding classes. Each layout resource
 * id is first reduced to a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then the root
 * view's tag picks and checks the binding class to create. getLayoutId runs the other way, from a
 * tag string back to the layout resource id, and convertBrIdToString knows only the "_all" entry.
 * collectDependencies names three other mappers, which cover layouts this one returns null for.
 */
package com.albevik.growthcompass4.elective;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.growthcompass4.elective.databinding.ActivityElectiveAttendanceReportBindingImpl;
import com.albevik.growthcompass4.elective.databinding.ActivityElectiveReportBindingImpl;
import com.albevik.growthcompass4.elective.databinding.ActivityElectiveReportListBindingImpl;
import com.albevik.growthcompass4.elective.databinding.FragmentElectiveSignUpBindingImpl;
import com.albevik.growthcompass4.elective.databinding.FragmentElectiveSignUpListBindingImpl;
import com.albevik.growthcompass4.elective.databinding.ItemLayoutElectiveAttendanceReportBindingImpl;
import com.albevik.growthcompass4.elective.databinding.ItemLayoutElectiveReportListBindingImpl;
import com.albevik.growthcompass4.elective.databinding.RecyclerviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must
   * mean "not one of ours".
   */
  private static final  int LAYOUT_ACTIVITYELECTIVEATTENDANCEREPORT = 1;

  private static final  int LAYOUT_ACTIVITYELECTIVEREPORT = 2;

  private static final  int LAYOUT_ACTIVITYELECTIVEREPORTLIST = 3;

  private static final  int LAYOUT_FRAGMENTELECTIVESIGNUP = 4;

  private static final  int LAYOUT_FRAGMENTELECTIVESIGNUPLIST = 5;

  private static final  int LAYOUT_ITEMLAYOUTELECTIVEATTENDANCEREPORT = 6;

  private static final  int LAYOUT_ITEMLAYOUTELECTIVEREPORTLIST = 7;

  private static final  int LAYOUT_RECYCLERVIEW = 8;

  /**
   * Filled once in the static block below with all eight layouts, before any getDataBinder call
   * can reach it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_elective_attendance_report, LAYOUT_ACTIVITYELECTIVEATTENDANCEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_elective_report, LAYOUT_ACTIVITYELECTIVEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_elective_report_list, LAYOUT_ACTIVITYELECTIVEREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elective_sign_up, LAYOUT_FRAGMENTELECTIVESIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elective_sign_up_list, LAYOUT_FRAGMENTELECTIVESIGNUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_elective_attendance_report, LAYOUT_ITEMLAYOUTELECTIVEATTENDANCEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_elective_report_list, LAYOUT_ITEMLAYOUTELECTIVEREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview, LAYOUT_RECYCLERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0 here, skips every branch and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view lacks a tag is treated as an error instead of falling
      // through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYELECTIVEATTENDANCEREPORT: {
          // The tag must match "layout/<name>_0" exactly; for example a view inflated from
          // recyclerview tagged anything other than "layout/recyclerview_0" throws
          // IllegalArgumentException rather than returning null.
          if ("layout/activity_elective_attendance_report_0".equals(tag)) {
            return new ActivityElectiveAttendanceReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_elective_attendance_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYELECTIVEREPORT: {
          if ("layout/activity_elective_report_0".equals(tag)) {
            return new ActivityElectiveReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_elective_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYELECTIVEREPORTLIST: {
          if ("layout/activity_elective_report_list_0".equals(tag)) {
            return new ActivityElectiveReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_elective_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTELECTIVESIGNUP: {
          if ("layout/fragment_elective_sign_up_0".equals(tag)) {
            return new FragmentElectiveSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elective_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTELECTIVESIGNUPLIST: {
          if ("layout/fragment_elective_sign_up_list_0".equals(tag)) {
            return new FragmentElectiveSignUpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elective_sign_up_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTELECTIVEATTENDANCEREPORT: {
          if ("layout/item_layout_elective_attendance_report_0".equals(tag)) {
            return new ItemLayoutElectiveAttendanceReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_elective_attendance_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTELECTIVEREPORTLIST: {
          if ("layout/item_layout_elective_report_list_0".equals(tag)) {
            return new ItemLayoutElectiveReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_elective_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEW: {
          if ("layout/recyclerview_0".equals(tag)) {
            return new RecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // Null here tells the caller this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below never fails on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view ends in the null
      // return below; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded: a missing key gives a null Integer, which is turned into 0 instead of
    // being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 is mapped, to "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenlavex.library.DataBinderMapperImpl());
    result.add(new com.albevik.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the single BR name for lookup by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table of INTERNAL_LAYOUT_ID_LOOKUP keyed by the same tag strings getDataBinder checks,
   * used by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_elective_attendance_report_0", R.layout.activity_elective_attendance_report);
      sKeys.put("layout/activity_elective_report_0", R.layout.activity_elective_report);
      sKeys.put("layout/activity_elective_report_list_0", R.layout.activity_elective_report_list);
      sKeys.put("layout/fragment_elective_sign_up_0", R.layout.fragment_elective_sign_up);
      sKeys.put("layout/fragment_elective_sign_up_list_0", R.layout.fragment_elective_sign_up_list);
      sKeys.put("layout/item_layout_elective_attendance_report_0", R.layout.item_layout_elective_attendance_report);
      sKeys.put("layout/item_layout_elective_report_list_0", R.layout.item_layout_elective_report_list);
      sKeys.put("layout/recyclerview_0", R.layout.recyclerview);
    }
  }
}
