package com.albevik.base.entity;

/**
 * Red-dot (unread marker) query.
 */
public class DotRequest extends BaseBean {
}
