package com.albevik.base.entity;

/**
 * Adds or deletes a user-defined evaluation index.
 */
public class CustomIndexRequest extends BaseBean {
}
