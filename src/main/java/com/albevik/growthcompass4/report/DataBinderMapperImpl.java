/*
 * Maps layout resource ids and view tag strings to the binding classes of the thirteen report
 * screens, list items and fragments declared here, so the data binding library can build the right
 * binding for an inflated view. Each layout id is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, then getDataBinder switches on that local id and checks the root
 * view's tag before calling the binding constructor. InnerLayoutIdLookup runs the other way, from
 * tag string to layout id, and InnerBrLookup turns binding variable ids into names. Layouts this
 * class does not know are left to the three mappers that collectDependencies returns.
 */
package com.albevik.growthcompass4.report;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.growthcompass4.report.databinding.ActivityIndexCountBindingImpl;
import com.albevik.growthcompass4.report.databinding.ActivityIndexCountInfoBindingImpl;
import com.albevik.growthcompass4.report.databinding.ActivityPersonalEvaRecordsBindingImpl;
import com.albevik.growthcompass4.report.databinding.ActivityPersonalTotalScoreBindingImpl;
import com.albevik.growthcompass4.report.databinding.ActivityReportEvaActivesBindingImpl;
import com.albevik.growthcompass4.report.databinding.ActivityStudentCharDatasAnalysisBindingImpl;
import com.albevik.growthcompass4.report.databinding.ActivityTotalFormDetailBindingImpl;
import com.albevik.growthcompass4.report.databinding.FragmentEvaActivesBindingImpl;
import com.albevik.growthcompass4.report.databinding.FragmentEvaChildActivesBindingImpl;
import com.albevik.growthcompass4.report.databinding.ItemAnalysisSystemDatasByStudentCharBindingImpl;
import com.albevik.growthcompass4.report.databinding.ItemClassAnalysisDetailByStudentBindingImpl;
import com.albevik.growthcompass4.report.databinding.ItemLayoutIndexCountBindingImpl;
import com.albevik.growthcompass4.report.databinding.ItemLayoutIndexCountInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 13 and each must be unique and above zero, because getDataBinder reads
   * a lookup result of 0 as a layout that does not belong here.
   */
  private static final int LAYOUT_ACTIVITYINDEXCOUNT = 1;

  private static final int LAYOUT_ACTIVITYINDEXCOUNTINFO = 2;

  private static final int LAYOUT_ACTIVITYPERSONALEVARECORDS = 3;

  private static final int LAYOUT_ACTIVITYPERSONALTOTALSCORE = 4;

  private static final int LAYOUT_ACTIVITYREPORTEVAACTIVES = 5;

  private static final int LAYOUT_ACTIVITYSTUDENTCHARDATASANALYSIS = 6;

  private static final int LAYOUT_ACTIVITYTOTALFORMDETAIL = 7;

  private static final int LAYOUT_FRAGMENTEVAACTIVES = 8;

  private static final int LAYOUT_FRAGMENTEVACHILDACTIVES = 9;

  private static final int LAYOUT_ITEMANALYSISSYSTEMDATASBYSTUDENTCHAR = 10;

  private static final int LAYOUT_ITEMCLASSANALYSISDETAILBYSTUDENT = 11;

  private static final int LAYOUT_ITEMLAYOUTINDEXCOUNT = 12;

  private static final int LAYOUT_ITEMLAYOUTINDEXCOUNTINFO = 13;

  /**
   * Holds one entry per layout, R.layout id to local id, with an initial capacity of 13 to match;
   * it is public and static, so every instance reads the same table.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Runs once when the class loads; each layout added here also needs a case in getDataBinder
    // and a tag entry in InnerLayoutIdLookup, or lookups for it will miss or fall through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index_count, LAYOUT_ACTIVITYINDEXCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index_count_info, LAYOUT_ACTIVITYINDEXCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_eva_records, LAYOUT_ACTIVITYPERSONALEVARECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_total_score, LAYOUT_ACTIVITYPERSONALTOTALSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_eva_actives, LAYOUT_ACTIVITYREPORTEVAACTIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_char_datas_analysis, LAYOUT_ACTIVITYSTUDENTCHARDATASANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_total_form_detail, LAYOUT_ACTIVITYTOTALFORMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eva_actives, LAYOUT_FRAGMENTEVAACTIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eva_child_actives, LAYOUT_FRAGMENTEVACHILDACTIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_analysis_system_datas_by_student_char, LAYOUT_ITEMANALYSISSYSTEMDATASBYSTUDENTCHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_analysis_detail_by_student, LAYOUT_ITEMCLASSANALYSISDETAILBYSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_index_count, LAYOUT_ITEMLAYOUTINDEXCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_index_count_info, LAYOUT_ITEMLAYOUTINDEXCOUNTINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from another module yields 0,
    // skips the block and ends in a null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts known here, so views of other modules are not required to
      // carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINDEXCOUNT: {
          // Example: a view inflated from R.layout.activity_index_count gets local id 1; if its
          // tag is "layout/activity_index_count_0" an ActivityIndexCountBindingImpl wraps it, and
          // any other tag falls through to the exception below.
          if ("layout/activity_index_count_0".equals(tag)) {
            return new ActivityIndexCountBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag differs; the message includes the tag
          // that was received, to help trace a mismatched view.
          throw new IllegalArgumentException("The tag for activity_index_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDEXCOUNTINFO: {
          if ("layout/activity_index_count_info_0".equals(tag)) {
            return new ActivityIndexCountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_index_count_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALEVARECORDS: {
          if ("layout/activity_personal_eva_records_0".equals(tag)) {
            return new ActivityPersonalEvaRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_eva_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALTOTALSCORE: {
          if ("layout/activity_personal_total_score_0".equals(tag)) {
            return new ActivityPersonalTotalScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_total_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTEVAACTIVES: {
          if ("layout/activity_report_eva_actives_0".equals(tag)) {
            return new ActivityReportEvaActivesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_eva_actives is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTCHARDATASANALYSIS: {
          if ("layout/activity_student_char_datas_analysis_0".equals(tag)) {
            return new ActivityStudentCharDatasAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_char_datas_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOTALFORMDETAIL: {
          if ("layout/activity_total_form_detail_0".equals(tag)) {
            return new ActivityTotalFormDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_total_form_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVAACTIVES: {
          if ("layout/fragment_eva_actives_0".equals(tag)) {
            return new FragmentEvaActivesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eva_actives is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVACHILDACTIVES: {
          if ("layout/fragment_eva_child_actives_0".equals(tag)) {
            return new FragmentEvaChildActivesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eva_child_actives is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANALYSISSYSTEMDATASBYSTUDENTCHAR: {
          if ("layout/item_analysis_system_datas_by_student_char_0".equals(tag)) {
            return new ItemAnalysisSystemDatasByStudentCharBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_analysis_system_datas_by_student_char is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSANALYSISDETAILBYSTUDENT: {
          if ("layout/item_class_analysis_detail_by_student_0".equals(tag)) {
            return new ItemClassAnalysisDetailByStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_analysis_detail_by_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTINDEXCOUNT: {
          if ("layout/item_layout_index_count_0".equals(tag)) {
            return new ItemLayoutIndexCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_index_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTINDEXCOUNTINFO: {
          if ("layout/item_layout_index_count_info_0".equals(tag)) {
            return new ItemLayoutIndexCountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_index_count_info is invalid. Received: " + tag);
        }
      }
    }
    // Also reached if a local id had no matching case, so the result is null rather than an
    // exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which keeps views[0] from being read
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; any later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map gives back an Integer, so it is checked for null before unboxing; unboxing null
    // would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenlavex.library.DataBinderMapperImpl());
    result.add(new com.albevik.base.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Its only entry is id 0 mapped to "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Its keys must equal, letter for letter, the tag strings compared in getDataBinder, or
     * getLayoutId will return 0 for a valid view.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_index_count_0", R.layout.activity_index_count);
      sKeys.put("layout/activity_index_count_info_0", R.layout.activity_index_count_info);
      sKeys.put("layout/activity_personal_eva_records_0", R.layout.activity_personal_eva_records);
      sKeys.put("layout/activity_personal_total_score_0", R.layout.activity_personal_total_score);
      sKeys.put("layout/activity_report_eva_actives_0", R.layout.activity_report_eva_actives);
      sKeys.put("layout/activity_student_char_datas_analysis_0", R.layout.activity_student_char_datas_analysis);
      sKeys.put("layout/activity_total_form_detail_0", R.layout.activity_total_form_detail);
      sKeys.put("layout/fragment_eva_actives_0", R.layout.fragment_eva_actives);
      sKeys.put("layout/fragment_eva_child_actives_0", R.layout.fragment_eva_child_actives);
      sKeys.put("layout/item_analysis_system_datas_by_student_char_0", R.layout.item_analysis_system_datas_by_student_char);
      sKeys.put("layout/item_class_analysis_detail_by_student_0", R.layout.item_class_analysis_detail_by_student);
      sKeys.put("layout/item_layout_index_count_0", R.layout.item_layout_index_count);
      sKeys.put("layout/item_layout_index_count_info_0", R.layout.item_layout_index_count_info);
    }
  }
}
