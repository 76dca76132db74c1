package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.comment.ui.CommentManageActivity;

import java.util.Map;

/**
 * Route table for the "comment" group.
 */
public class ARouter$$Group$$comment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/comment/CommentManageActivity", RouteMeta.build(RouteType.ACTIVITY, CommentManageActivity.class, "/comment/commentmanageactivity", "comment", null, -1, -2147483648));
  }
}
