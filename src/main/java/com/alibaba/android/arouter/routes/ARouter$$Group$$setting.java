/*
 * Registers three activity routes for the setting group, each taken from its own sub-package of
 * setting.ui.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.growthcompass4.setting.ui.bindphone.BindPhoneActivity;
import com.albevik.growthcompass4.setting.ui.setting.SettingActivity;
import com.albevik.growthcompass4.setting.ui.userinfo.UserInfoActivity;

import java.util.Map;

/**
 * Route table for the "setting" group.
 */
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry here uses RouteType.ACTIVITY with the same null, -1 and Integer.MIN_VALUE
    // trailing values. Only the key, the class and the lowercase path vary from line to line.
    atlas.put("/setting/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/settingactivity", "setting", null, -1, -2147483648));
    atlas.put("/setting/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/setting/bindphoneactivity", "setting", null, -1, -2147483648));
    atlas.put("/setting/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/setting/userinfoactivity", "setting", null, -1, -2147483648));
  }
}
