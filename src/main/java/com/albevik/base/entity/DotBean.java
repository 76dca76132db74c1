package com.albevik.base.entity;

/**
 * Red-dot (unread marker) state.
 */
public class DotBean {
}
