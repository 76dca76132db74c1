package com.albevik.base.entity;

/**
 * Elective sign-up count query.
 */
public class ElectiveSignCountRequest extends BaseBean {
}
