package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

/**
 * A teacher resets the passwords of several users.
 */
public class ResetPwdRequest extends BaseBean {
}
