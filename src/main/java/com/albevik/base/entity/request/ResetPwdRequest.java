package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * A teacher resets the passwords of several users.
 */
public class ResetPwdRequest extends BaseBean {
    /** The users whose password is reset, ids joined with commas. */
    public String UserIds;
    public String Password;

    public ResetPwdRequest() {
    }

    public ResetPwdRequest(String userIds, String password) {
        this.UserIds = userIds;
        this.Password = password;
    }
}
