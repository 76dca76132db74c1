package com.albevik.base.entity;

/**
 * An elective the student signed up for.
 */
public class ElectiveSignedBean {
}
