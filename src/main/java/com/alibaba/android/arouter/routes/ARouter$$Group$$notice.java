/*
 * Registers the two activity routes of the notice group into the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.notice.ui.NoticeActivity;
import com.albevik.growthcompass4.notice.ui.NoticeDetailActivity;

import java.util.Map;

/**
 * Route table for the "notice" group.
 */
public class ARouter$$Group$$notice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries use the same trailing values (null, -1 and Integer.MIN_VALUE), so only the key,
    // class and lowercase path differ.
    atlas.put("/notice/NoticeActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/notice/noticeactivity", "notice", null, -1, -2147483648));
    atlas.put("/notice/NoticeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailActivity.class, "/notice/noticedetailactivity", "notice", null, -1, -2147483648));
  }
}
