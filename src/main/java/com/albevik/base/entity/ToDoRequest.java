package com.albevik.base.entity;

/**
 * To-do summary query.
 */
public class ToDoRequest extends BaseBean {
}
