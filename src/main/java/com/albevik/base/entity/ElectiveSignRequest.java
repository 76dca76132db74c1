package com.albevik.base.entity;

/**
 * A student signs up for an elective.
 */
public class ElectiveSignRequest extends BaseBean {
}
