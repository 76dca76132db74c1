package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.elective.ui.report.attendance.ElectiveAttendanceReportActivity;
import com.albevik.growthcompass4.elective.ui.report.report.ElectiveReportListActivity;

import java.util.Map;

/**
 * Routes in group "elective". Entries are listed by key for reading only; lookup goes by key, so
 * their order carries no meaning.
 */
public class ARouter$$Group$$elective implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep mixed case, e.g. "/elective/ElectiveReportListActivity", while the stored path is
    // "/elective/electivereportlistactivity". String keys match case-sensitively, so callers must pass
    // the key's exact case.
    atlas.put("/elective/ElectiveAttendanceReportActivity", RouteMeta.build(RouteType.ACTIVITY, ElectiveAttendanceReportActivity.class, "/elective/electiveattendancereportactivity", "elective", null, -1, -2147483648));
    atlas.put("/elective/ElectiveReportListActivity", RouteMeta.build(RouteType.ACTIVITY, ElectiveReportListActivity.class, "/elective/electivereportlistactivity", "elective", null, -1, -2147483648));
  }
}
