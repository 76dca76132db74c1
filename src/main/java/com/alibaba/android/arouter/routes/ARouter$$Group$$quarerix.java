package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.quarerix.ui.elective.ReportElectiveActivity;
import com.albevik.growthcompass4.quarerix.ui.feature.FeatureInfoActivity;
import com.albevik.growthcompass4.quarerix.ui.home.QuareRixNewActivity;
import com.albevik.growthcompass4.quarerix.ui.home.StudentTreeFragment;
import com.albevik.growthcompass4.quarerix.ui.other.PdfActivity;
import com.albevik.growthcompass4.quarerix.ui.physique.PhysiqueActivity;
import com.albevik.growthcompass4.quarerix.ui.physique.PhysiqueEngineryActivity;
import com.albevik.growthcompass4.quarerix.ui.physique.PhysiqueExaminationActivity;
import com.albevik.growthcompass4.quarerix.ui.physique.PhysiqueFormActivity;
import com.albevik.growthcompass4.quarerix.ui.physique.PhysiqueQualityActivity;
import com.albevik.growthcompass4.quarerix.ui.plan.ReportPlanActivity;
import com.albevik.growthcompass4.quarerix.ui.points.MinePointsActivity;
import com.albevik.growthcompass4.quarerix.ui.read.ReportReadActivity;
import com.albevik.growthcompass4.quarerix.ui.reportchild.ReportChartActiveDetailActivity;
import com.albevik.growthcompass4.quarerix.ui.reportchild.ReportChartChildSetupActivity;
import com.albevik.growthcompass4.quarerix.ui.reportchild.ReportChartDimensionActivity;
import com.albevik.growthcompass4.quarerix.ui.reportchild.ReportChartDimensionDetailActivity;
import com.albevik.growthcompass4.quarerix.ui.reportchild.ReportChartStudyActivity;
import com.albevik.growthcompass4.quarerix.ui.reportchild.ReportChartStudyDetailActivity;
import com.albevik.growthcompass4.quarerix.ui.tag.ReportTagVMActivity;
import com.albevik.growthcompass4.quarerix.ui.tendency.GrowthTendencyActivity;
import com.albevik.growthcompass4.quarerix.ui.web.QuareRixWebActivity;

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
    atlas.put("/quarerix/FeatureInfoActivity", RouteMeta.build(RouteType.ACTIVITY, FeatureInfoActivity.class, "/quarerix/featureinfoactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/QuareRixWebActivity", RouteMeta.build(RouteType.ACTIVITY, QuareRixWebActivity.class, "/quarerix/growthreportwebactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/GrowthTendencyActivity", RouteMeta.build(RouteType.ACTIVITY, GrowthTendencyActivity.class, "/quarerix/growthtendencyactivity", "quarerix", null, -1, -2147483648));
    // The spelling "GrwothReportActivity" is the lookup key for QuareRixNewActivity. Changing
    // it to match the class name would stop every caller that uses this exact path.
    atlas.put("/quarerix/GrwothReportActivity", RouteMeta.build(RouteType.ACTIVITY, QuareRixNewActivity.class, "/quarerix/grwothreportactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/MinePointsActivity", RouteMeta.build(RouteType.ACTIVITY, MinePointsActivity.class, "/quarerix/minepointsactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/PdfActivity", RouteMeta.build(RouteType.ACTIVITY, PdfActivity.class, "/quarerix/pdfactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/PhysiqueActivity", RouteMeta.build(RouteType.ACTIVITY, PhysiqueActivity.class, "/quarerix/physiqueactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/PhysiqueEngineryActivity", RouteMeta.build(RouteType.ACTIVITY, PhysiqueEngineryActivity.class, "/quarerix/physiqueengineryactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/PhysiqueExaminationActivity", RouteMeta.build(RouteType.ACTIVITY, PhysiqueExaminationActivity.class, "/quarerix/physiqueexaminationactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/PhysiqueFormActivity", RouteMeta.build(RouteType.ACTIVITY, PhysiqueFormActivity.class, "/quarerix/physiqueformactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/PhysiqueQualityActivity", RouteMeta.build(RouteType.ACTIVITY, PhysiqueQualityActivity.class, "/quarerix/physiquequalityactivity", "quarerix", null, -1, -2147483648));
    // Keys named "ReportChartChild..." open classes with other names. For example, this key opens
    // ReportChartDimensionActivity, "...SetupDetail" opens ReportChartActiveDetailActivity and
    // "...Special" opens ReportChartStudyActivity.
    atlas.put("/quarerix/ReportChartChildDimensionActivity", RouteMeta.build(RouteType.ACTIVITY, ReportChartDimensionActivity.class, "/quarerix/reportchartchilddimensionactivity", "quarerix", null, -1, -2147483648));
    // The key includes "Child", but the destination class is ReportChartDimensionDetailActivity.
    atlas.put("/quarerix/ReportChartChildDimensionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ReportChartDimensionDetailActivity.class, "/quarerix/reportchartchilddimensiondetailactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/ReportChartChildSetupActivity", RouteMeta.build(RouteType.ACTIVITY, ReportChartChildSetupActivity.class, "/quarerix/reportchartchildsetupactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/ReportChartChildSetupDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ReportChartActiveDetailActivity.class, "/quarerix/reportchartchildsetupdetailactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/ReportChartChildSpecialActivity", RouteMeta.build(RouteType.ACTIVITY, ReportChartStudyActivity.class, "/quarerix/reportchartchildspecialactivity", "quarerix", null, -1, -2147483648));
    // Unlike the neighbouring chart keys, this key has no "Child" and matches its class name.
    atlas.put("/quarerix/ReportChartStudyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ReportChartStudyDetailActivity.class, "/quarerix/reportchartstudydetailactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/ReportElectiveActivity", RouteMeta.build(RouteType.ACTIVITY, ReportElectiveActivity.class, "/quarerix/reportelectiveactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/ReportPlanActivity", RouteMeta.build(RouteType.ACTIVITY, ReportPlanActivity.class, "/quarerix/reportplanactivity", "quarerix", null, -1, -2147483648));
    atlas.put("/quarerix/ReportReadActivity", RouteMeta.build(RouteType.ACTIVITY, ReportReadActivity.class, "/quarerix/reportreadactivity", "quarerix", null, -1, -2147483648));
    // The key "ReportTagActivity" resolves to ReportTagVMActivity.
    atlas.put("/quarerix/ReportTagActivity", RouteMeta.build(RouteType.ACTIVITY, ReportTagVMActivity.class, "/quarerix/reporttagactivity", "quarerix", null, -1, -2147483648));
    // FRAGMENT route: navigation returns a StudentTreeFragment instance for the caller to attach,
    // rather than launching a screen.
    atlas.put("/quarerix/StudentTreeFragment", RouteMeta.build(RouteType.FRAGMENT, StudentTreeFragment.class, "/quarerix/studenttreefragment", "quarerix", null, -1, -2147483648));
  }
}
