/*
 * Registers a single activity route for the assistant group by putting it into the map that
 * loadInto receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.assistant.ui.AssistantManagerActivity;

import java.util.Map;

/**
 * Route table for the "assistant" group.
 */
public class ARouter$$Group$$assistant implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its capitals while the stored path is lowercase. Map lookups by key are
    // case-sensitive, so the lowercase form does not find this entry.
    atlas.put("/assistant/AssistantManagerActivity", RouteMeta.build(RouteType.ACTIVITY, AssistantManagerActivity.class, "/assistant/assistantmanageractivity", "assistant", null, -1, -2147483648));
  }
}
