package com.albevik.base.entity;

import com.zenlavex.lib.utils.ToastUtils;

/**
 * The backend's response wrapper: code 0 is success, message the server's text, target the
 * payload. Requests extend it too; their unset code and message are left out of the JSON.
 */
public class BaseBean<T> {

    private Integer code;
    private String message;
    private T target;

    public int getCode() {
        return code == null ? -1 : code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getTarget() {
        return target;
    }

    public void setTarget(T target) {
        this.target = target;
    }

    public boolean isSuccessful() {
        return code != null && code == 0;
    }

    /** Toasts the server's message. */
    public void showMessage() {
        showMessage(message);
    }

    public void showMessage(String text) {
        ToastUtils.showShort(text);
    }
}
