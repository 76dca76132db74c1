package com.albevik.base.entity;

/**
 * Growth systems of a school.
 */
public class GrowthSystemRequest extends BaseBean {
}
