package com.albevik.base.entity;

/**
 * Binds a QR code to a student.
 */
public class BindQrCodeRequest extends BaseBean {
}
