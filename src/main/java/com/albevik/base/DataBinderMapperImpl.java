/*
 * Maps layout resource ids and view tags to the binding classes of this module's fifteen layouts,
 * for the data binding runtime. A layout id is first turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP; the single-view getDataBinder then checks the view's tag before it
 * builds the matching binding. getLayoutId goes the other way, from a tag string to a layout id,
 * through InnerLayoutIdLookup. collectDependencies hands back the mappers of other modules, so
 * layouts this class does not know can be looked up there.
 */
package com.albevik.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.base.databinding.ActivityClassSelectBindingImpl;
import com.albevik.base.databinding.ActivityScanHandleBindingImpl;
import com.albevik.base.databinding.ActivityScanLoginBindingImpl;
import com.albevik.base.databinding.BaseLayoutRootBindingImpl;
import com.albevik.base.databinding.FragmentStudentsBindingBindingImpl;
import com.albevik.base.databinding.ItemClassSelectVmBindingImpl;
import com.albevik.base.databinding.ItemHomeMenuNewBindingImpl;
import com.albevik.base.databinding.ItemHomeMenuUsedManageBindingImpl;
import com.albevik.base.databinding.ItemLayoutClassesBindingBindingImpl;
import com.albevik.base.databinding.ItemLayoutGradeBindingBindingImpl;
import com.albevik.base.databinding.ItemManageStudentBindingBindingImpl;
import com.albevik.base.databinding.ItemManageStudentBindingImpl;
import com.albevik.base.databinding.ItemMemberDividerBindingBindingImpl;
import com.albevik.base.databinding.ItemMemberDividerBindingImpl;
import com.albevik.base.databinding.LayoutSignatureBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys run from 1 to 15 and must stay above zero, because getDataBinder reads 0
   * from the lookup as "layout not in this module".
   */
  private static final int LAYOUT_ACTIVITYCLASSSELECT = 1;

  private static final int LAYOUT_ACTIVITYSCANHANDLE = 2;

  private static final int LAYOUT_ACTIVITYSCANLOGIN = 3;

  private static final int LAYOUT_BASELAYOUTROOT = 4;

  private static final int LAYOUT_FRAGMENTSTUDENTSBINDING = 5;

  private static final int LAYOUT_ITEMCLASSSELECTVM = 6;

  private static final int LAYOUT_ITEMHOMEMENUNEW = 7;

  private static final int LAYOUT_ITEMHOMEMENUUSEDMANAGE = 8;

  private static final int LAYOUT_ITEMLAYOUTCLASSESBINDING = 9;

  private static final int LAYOUT_ITEMLAYOUTGRADEBINDING = 10;

  private static final int LAYOUT_ITEMMANAGESTUDENT = 11;

  private static final int LAYOUT_ITEMMANAGESTUDENTBINDING = 12;

  private static final int LAYOUT_ITEMMEMBERDIVIDER = 13;

  private static final int LAYOUT_ITEMMEMBERDIVIDERBINDING = 14;

  private static final int LAYOUT_LAYOUTSIGNATURE = 15;

  /**
   * Maps each R.layout id to one of the local keys above; the constructor size of 15 only presizes
   * the array to match the number of entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each layout added here also needs a case in getDataBinder's switch and a tag entry in
    // InnerLayoutIdLookup, or its lookups will disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_select, LAYOUT_ACTIVITYCLASSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_handle, LAYOUT_ACTIVITYSCANHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_login, LAYOUT_ACTIVITYSCANLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_layout_root, LAYOUT_BASELAYOUTROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_students_binding, LAYOUT_FRAGMENTSTUDENTSBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_select_vm, LAYOUT_ITEMCLASSSELECTVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu_new, LAYOUT_ITEMHOMEMENUNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu_used_manage, LAYOUT_ITEMHOMEMENUUSEDMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_classes_binding, LAYOUT_ITEMLAYOUTCLASSESBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_grade_binding, LAYOUT_ITEMLAYOUTGRADEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_student, LAYOUT_ITEMMANAGESTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_student_binding, LAYOUT_ITEMMANAGESTUDENTBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_divider, LAYOUT_ITEMMEMBERDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_divider_binding, LAYOUT_ITEMMEMBERDIVIDERBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_signature, LAYOUT_LAYOUTSIGNATURE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id that was never put, so a layout from another module
    // yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Binding needs the tag on the view's root to confirm the view was inflated from the
      // expected layout; an untagged view is an error, not a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one rule: the tag must be exactly "layout/<name>_0" for the layout
      // asked for, or the call throws. For example, layoutId R.layout.item_manage_student maps to
      // 11, and a tag of "layout/item_manage_student_0" yields ItemManageStudentBindingImpl. A tag
      // of "layout/item_manage_student_binding_0" on that same layout throws
      // IllegalArgumentException instead.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLASSSELECT: {
          // The constant is on the left of equals, so a tag of any type compares without error,
          // and a non-String tag never matches.
          if ("layout/activity_class_select_0".equals(tag)) {
            return new ActivityClassSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANHANDLE: {
          if ("layout/activity_scan_handle_0".equals(tag)) {
            return new ActivityScanHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_handle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANLOGIN: {
          if ("layout/activity_scan_login_0".equals(tag)) {
            return new ActivityScanLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_login is invalid. Received: " + tag);
        }
        case  LAYOUT_BASELAYOUTROOT: {
          if ("layout/base_layout_root_0".equals(tag)) {
            return new BaseLayoutRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_layout_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTSBINDING: {
          if ("layout/fragment_students_binding_0".equals(tag)) {
            return new FragmentStudentsBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_students_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSSELECTVM: {
          if ("layout/item_class_select_vm_0".equals(tag)) {
            return new ItemClassSelectVmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_select_vm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENUNEW: {
          if ("layout/item_home_menu_new_0".equals(tag)) {
            return new ItemHomeMenuNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENUUSEDMANAGE: {
          if ("layout/item_home_menu_used_manage_0".equals(tag)) {
            return new ItemHomeMenuUsedManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu_used_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTCLASSESBINDING: {
          if ("layout/item_layout_classes_binding_0".equals(tag)) {
            return new ItemLayoutClassesBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_classes_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTGRADEBINDING: {
          if ("layout/item_layout_grade_binding_0".equals(tag)) {
            return new ItemLayoutGradeBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_grade_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGESTUDENT: {
          if ("layout/item_manage_student_0".equals(tag)) {
            return new ItemManageStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGESTUDENTBINDING: {
          if ("layout/item_manage_student_binding_0".equals(tag)) {
            return new ItemManageStudentBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_student_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERDIVIDER: {
          if ("layout/item_member_divider_0".equals(tag)) {
            return new ItemMemberDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERDIVIDERBINDING: {
          if ("layout/item_member_divider_binding_0".equals(tag)) {
            return new ItemMemberDividerBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_divider_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNATURE: {
          if ("layout/layout_signature_0".equals(tag)) {
            return new LayoutSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_signature is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP; a null result lets the
    // runtime try other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null here, before any lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts this module knows; unknown ids
    // skip the check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload ends in null, whether or not the layout is known, so no
    // binding is ever built from several root views here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact string match on the whole tag, such as "layout/layout_signature_0". A
    // missing key comes back as a null Integer, which is turned into 0 here rather than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id it lacks, so only id 0 gives a name ("_all"); every
    // other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are returned as extra sources alongside this one. A layout or tag from the
    // androidx base adapters or the library module is resolved by them, not here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenlavex.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for binding-variable ids; this module maps only id 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each root tag to the layout id it came from; the keys are the same strings getDataBinder
   * compares against, so both must be changed together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_class_select_0", R.layout.activity_class_select);
      sKeys.put("layout/activity_scan_handle_0", R.layout.activity_scan_handle);
      sKeys.put("layout/activity_scan_login_0", R.layout.activity_scan_login);
      sKeys.put("layout/base_layout_root_0", R.layout.base_layout_root);
      sKeys.put("layout/fragment_students_binding_0", R.layout.fragment_students_binding);
      sKeys.put("layout/item_class_select_vm_0", R.layout.item_class_select_vm);
      sKeys.put("layout/item_home_menu_new_0", R.layout.item_home_menu_new);
      sKeys.put("layout/item_home_menu_used_manage_0", R.layout.item_home_menu_used_manage);
      sKeys.put("layout/item_layout_classes_binding_0", R.layout.item_layout_classes_binding);
      sKeys.put("layout/item_layout_grade_binding_0", R.layout.item_layout_grade_binding);
      sKeys.put("layout/item_manage_student_0", R.layout.item_manage_student);
      sKeys.put("layout/item_manage_student_binding_0", R.layout.item_manage_student_binding);
      sKeys.put("layout/item_member_divider_0", R.layout.item_member_divider);
      sKeys.put("layout/item_member_divider_binding_0", R.layout.item_member_divider_binding);
      sKeys.put("layout/layout_signature_0", R.layout.layout_signature);
    }
  }
}
