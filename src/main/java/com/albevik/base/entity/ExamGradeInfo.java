package com.albevik.base.entity;

/**
 * Exam detail of one grade.
 */
public class ExamGradeInfo {
}
