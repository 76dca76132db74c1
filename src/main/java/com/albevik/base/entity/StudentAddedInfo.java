package com.albevik.base.entity;

/**
 * A student to add.
 */
public class StudentAddedInfo {
}
