/*
 * Registers two routes for the zone group: one activity and one fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.grwothcompass4.zone.ui.album.ZoneAlbumActivity;
import com.albevik.grwothcompass4.zone.ui.visitor.ZoneStudentFragment;

import java.util.Map;

/**
 * Route table for the "zone" group.
 */
public class ARouter$$Group$$zone implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/zone/ZoneAlbumActivity", RouteMeta.build(RouteType.ACTIVITY, ZoneAlbumActivity.class, "/zone/zonealbumactivity", "zone", null, -1, -2147483648));
    // This entry is typed FRAGMENT, unlike every other route in these tables. Navigating to it
    // yields a fragment instance rather than starting an activity.
    atlas.put("/zone/ZoneStudentFragment", RouteMeta.build(RouteType.FRAGMENT, ZoneStudentFragment.class, "/zone/zonestudentfragment", "zone", null, -1, -2147483648));
  }
}
