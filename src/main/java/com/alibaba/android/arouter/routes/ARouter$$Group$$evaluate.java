/*
 * Registers nine activity routes for the evaluate group in one loadInto call. Each entry pairs a
 * path key with a RouteMeta built from the target class, a lowercase copy of that path, the group
 * name and the same three trailing values used by every entry here. The targets come from several
 * packages under evaluate.ui (active, course, evaluate, member, scan and the package root), but
 * every key sits directly under /evaluate/, so the key names the screen and not its package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.evaluate.ui.IndexAttachmentActivity;
import com.albevik.growthcompass4.evaluate.ui.active.ActiveActivity;
import com.albevik.growthcompass4.evaluate.ui.course.CourseTableActivity;
import com.albevik.growthcompass4.evaluate.ui.evaluate.EvaluateActivity;
import com.albevik.growthcompass4.evaluate.ui.evaluate.TeacherEvalutionActivity;
import com.albevik.growthcompass4.evaluate.ui.evaluate.TeacherEvalutionAnswerActivity;
import com.albevik.growthcompass4.evaluate.ui.evaluate.TeacherEvalutionMemberActivity;
import com.albevik.growthcompass4.evaluate.ui.member.EvaluateMemberActivity;
import com.albevik.growthcompass4.evaluate.ui.scan.ActiveScanActivity;

import java.util.Map;

/**
 * Routes in group "evaluate". Entries are listed by key for reading only; lookup goes by key, so
 * their order carries no meaning.
 */
public class ARouter$$Group$$evaluate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key must be unique within atlas, because a second put with the same key replaces the
    // first without any error.
    atlas.put("/evaluate/ActiveScanActivity", RouteMeta.build(RouteType.ACTIVITY, ActiveScanActivity.class, "/evaluate/activescanactivity", "evaluate", null, -1, -2147483648));
    atlas.put("/evaluate/ActiveActivity", RouteMeta.build(RouteType.ACTIVITY, ActiveActivity.class, "/evaluate/activeactivity", "evaluate", null, -1, -2147483648));
    atlas.put("/evaluate/CourseTableActivity", RouteMeta.build(RouteType.ACTIVITY, CourseTableActivity.class, "/evaluate/coursetableactivity", "evaluate", null, -1, -2147483648));
    atlas.put("/evaluate/EvaluateActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluateActivity.class, "/evaluate/evaluateactivity", "evaluate", null, -1, -2147483648));
    atlas.put("/evaluate/EvaluateMemberActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluateMemberActivity.class, "/evaluate/evaluatememberactivity", "evaluate", null, -1, -2147483648));
    atlas.put("/evaluate/IndexAttachmentActivity", RouteMeta.build(RouteType.ACTIVITY, IndexAttachmentActivity.class, "/evaluate/indexattachmentactivity", "evaluate", null, -1, -2147483648));
    // The three TeacherEvalution keys share a prefix but are three separate exact keys. A map
    // lookup never matches by prefix.
    atlas.put("/evaluate/TeacherEvalutionActivity", RouteMeta.build(RouteType.ACTIVITY, TeacherEvalutionActivity.class, "/evaluate/teacherevalutionactivity", "evaluate", null, -1, -2147483648));
    atlas.put("/evaluate/TeacherEvalutionAnswerActivity", RouteMeta.build(RouteType.ACTIVITY, TeacherEvalutionAnswerActivity.class, "/evaluate/teacherevalutionansweractivity", "evaluate", null, -1, -2147483648));
    atlas.put("/evaluate/TeacherEvalutionMemberActivity", RouteMeta.build(RouteType.ACTIVITY, TeacherEvalutionMemberActivity.class, "/evaluate/teacherevalutionmemberactivity", "evaluate", null, -1, -2147483648));
  }
}
