package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * Resets a forgotten password.
 */
public class ForgetPwdRequest extends BaseBean {
}
