package com.albevik.base.entity;

/**
 * Elective sign-up rule query.
 */
public class ElectiveRuleRequest extends BaseBean {
}
