package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.index.ui.CustomElectiveIndexActivity;
import com.albevik.growthcompass4.index.ui.CustomIndexManagerActivity;
import com.albevik.growthcompass4.index.ui.IndexActivity;

import java.util.Map;

/**
 * Routes in group "index". The key prefix "/index/", the group argument and this class's suffix
 * must agree for ARouter to find these entries.
 */
public class ARouter$$Group$$index implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/index/CustomElectiveIndexActivity", RouteMeta.build(RouteType.ACTIVITY, CustomElectiveIndexActivity.class, "/index/customelectiveindexactivity", "index", null, -1, -2147483648));
    atlas.put("/index/CustomIndexManagerActivity", RouteMeta.build(RouteType.ACTIVITY, CustomIndexManagerActivity.class, "/index/customindexmanageractivity", "index", null, -1, -2147483648));
    // The lookup key keeps its capitals, while the stored path is "/index/indexactivity".
    atlas.put("/index/IndexActivity", RouteMeta.build(RouteType.ACTIVITY, IndexActivity.class, "/index/indexactivity", "index", null, -1, -2147483648));
  }
}
