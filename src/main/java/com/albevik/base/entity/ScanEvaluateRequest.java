package com.albevik.base.entity;

/**
 * Resolves the content of a scanned evaluation QR code.
 */
public class ScanEvaluateRequest extends BaseBean {
}
