/*
 * Registers a single activity route in the home group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.grwothcompass4.home.ui.comprehensive.CompositeReportByClassCountDetailActivity;

import java.util.Map;

/**
 * Route table for the "home" group.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // With one entry, the table holds exactly this key, and any other /home/ path finds nothing in
    // it.
    atlas.put("/home/CompositeReportByClassCountDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CompositeReportByClassCountDetailActivity.class, "/home/compositereportbyclasscountdetailactivity", "home", null, -1, -2147483648));
  }
}
