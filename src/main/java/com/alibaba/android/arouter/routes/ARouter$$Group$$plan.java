package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.plan.ui.PlanTeacherDetailActivity;

import java.util.Map;

/**
 * Route table for the "plan" group. The key names a "Parent" detail; the class is the teacher's.
 */
public class ARouter$$Group$$plan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/plan/PlanParentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PlanTeacherDetailActivity.class, "/plan/planparentdetailactivity", "plan", null, -1, -2147483648));
  }
}
