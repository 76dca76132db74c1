/*
 * A log-in request holder extending BaseBean with no no-argument constructor, so every instance is
 * built through a constructor that takes the name and password.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * Log-in with name and password; RegistrationId is the push id of the device.
 */
public class LoginRequest extends BaseBean {
    public String LoginName;
    public String Password;
    public String RegistrationId;
    public String UserId;

    public LoginRequest(String loginName, String password) {
        LoginName = loginName;
        Password = password;
    }

    /**
     * Delegates to the two-argument form, then sets RegistrationId. UserId is set only through
     * setUserId or the field itself.
     */
    public LoginRequest(String loginName, String password, String registrationId) {
        this(loginName, password);
        RegistrationId = registrationId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }
}
