package com.albevik.base.entity;

/**
 * Evaluation or total points of a student.
 */
public class TreeScoreAndCoinRequest extends BaseBean {
}
