/*
 * Fills the route map for group "manage" with nine activity routes, each added by one Map.put
 * keyed by its mixed-case path. Most keys end in their class name, but one key leads to a class in
 * the setting package and another leads to a differently named class, so callers must use the key
 * string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.albevik.growthcompass4.setting.ui.resetPwd.ResetPwdActivity;
import com.albevik.manage.ui.group.AddedGroupActivity;
import com.albevik.manage.ui.group.GroupMemberActivity;
import com.albevik.manage.ui.group.GroupsActivity;
import com.albevik.manage.ui.member.BindingStudentsActivity;
import com.albevik.manage.ui.member.StudentsActivity;
import com.albevik.manage.ui.student.AccountNumberActivity;
import com.albevik.manage.ui.student.StudentNumberActivity;
import com.albevik.manage.ui.teacher.BindingTeachersActivity;

import java.util.Map;

/**
 * Routes in group "manage". "/manage/ResetPwdActivity" opens the setting screen ResetPwdActivity.
 */
public class ARouter$$Group$$manage implements IRouteGroup {
  /**
   * The method keeps no state of its own. Calling it again only rewrites the same nine keys with
   * new RouteMeta objects.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key lowercased, e.g. "/manage/resetpwdactivity".
    atlas.put("/manage/AccountNumberActivity", RouteMeta.build(RouteType.ACTIVITY, AccountNumberActivity.class, "/manage/accountnumberactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/AddedGroupActivity", RouteMeta.build(RouteType.ACTIVITY, AddedGroupActivity.class, "/manage/addedgroupactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/BindingStudentsActivity", RouteMeta.build(RouteType.ACTIVITY, BindingStudentsActivity.class, "/manage/bindingstudentsactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/GroupMemberActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMemberActivity.class, "/manage/groupmemberactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/GroupsActivity", RouteMeta.build(RouteType.ACTIVITY, GroupsActivity.class, "/manage/groupsactivity", "manage", null, -1, -2147483648));
    // The group argument "manage" matches this key's prefix even though the destination class
    // lives in the setting package.
    atlas.put("/manage/ResetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ResetPwdActivity.class, "/manage/resetpwdactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/StudentNumberActivity", RouteMeta.build(RouteType.ACTIVITY, StudentNumberActivity.class, "/manage/studentnumberactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/StudentsActivity", RouteMeta.build(RouteType.ACTIVITY, StudentsActivity.class, "/manage/studentsactivity", "manage", null, -1, -2147483648));
    // The key says TeachersActivity, but the destination is BindingTeachersActivity. Renaming the
    // key to match the class would break every caller that navigates by
    // "/manage/TeachersActivity".
    atlas.put("/manage/TeachersActivity", RouteMeta.build(RouteType.ACTIVITY, BindingTeachersActivity.class, "/manage/teachersactivity", "manage", null, -1, -2147483648));
  }
}
