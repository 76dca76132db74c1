package com.albevik.base.entity;

/**
 * Grade-class tree query.
 */
public class TreeLevelRequest extends BaseBean {
}
