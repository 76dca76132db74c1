/*
 * Maps this module's layout resource ids to their binding classes, so Android data binding can
 * build the right ViewDataBinding for an inflated root view. A static table turns each R.layout id
 * into a local id from 1 to 12. getDataBinder switches on that local id and checks the root view's
 * tag against the expected "layout/<name>_0" string before it constructs the binding. getLayoutId
 * does the reverse lookup, from tag to R.layout id. Layouts missing from these tables yield null
 * or 0, and collectDependencies names three other mappers that resolve their own layouts.
 */
package com.albevik.growthcompass4.evaluate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevik.growthcompass4.evaluate.databinding.ActivityTeacherEvalutionAnswerBindingImpl;
import com.albevik.growthcompass4.evaluate.databinding.FragmentClassListBindingImpl;
import com.albevik.growthcompass4.evaluate.databinding.FragmentCourseTableBindingImpl;
import com.albevik.growthcompass4.evaluate.databinding.FragmentEvaluateMemberBindingImpl;
import com.albevik.growthcompass4.evaluate.databinding.FragmentHorizontalEvalutionBindingImpl;
import com.albevik.growthcompass4.evaluate.databinding.FragmentMediumBindingImpl;
import com.albevik.growthcompass4.evaluate.databinding.FragmentQuestionEvalutionBindingImpl;
import com.albevik.growthcompass4.evaluate.databinding.FragmentStarsEvalutionBindingImpl;
import com.albevik.growthcompass4.evaluate.databinding.FragmentTeacherEvalutionBindingImpl;
import com.albevik.growthcompass4.evaluate.databinding.FragmentTeacherEvalutionInputBindingImpl;
import com.albevik.growthcompass4.evaluate.databinding.FragmentTeacherEvalutionMemberBindingImpl;
import com.albevik.growthcompass4.evaluate.databinding.FragmentVerticalEvalutionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as "not one of this module's layouts". Each constant must stay unique and match one
   * case label.
   */
  private static final int LAYOUT_ACTIVITYTEACHEREVALUTIONANSWER = 1;

  private static final int LAYOUT_FRAGMENTCLASSLIST = 2;

  private static final int LAYOUT_FRAGMENTCOURSETABLE = 3;

  private static final int LAYOUT_FRAGMENTEVALUATEMEMBER = 4;

  private static final int LAYOUT_FRAGMENTHORIZONTALEVALUTION = 5;

  private static final int LAYOUT_FRAGMENTMEDIUM = 6;

  private static final int LAYOUT_FRAGMENTQUESTIONEVALUTION = 7;

  private static final int LAYOUT_FRAGMENTSTARSEVALUTION = 8;

  private static final int LAYOUT_FRAGMENTTEACHEREVALUTION = 9;

  private static final int LAYOUT_FRAGMENTTEACHEREVALUTIONINPUT = 10;

  private static final int LAYOUT_FRAGMENTTEACHEREVALUTIONMEMBER = 11;

  private static final int LAYOUT_FRAGMENTVERTICALEVALUTION = 12;

  /**
   * Keyed by R.layout id and valued by the local constants above. The capacity of 12 equals the
   * number of puts in the static block, which fills the array once at class load.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // A layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Without the case, the switch matches nothing and null is returned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_evalution_answer, LAYOUT_ACTIVITYTEACHEREVALUTIONANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_list, LAYOUT_FRAGMENTCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_table, LAYOUT_FRAGMENTCOURSETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_evaluate_member, LAYOUT_FRAGMENTEVALUATEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_horizontal_evalution, LAYOUT_FRAGMENTHORIZONTALEVALUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medium, LAYOUT_FRAGMENTMEDIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_evalution, LAYOUT_FRAGMENTQUESTIONEVALUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stars_evalution, LAYOUT_FRAGMENTSTARSEVALUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_evalution, LAYOUT_FRAGMENTTEACHEREVALUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_evalution_input, LAYOUT_FRAGMENTTEACHEREVALUTIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_evalution_member, LAYOUT_FRAGMENTTEACHEREVALUTIONMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vertical_evalution, LAYOUT_FRAGMENTVERTICALEVALUTION);
  }

  /**
   * Each call returns a new list holding these three mappers. The data binding framework consults
   * them for layout ids that this table does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenlavex.library.DataBinderMapperImpl());
    result.add(new com.albevik.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId looks up as 0, which skips the whole block and returns null at the end.
    // Example: R.layout.fragment_medium maps to 6, so the switch takes the LAYOUT_FRAGMENTMEDIUM
    // case, and a tag of "layout/fragment_medium_0" builds FragmentMediumBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTEACHEREVALUTIONANSWER: {
          // The tag must equal this exact string, including the _0 suffix. Any other value, even
          // one that differs only in its suffix, reaches the IllegalArgumentException below, which
          // reports the tag it received.
          if ("layout/activity_teacher_evalution_answer_0".equals(tag)) {
            return new ActivityTeacherEvalutionAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_evalution_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSLIST: {
          if ("layout/fragment_class_list_0".equals(tag)) {
            return new FragmentClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSETABLE: {
          if ("layout/fragment_course_table_0".equals(tag)) {
            return new FragmentCourseTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_table is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVALUATEMEMBER: {
          if ("layout/fragment_evaluate_member_0".equals(tag)) {
            return new FragmentEvaluateMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evaluate_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHORIZONTALEVALUTION: {
          if ("layout/fragment_horizontal_evalution_0".equals(tag)) {
            return new FragmentHorizontalEvalutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_horizontal_evalution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIUM: {
          if ("layout/fragment_medium_0".equals(tag)) {
            return new FragmentMediumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONEVALUTION: {
          if ("layout/fragment_question_evalution_0".equals(tag)) {
            return new FragmentQuestionEvalutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_evalution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARSEVALUTION: {
          if ("layout/fragment_stars_evalution_0".equals(tag)) {
            return new FragmentStarsEvalutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stars_evalution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHEREVALUTION: {
          if ("layout/fragment_teacher_evalution_0".equals(tag)) {
            return new FragmentTeacherEvalutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_evalution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHEREVALUTIONINPUT: {
          if ("layout/fragment_teacher_evalution_input_0".equals(tag)) {
            return new FragmentTeacherEvalutionInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_evalution_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHEREVALUTIONMEMBER: {
          if ("layout/fragment_teacher_evalution_member_0".equals(tag)) {
            return new FragmentTeacherEvalutionMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_evalution_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERTICALEVALUTION: {
          if ("layout/fragment_vertical_evalution_0".equals(tag)) {
            return new FragmentVerticalEvalutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vertical_evalution is invalid. Received: " + tag);
        }
      }
    }
    // Every local id in the current table has a case that returns or throws. So null here means
    // the layout id is not one of this module's twelve.
    return null;
  }

  /**
   * Reverse lookup from a root tag. A null tag, or a tag missing from InnerLayoutIdLookup, gives
   * 0, the same "not mine" value the forward table uses. The null check on tmpVal keeps a missing
   * key from unboxing a null Integer.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout, only the first
    // view's tag is checked, and a missing tag still throws. When a tag is present, no binding is
    // built and null is returned for every layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * SparseArray.get returns null for any id other than 0, whose name is "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Single-entry table behind convertBrIdToString; the capacity of 1 matches its one put.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Each key must be the exact tag
     * that getDataBinder compares for the same layout, or getLayoutId and getDataBinder disagree
     * about which views belong to this module.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

        static {
            sKeys.put("layout/activity_teacher_evalution_answer_0", R.layout.activity_teacher_evalution_answer);
            sKeys.put("layout/fragment_class_list_0", R.layout.fragment_class_list);
            sKeys.put("layout/fragment_course_table_0", R.layout.fragment_course_table);
            sKeys.put("layout/fragment_evaluate_member_0", R.layout.fragment_evaluate_member);
            sKeys.put("layout/fragment_horizontal_evalution_0", R.layout.fragment_horizontal_evalution);
            sKeys.put("layout/fragment_medium_0", R.layout.fragment_medium);
            sKeys.put("layout/fragment_question_evalution_0", R.layout.fragment_question_evalution);
            sKeys.put("layout/fragment_stars_evalution_0", R.layout.fragment_stars_evalution);
            sKeys.put("layout/fragment_teacher_evalution_0", R.layout.fragment_teacher_evalution);
            sKeys.put("layout/fragment_teacher_evalution_input_0", R.layout.fragment_teacher_evalution_input);
            sKeys.put("layout/fragment_teacher_evalution_member_0", R.layout.fragment_teacher_evalution_member);
            sKeys.put("layout/fragment_vertical_evalution_0", R.layout.fragment_vertical_evalution);
        }
    }
}
