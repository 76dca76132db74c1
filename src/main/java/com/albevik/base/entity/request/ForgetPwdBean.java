package com.albevik.base.entity.request;

/**
 * Answer to a forgotten-password request.
 */
public class ForgetPwdBean {
}
