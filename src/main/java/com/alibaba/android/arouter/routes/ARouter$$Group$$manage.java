package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.albevik.manage.ui.group.AddedGroupActivity;
import com.albevik.manage.ui.group.GroupMemberActivity;
import com.albevik.manage.ui.group.GroupsActivity;
import com.albevik.manage.ui.info.StudentInfoActivity;
import com.albevik.manage.ui.member.BindingStudentsActivity;
import com.albevik.manage.ui.member.StudentsActivity;
import com.albevik.manage.ui.pwd.ResetPasswordActivity;
import com.albevik.manage.ui.student.AccountNumberActivity;
import com.albevik.manage.ui.student.StudentAddedActivity;
import com.albevik.manage.ui.student.StudentManagerActivity;
import com.albevik.manage.ui.student.StudentNumberActivity;
import com.albevik.manage.ui.teacher.BindingTeachersActivity;

import java.util.Map;

/**
 * Routes in group "manage". Two keys name a different class than their last segment, so callers
 * must navigate by key, not by class name.
 */
public class ARouter$$Group$$manage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put overwrites any earlier value under the same key, so there is one key per
    // destination. The stored path is the key lowercased, e.g. "/manage/accountnumberactivity".
    atlas.put("/manage/AccountNumberActivity", RouteMeta.build(RouteType.ACTIVITY, AccountNumberActivity.class, "/manage/accountnumberactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/AddedGroupActivity", RouteMeta.build(RouteType.ACTIVITY, AddedGroupActivity.class, "/manage/addedgroupactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/BindingStudentsActivity", RouteMeta.build(RouteType.ACTIVITY, BindingStudentsActivity.class, "/manage/bindingstudentsactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/GroupMemberActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMemberActivity.class, "/manage/groupmemberactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/GroupsActivity", RouteMeta.build(RouteType.ACTIVITY, GroupsActivity.class, "/manage/groupsactivity", "manage", null, -1, -2147483648));
    // "/manage/ResetPwdActivity" opens ResetPasswordActivity; the short key is the name callers
    // use.
    atlas.put("/manage/ResetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordActivity.class, "/manage/resetpwdactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/StudentAddedActivity", RouteMeta.build(RouteType.ACTIVITY, StudentAddedActivity.class, "/manage/studentaddedactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/StudentInfoActivity", RouteMeta.build(RouteType.ACTIVITY, StudentInfoActivity.class, "/manage/studentinfoactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/StudentManagerActivity", RouteMeta.build(RouteType.ACTIVITY, StudentManagerActivity.class, "/manage/studentmanageractivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/StudentNumberActivity", RouteMeta.build(RouteType.ACTIVITY, StudentNumberActivity.class, "/manage/studentnumberactivity", "manage", null, -1, -2147483648));
    atlas.put("/manage/StudentsActivity", RouteMeta.build(RouteType.ACTIVITY, StudentsActivity.class, "/manage/studentsactivity", "manage", null, -1, -2147483648));
    // "/manage/TeachersActivity" opens BindingTeachersActivity. This differs from
    // "/manage/BindingStudentsActivity" above, whose key matches its class.
    atlas.put("/manage/TeachersActivity", RouteMeta.build(RouteType.ACTIVITY, BindingTeachersActivity.class, "/manage/teachersactivity", "manage", null, -1, -2147483648));
  }
}
