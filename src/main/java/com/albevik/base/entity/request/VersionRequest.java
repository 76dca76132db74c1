/*
 * Carries a school identifier and an integer app type; the one-argument constructor takes the type
 * from the running app's theme, the two-argument one uses the given value, and the empty one
 * leaves SchoolId null and AppType 0.
 */
package com.albevik.base.entity.request;

import app.common.ThemeManager;

/*
 *  AppType: integer($int32): 终端类型 1教师版 2家长版,
 *  SchoolId: string
 */
public class VersionRequest {
    public String SchoolId;
    public int AppType;

    public VersionRequest() {
    }

    public int getAppType() {
        return AppType;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setAppType(int appType) {
        AppType = appType;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public VersionRequest(String schoolId) {
        SchoolId = schoolId;
        // Reads the flag at construction time, so a request built in the parent variant carries 2
        // and any other build carries 1.
        AppType = ThemeManager.getInstance().isParentApp() ? 2 : 1;
    }

    public VersionRequest(String schoolId, int appType) {
        SchoolId = schoolId;
        AppType = appType;
    }
}
