/*
 * Registers three activity routes for the message group, all with targets in message.ui.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.message.ui.MessageActivity;
import com.albevik.growthcompass4.message.ui.MessageDetailActivity;
import com.albevik.growthcompass4.message.ui.PushActivity;

import java.util.Map;

/**
 * Route table for the "message" group.
 */
public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The class literal ties each key to a concrete class when the code is compiled, so renaming a
    // target class breaks the build instead of failing a lookup at runtime.
    atlas.put("/message/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/message/messageactivity", "message", null, -1, -2147483648));
    atlas.put("/message/MessageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/message/messagedetailactivity", "message", null, -1, -2147483648));
    atlas.put("/message/PushActivity", RouteMeta.build(RouteType.ACTIVITY, PushActivity.class, "/message/pushactivity", "message", null, -1, -2147483648));
  }
}
