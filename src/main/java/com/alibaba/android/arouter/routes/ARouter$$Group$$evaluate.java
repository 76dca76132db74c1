package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.evaluate.ui.evaluate.EvaluateActivity;

import java.util.Map;

/**
 * Routes in group "evaluate". Entries are listed by key for reading only; lookup goes by key, so
 * their order carries no meaning.
 */
public class ARouter$$Group$$evaluate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/evaluate/EvaluateActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluateActivity.class, "/evaluate/evaluateactivity", "evaluate", null, -1, -2147483648));
  }
}
