/*
 * Registers one route in group "ai": the key "/ai/chat" maps to AIChatActivity as an activity in
 * the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.aichat.ui.AIChatActivity;

import java.util.Map;

public class ARouter$$Group$$ai implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ai/chat", RouteMeta.build(RouteType.ACTIVITY, AIChatActivity.class, "/ai/chat", "ai", null, -1, -2147483648));
  }
}
