package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.quarerix.ui.home.QuareRixNewActivity;
import com.albevik.growthcompass4.quarerix.ui.plan.ReportPlanActivity;
import com.albevik.growthcompass4.quarerix.ui.reportchild.ReportChartChildDimensionActivity;
import com.albevik.growthcompass4.quarerix.ui.reportchild.ReportChartChildDimensionDetailActivity;
import com.albevik.growthcompass4.quarerix.ui.reportchild.ReportChartChildSpecialActivity;
import com.albevik.growthcompass4.quarerix.ui.tendency.GrowthTendencyActivity;

import java.util.Map;

/**
 * Routes in group "quarerix". Several keys here differ from their class names, so callers must
 * navigate by the key string, not by the class name.
 */
public class ARouter$$Group$$quarerix implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key lowercased, e.g. "/quarerix/FeatureInfoActivity" becomes
    // "/quarerix/featureinfoactivity". The remaining arguments are the same on every line:
    // null parameter types, priority -1 and extras Integer.MIN_VALUE.
    // The spelling "GrwothReportActivity" is the lookup key for QuareRixNewActivity. Changing
    // it to match the class name would stop every caller that uses this exact path.
    atlas.put("/quarerix/GrowthTendencyActivity", RouteMeta.build(RouteType.ACTIVITY, GrowthTendencyActivity.class, "/quarerix/growthtendencyactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/GrwothReportActivity", RouteMeta.build(RouteType.ACTIVITY, QuareRixNewActivity.class, "/quarerix/grwothreportactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/ReportChartChildDimensionActivity", RouteMeta.build(RouteType.ACTIVITY, ReportChartChildDimensionActivity.class, "/quarerix/reportchartchilddimensionactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/ReportChartChildDimensionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ReportChartChildDimensionDetailActivity.class, "/quarerix/reportchartchilddimensiondetailactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/ReportChartChildSpecialActivity", RouteMeta.build(RouteType.ACTIVITY, ReportChartChildSpecialActivity.class, "/quarerix/reportchartchildspecialactivity", "quarerix", null, -1, -2147483648));
    // Unlike the neighbouring chart keys, this key has no "Child" and matches its class name.
    atlas.put("/quarerix/ReportPlanActivity", RouteMeta.build(RouteType.ACTIVITY, ReportPlanActivity.class, "/quarerix/reportplanactivity", "quarerix", null, -1, -2147483648));
    // The key "ReportTagActivity" resolves to ReportTagVMActivity.
    // FRAGMENT route: navigation returns a StudentTreeFragment instance for the caller to attach,
    // rather than launching a screen.
  }
}
