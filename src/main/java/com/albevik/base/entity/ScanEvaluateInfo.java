package com.albevik.base.entity;

/**
 * Content of a scanned evaluation QR code.
 */
public class ScanEvaluateInfo {
}
