/*
 * Puts three activity routes for the comment group into the given map. Each entry's group argument
 * equals the first segment of its key, and all three targets come from comment.ui.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.comment.ui.CommentActivity;
import com.albevik.growthcompass4.comment.ui.CommentManageActivity;
import com.albevik.growthcompass4.comment.ui.CommentMemberActivity;

import java.util.Map;

/**
 * Route table for the "comment" group.
 */
public class ARouter$$Group$$comment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Calling loadInto twice on the same map has no further effect, because each put replaces an
    // entry with an equal one under the same key.
    atlas.put("/comment/CommentActivity", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/comment/commentactivity", "comment", null, -1, -2147483648));
    atlas.put("/comment/CommentManageActivity", RouteMeta.build(RouteType.ACTIVITY, CommentManageActivity.class, "/comment/commentmanageactivity", "comment", null, -1, -2147483648));
    atlas.put("/comment/CommentMemberActivity", RouteMeta.build(RouteType.ACTIVITY, CommentMemberActivity.class, "/comment/commentmemberactivity", "comment", null, -1, -2147483648));
  }
}
