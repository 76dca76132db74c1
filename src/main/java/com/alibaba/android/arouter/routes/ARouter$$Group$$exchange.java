package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.exchange.ui.ExchangeCenterActivity;

import java.util.Map;

/**
 * Route table for the "exchange" group.
 */
public class ARouter$$Group$$exchange implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/exchange/ExchangeCenterActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeCenterActivity.class, "/exchange/exchangecenteractivity", "exchange", null, -1, -2147483648));
  }
}
