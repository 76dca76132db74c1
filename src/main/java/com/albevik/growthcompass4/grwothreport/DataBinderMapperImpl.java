/*
 * Maps this module's layout resource ids and root-view tags to their binding classes, so a binding
 * can be built for an inflated view. getDataBinder first turns an R.layout id into a small local
 * index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the string
 * expected for that layout and constructs the matching binding implementation. getLayoutId runs
 * the other way, from a tag string to an R.layout id, through InnerLayoutIdLookup.
 * convertBrIdToString reads names from InnerBrLookup, and collectDependencies lists the mappers of
 * the libraries this module builds on.
 */
package com.albevik.growthcompass4.grwothreport;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.growthcompass4.grwothreport.databinding.ActivityFeatureInfoBindingImpl;
import com.albevik.growthcompass4.grwothreport.databinding.ActivityQuareRixNewBindingImpl;
import com.albevik.growthcompass4.grwothreport.databinding.ActivityGrowthTendencyBindingImpl;
import com.albevik.growthcompass4.grwothreport.databinding.ActivityMinePointsBindingImpl;
import com.albevik.growthcompass4.grwothreport.databinding.ActivityReportTagVmactivityBindingImpl;
import com.albevik.growthcompass4.grwothreport.databinding.FragmentCompositeVmBindingImpl;
import com.albevik.growthcompass4.grwothreport.databinding.FragmentOtherActiveBindingImpl;
import com.albevik.growthcompass4.grwothreport.databinding.ItemFeatureSystemBindingImpl;
import com.albevik.growthcompass4.grwothreport.databinding.ItemQuareRixCountBindingImpl;
import com.albevik.growthcompass4.grwothreport.databinding.ItemLayoutFeatureInfoBindingImpl;
import com.albevik.growthcompass4.grwothreport.databinding.ItemLayoutPointsBindingImpl;
import com.albevik.growthcompass4.grwothreport.databinding.LayoutChartRadarBindingImpl;
import com.albevik.growthcompass4.grwothreport.databinding.LayoutChartRingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 so that 0, which SparseIntArray.get returns for a missing key, can
   * mean the layout is not handled here; each constant pairs one put in the static block below
   * with one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYFEATUREINFO = 1;

  private static final int LAYOUT_ACTIVITYGROWTHREPORTNEW = 2;

  private static final int LAYOUT_ACTIVITYGROWTHTENDENCY = 3;

  private static final int LAYOUT_ACTIVITYMINEPOINTS = 4;

  private static final int LAYOUT_ACTIVITYREPORTTAGVMACTIVITY = 5;

  private static final int LAYOUT_FRAGMENTCOMPOSITEVM = 6;

  private static final int LAYOUT_FRAGMENTOTHERACTIVE = 7;

  private static final int LAYOUT_ITEMFEATURESYSTEM = 8;

  private static final int LAYOUT_ITEMGROWTHREPORTCOUNT = 9;

  private static final int LAYOUT_ITEMLAYOUTFEATUREINFO = 10;

  private static final int LAYOUT_ITEMLAYOUTPOINTS = 11;

  private static final int LAYOUT_LAYOUTCHARTRADAR = 12;

  private static final int LAYOUT_LAYOUTCHARTRING = 13;

  /**
   * Keyed by R.layout id with a local index as the value; the initial capacity of 13 matches the
   * thirteen puts in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feature_info, LAYOUT_ACTIVITYFEATUREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_growth_report_new, LAYOUT_ACTIVITYGROWTHREPORTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_growth_tendency, LAYOUT_ACTIVITYGROWTHTENDENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_points, LAYOUT_ACTIVITYMINEPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_tag_vmactivity, LAYOUT_ACTIVITYREPORTTAGVMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_composite_vm, LAYOUT_FRAGMENTCOMPOSITEVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_active, LAYOUT_FRAGMENTOTHERACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature_system, LAYOUT_ITEMFEATURESYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_growth_report_count, LAYOUT_ITEMGROWTHREPORTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_feature_info, LAYOUT_ITEMLAYOUTFEATUREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_points, LAYOUT_ITEMLAYOUTPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chart_radar, LAYOUT_LAYOUTCHARTRADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chart_ring, LAYOUT_LAYOUTCHARTRING);
  }

  /**
   * Returns null when layoutId is not one of this module's thirteen layouts. For a known layout
   * the tag must be present and exactly equal to the expected string: a view inflated from
   * item_layout_points must carry "layout/item_layout_points_0". A missing tag throws
   * RuntimeException and any other tag throws IllegalArgumentException naming the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0, which fails the check below and falls straight through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known, so views from layouts outside this table never
      // reach the tag checks or the exceptions.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag of some other type, such as an
      // Integer, fails the match and reaches that case's throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEATUREINFO: {
          if ("layout/activity_feature_info_0".equals(tag)) {
            return new ActivityFeatureInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feature_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROWTHREPORTNEW: {
          if ("layout/activity_growth_report_new_0".equals(tag)) {
            // The activity_growth_report_new layout is bound by ActivityQuareRixNewBindingImpl;
            // renaming either side means updating this pairing, its import and the
            // InnerLayoutIdLookup key together.
            return new ActivityQuareRixNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_growth_report_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROWTHTENDENCY: {
          if ("layout/activity_growth_tendency_0".equals(tag)) {
            return new ActivityGrowthTendencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_growth_tendency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEPOINTS: {
          if ("layout/activity_mine_points_0".equals(tag)) {
            return new ActivityMinePointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_points is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTTAGVMACTIVITY: {
          if ("layout/activity_report_tag_vmactivity_0".equals(tag)) {
            return new ActivityReportTagVmactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_tag_vmactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPOSITEVM: {
          if ("layout/fragment_composite_vm_0".equals(tag)) {
            return new FragmentCompositeVmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_composite_vm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERACTIVE: {
          if ("layout/fragment_other_active_0".equals(tag)) {
            return new FragmentOtherActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_active is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATURESYSTEM: {
          if ("layout/item_feature_system_0".equals(tag)) {
            return new ItemFeatureSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feature_system is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROWTHREPORTCOUNT: {
          if ("layout/item_growth_report_count_0".equals(tag)) {
            // The item_growth_report_count layout is bound by ItemQuareRixCountBindingImpl, so the
            // same paired update applies here.
            return new ItemQuareRixCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_growth_report_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTFEATUREINFO: {
          if ("layout/item_layout_feature_info_0".equals(tag)) {
            return new ItemLayoutFeatureInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_feature_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPOINTS: {
          if ("layout/item_layout_points_0".equals(tag)) {
            return new ItemLayoutPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_points is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHARTRADAR: {
          if ("layout/layout_chart_radar_0".equals(tag)) {
            return new LayoutChartRadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chart_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHARTRING: {
          if ("layout/layout_chart_ring_0".equals(tag)) {
            return new LayoutChartRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chart_ring is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller that this mapper has no binding for the given id.
    return null;
  }

  /**
   * Variant for several root views: a null or empty array returns null before any lookup, and only
   * the tag of views[0] is checked. No layout has a case here, so even a known id with a tagged
   * first view ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Both a null tag and an unknown tag give 0, the same "not found" value that
   * INTERNAL_LAYOUT_ID_LOOKUP returns for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing HashMap key returns null, and unboxing that null would throw NullPointerException,
    // so the null check has to come before the int conversion.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * InnerBrLookup holds only key 0, so any other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding the AndroidX base adapters mapper and the mappers of
   * two other modules, so that lookups for layouts outside this module can be answered by those
   * mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenlavex.library.DataBinderMapperImpl());
    result.add(new com.albevik.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * The single entry maps id 0 to "_all", and the capacity of 1 matches it.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag. Each key is the same literal that
   * getDataBinder compares against, so a tag change must be made in both places.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_feature_info_0", R.layout.activity_feature_info);
      sKeys.put("layout/activity_growth_report_new_0", R.layout.activity_growth_report_new);
      sKeys.put("layout/activity_growth_tendency_0", R.layout.activity_growth_tendency);
      sKeys.put("layout/activity_mine_points_0", R.layout.activity_mine_points);
      sKeys.put("layout/activity_report_tag_vmactivity_0", R.layout.activity_report_tag_vmactivity);
      sKeys.put("layout/fragment_composite_vm_0", R.layout.fragment_composite_vm);
      sKeys.put("layout/fragment_other_active_0", R.layout.fragment_other_active);
      sKeys.put("layout/item_feature_system_0", R.layout.item_feature_system);
      sKeys.put("layout/item_growth_report_count_0", R.layout.item_growth_report_count);
      sKeys.put("layout/item_layout_feature_info_0", R.layout.item_layout_feature_info);
      sKeys.put("layout/item_layout_points_0", R.layout.item_layout_points);
      sKeys.put("layout/layout_chart_radar_0", R.layout.layout_chart_radar);
      sKeys.put("layout/layout_chart_ring_0", R.layout.layout_chart_ring);
    }
  }
}
