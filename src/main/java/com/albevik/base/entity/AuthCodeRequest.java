/*
 * Bundles the user id, phone number and source of a verification-code request as public fields
 * with matching getters and setters; unset fields stay null.
 */
package com.albevik.base.entity;

/**
 * Asks for a phone verification code.
 */
public class AuthCodeRequest extends BaseBean {
    public String UserId;
    public String PhoneNumber;
    public String Source;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.PhoneNumber = phoneNumber;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        this.Source = source;
    }
}
