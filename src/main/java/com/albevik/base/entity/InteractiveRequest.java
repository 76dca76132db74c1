package com.albevik.base.entity;

/**
 * Interactive sections of a school.
 */
public class InteractiveRequest extends BaseBean {
}
