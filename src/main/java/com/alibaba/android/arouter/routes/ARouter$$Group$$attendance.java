/*
 * Adds one activity route, for the attendance group, to the map passed to loadInto. It only writes
 * and reads nothing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.attendance.ui.AttendanceReportActivity;

import java.util.Map;

/**
 * Route table for the "attendance" group.
 */
public class ARouter$$Group$$attendance implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null is passed for the parameter-type map. The -1 and -2147483648, which is
    // Integer.MIN_VALUE, fill the last two build arguments and match the other tables.
    atlas.put("/attendance/AttendanceReportActivity", RouteMeta.build(RouteType.ACTIVITY, AttendanceReportActivity.class, "/attendance/attendancereportactivity", "attendance", null, -1, -2147483648));
  }
}
