package com.albevik.base.entity;

/**
 * Growth labels (promotion tags) of a student.
 */
public class GrowthLableRequest extends BaseBean {
}
