/*
 * Adds two activity routes for the homework group, taken from the info and list packages, to the
 * map that loadInto receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.homework.ui.info.HomeworkInfoActivity;
import com.albevik.growthcompass4.homework.ui.list.HomeworkListByTeacherActivity;

import java.util.Map;

/**
 * Route table for the "homework" group.
 */
public class ARouter$$Group$$homework implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are matched exactly, so '/homework/homeworkinfoactivity', the lowercase meta path, is
    // not itself a key in the map.
    atlas.put("/homework/HomeworkInfoActivity", RouteMeta.build(RouteType.ACTIVITY, HomeworkInfoActivity.class, "/homework/homeworkinfoactivity", "homework", null, -1, -2147483648));
    atlas.put("/homework/HomeworkListByTeacherActivity", RouteMeta.build(RouteType.ACTIVITY, HomeworkListByTeacherActivity.class, "/homework/homeworklistbyteacheractivity", "homework", null, -1, -2147483648));
  }
}
