/*
 * Registers nine activity routes for the report group. Eight targets live in packages under
 * report.ui, but ClassRankActivity comes from app.rank. It still belongs to this group because
 * membership is set by the key and the group argument, not by the class's package. loadInto only
 * writes to the map it is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import app.rank.ClassRankActivity;
import com.albevik.growthcompass4.report.ui.acitves.ReportEvaActivesActivity;
import com.albevik.growthcompass4.report.ui.center.ReportCenterActivity;
import com.albevik.growthcompass4.report.ui.indexCount.IndexCountActivity;
import com.albevik.growthcompass4.report.ui.reportCenter.EvaluateAnalysisByProgressActivity;
import com.albevik.growthcompass4.report.ui.reportCenter.EvaluateAnalysisByStageActivity;
import com.albevik.growthcompass4.report.ui.reportCenter.StudentCharDatasAnalysisActivity;
import com.albevik.growthcompass4.report.ui.total.PersonalTotalScoreActivity;
import com.albevik.growthcompass4.report.ui.totalForm.TotalFormActivity;

import java.util.Map;

/**
 * Routes in group "report".
 */
public class ARouter$$Group$$report implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/report/ReportEvaActivesActivity", RouteMeta.build(RouteType.ACTIVITY, ReportEvaActivesActivity.class, "/report/reportevaactivesactivity", "report", null, -1, -2147483648));
    // The /report/ key prefix together with the 'report' group argument is what places this class
    // in the report group.
    atlas.put("/report/ClassRankActivity", RouteMeta.build(RouteType.ACTIVITY, ClassRankActivity.class, "/report/classrankactivity", "report", null, -1, -2147483648));
    atlas.put("/report/EvaluateAnalysisByProgressActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluateAnalysisByProgressActivity.class, "/report/evaluateanalysisbyprogressactivity", "report", null, -1, -2147483648));
    atlas.put("/report/EvaluateAnalysisByStageActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluateAnalysisByStageActivity.class, "/report/evaluateanalysisbystageactivity", "report", null, -1, -2147483648));
    atlas.put("/report/IndexCountActivity", RouteMeta.build(RouteType.ACTIVITY, IndexCountActivity.class, "/report/indexcountactivity", "report", null, -1, -2147483648));
    atlas.put("/report/PersonalTotalScoreActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalTotalScoreActivity.class, "/report/personaltotalscoreactivity", "report", null, -1, -2147483648));
    // ReportCenterActivity comes from report.ui.center, while the two analysis screens above come
    // from report.ui.reportCenter. The keys do not carry those package names.
    atlas.put("/report/ReportCenterActivity", RouteMeta.build(RouteType.ACTIVITY, ReportCenterActivity.class, "/report/reportcenteractivity", "report", null, -1, -2147483648));
    atlas.put("/report/StudentCharDatasAnalysisActivity", RouteMeta.build(RouteType.ACTIVITY, StudentCharDatasAnalysisActivity.class, "/report/studentchardatasanalysisactivity", "report", null, -1, -2147483648));
    atlas.put("/report/TotalFormActivity", RouteMeta.build(RouteType.ACTIVITY, TotalFormActivity.class, "/report/totalformactivity", "report", null, -1, -2147483648));
  }
}
