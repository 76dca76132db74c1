package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.report.ui.acitves.ReportEvaActivesActivity;

import java.util.Map;

/**
 * Routes in group "report".
 */
public class ARouter$$Group$$report implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/report/ReportEvaActivesActivity", RouteMeta.build(RouteType.ACTIVITY, ReportEvaActivesActivity.class, "/report/reportevaactivesactivity", "report", null, -1, -2147483648));
  }
}
