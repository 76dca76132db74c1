package com.albevik.base.entity;

/**
 * Answer to adding a student.
 */
public class StudentAddedResponse {
}
