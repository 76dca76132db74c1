/*
 * Fills the route map for group "base" with six activity routes and one fragment route. Each entry
 * is keyed by a mixed-case path and stores that path lowercased, group "base", no parameter types,
 * priority -1 and extras Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.base.ui.area.AreaActivity;
import com.albevik.base.ui.area.AreaSchoolActivity;
import com.albevik.base.ui.face.FaceActivity;
import com.albevik.base.ui.face.FaceDetectionActivity;
import com.albevik.base.ui.scanevaluate.ScanEvaluateSecondToLastActivity;
import com.albevik.base.ui.scanhandle.ScanHandleActivity;
import com.albevik.base.ui.student.StudentsBindingFragment;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry with an equal key, so a repeated path here would silently
    // override the first entry. Keys compare with exact case.
    atlas.put("/base/AreaActivity", RouteMeta.build(RouteType.ACTIVITY, AreaActivity.class, "/base/areaactivity", "base", null, -1, -2147483648));
    atlas.put("/base/AreaSchoolActivity", RouteMeta.build(RouteType.ACTIVITY, AreaSchoolActivity.class, "/base/areaschoolactivity", "base", null, -1, -2147483648));
    atlas.put("/base/FaceActivity", RouteMeta.build(RouteType.ACTIVITY, FaceActivity.class, "/base/faceactivity", "base", null, -1, -2147483648));
    atlas.put("/base/FaceDetectionActivity", RouteMeta.build(RouteType.ACTIVITY, FaceDetectionActivity.class, "/base/facedetectionactivity", "base", null, -1, -2147483648));
    atlas.put("/base/ScanEvaluateSecondToLastActivity", RouteMeta.build(RouteType.ACTIVITY, ScanEvaluateSecondToLastActivity.class, "/base/scanevaluatesecondtolastactivity", "base", null, -1, -2147483648));
    atlas.put("/base/ScanHandleActivity", RouteMeta.build(RouteType.ACTIVITY, ScanHandleActivity.class, "/base/scanhandleactivity", "base", null, -1, -2147483648));
    // Unlike the ACTIVITY routes above, this FRAGMENT route points at StudentsBindingFragment, so
    // navigating here hands the caller a fragment to place instead of starting a screen.
    atlas.put("/base/StudentsBindingFragment", RouteMeta.build(RouteType.FRAGMENT, StudentsBindingFragment.class, "/base/studentsbindingfragment", "base", null, -1, -2147483648));
  }
}
