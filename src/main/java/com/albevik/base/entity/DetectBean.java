package com.albevik.base.entity;

/**
 * Result of a face detection.
 */
public class DetectBean {
}
